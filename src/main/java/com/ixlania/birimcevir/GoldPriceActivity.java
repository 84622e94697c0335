/*
 * Shows a table of named items with two price columns and an update text, built entirely in code
 * inside the MAIN_HOLDER layout. It starts from a built-in table. When the preferences file holds
 * a cached JSON list under "altin", that list replaces the table: each row's short code becomes a
 * display name, both prices are rounded to two decimals and the date from "lastUpdate" is
 * appended. The table is then laid out column by column, and the holder's width is set to the sum
 * of each column's widest text. It also sends a screen view and asks Shared for an interstitial
 * ad.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class GoldPriceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_price);
		
		Tracker t = ((ApplicationClass) this.getApplication()).getDefaultTracker();
		t.send(new HitBuilders.ScreenViewBuilder().build());
		
		Shared.ShowAd(false);
		Shared.GetInterstitialAd(this);

		LinearLayout main = (LinearLayout) findViewById(R.id.MAIN_HOLDER);

		// Fallback table: row 0 is the header, and each later row holds a name, two prices and an
		// update text; it is shown as is when no cached rows exist.
		String[][] values = new String[][]{ 
			    new String[]{"Altın","Altın Fiyatı Alış","Altın Fiyatı Satış","Son Güncellenme"},
			    new String[]{"Gram Altın","82.3460","82.8950","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Çeyrek Altın","133.5700","143.9500","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Yarım Altın","264.3300","285.1800","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Tam Altın","528.6600","572.8600","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Gremse Altın","1,327.4200","1,444.4200","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"14 Ayar Altın","47.7600","56.9800","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"18 Ayar Altın","57.6400","69.3200","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"22 Ayar Bilezik","75.7600","83.2600","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Cumhuriyet Altını","543.4800","578.4800","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Resat Altın","541.0100","580.0100","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Hamit Altın","541.0100","580.0100","01 Ağustos 2013 - 17:59:00"},
			    new String[]{"Gümüş","1.1800","1.40","01 Ağustos 2013 - 17:59:00"}
		};
			
		// Maps the short codes found in cached rows to the names shown in the first column; a code
		// missing from the map becomes null.
		HashMap<String, String> codes = new HashMap<String, String>();
		codes.put("GRM", "Gram Altın");
		codes.put("CYR", "Çeyrek Altın");
		codes.put("YRM", "Yarım Altın");
		codes.put("TEK", "Tam Altın");
		codes.put("GRE", "Gremse Altın");
		codes.put("14A", "14 Ayar Altın");
		codes.put("18A", "18 Ayar Altın");
		codes.put("22B", "22 Ayar Bilezik");
		codes.put("ATA", "Cumhuriyet Altını");
		codes.put("RST", "Reşat Altın");
		codes.put("HMT", "Hamit Altın");
		codes.put("HAS", "Has Altın");
		codes.put("ONS", "ONS");
		codes.put("GMS", "Gümüş");
		codes.put("XAU", "1000 Troya Onsu");

		SharedPreferences sp = getSharedPreferences("birimcevir", MODE_PRIVATE);
		// With no lastUpdate stored yet there are no cached rows either, so the "0" default is
		// parsed but never shown.
		String updateTimestamp = sp.getString("lastUpdate", "0");
		Shared.Log("times", updateTimestamp + " - " + Long.parseLong(updateTimestamp));
		// The stored value is read as seconds: appending "000" multiplies it by 1000 to get
		// milliseconds, so "1500" becomes 1500000.
		long time = Long.parseLong(updateTimestamp + "000");
		// Only day, month and year are kept, and they are appended to each cached row's time text
		// below.
		String dateStr = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR")).format(new Date(time));

		String altinStr = sp.getString("altin", "");
		// Cached rows replace the fallback entirely, so the header row is rebuilt ahead of them.
		if (altinStr.length() != 0) {
			Gson gson = new GsonBuilder().create();
			Type type = new TypeToken<ArrayList<String[]>>(){}.getType();
			ArrayList<String[]> response = gson.fromJson(altinStr, type);
			values = new String[response.size() + 1][];
			values[0] = new String[]{"Altın","Altın Fiyatı Alış","Altın Fiyatı Satış","Son Güncellenme"};
			for (int i = 0; i < response.size(); i++) {
				// Rows are edited in place: column 0 changes from code to display name and column
				// 3 gains the date.
				values[i+1] = response.get(i);
				values[i+1][0] = codes.get(values[i+1][0]);
				// For example "82.3460" rounds half-up to "82.35"; a price BigDecimal cannot parse
				// throws here.
				values[i+1][1] = round(values[i+1][1], 2);
				values[i+1][2] = round(values[i+1][2], 2);
				values[i+1][3] = values[i+1][3] + " " + dateStr;
			}
		}

		Paint p = new Paint();
		int totalWidth = 0;
		
		// The outer loop walks columns and the inner loop walks rows, so each column becomes its
		// own vertical layout placed side by side in main; every row must have as many cells as
		// the header.
		for (int i = 0; i < values[0].length; i++) {
		    LinearLayout layout = new LinearLayout(this);
		    layout.setOrientation(LinearLayout.VERTICAL);

		    int maxColWidth = 0;
		    for (int j = 0; j < values.length; j++) {
		        TextView colTv = new TextView(this);
		        colTv.setGravity(Gravity.CENTER_HORIZONTAL);
		        
		    	if (j == 0) {
		            // Header cells get five spaces of padding on each side, which also widens the
		            // measured column.
		            values[j][i] = "     " + values[j][i] + "     ";
		    		colTv.setBackgroundColor(Color.parseColor("#aaaaaa"));
		    	} else {
			    	// Even data rows get a lighter shade so the rows alternate.
			    	if (j % 2 == 0 && j != 0)
			    		colTv.setBackgroundColor(Color.parseColor("#cacaca"));
		    	}

		        colTv.setText(values[j][i]);
		        colTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		    	layout.addView(colTv);

		    	// Paint takes the TextView's pixel text size so measureText matches the drawn
		    	// width; the widest cell sets the column width.
		    	p.setTextSize(colTv.getTextSize());
		        int tvWidth = (int) p.measureText(colTv.getText().toString());
		        if (tvWidth > maxColWidth)
		            maxColWidth = tvWidth;
		    }

		    totalWidth += maxColWidth;
			main.addView(layout);
		}
		
		ViewGroup.LayoutParams params = main.getLayoutParams();
		// The holder's width is the sum of the column widths, e.g. columns of 120, 200, 210 and
		// 300 px give 830 px.
		params.width = totalWidth;
	}

	public void back(View v) {
		finish();
	}
	
	/**
	 * Rounds a decimal string half-up to scale places and returns it without exponent notation; a
	 * negative scale throws IllegalArgumentException.
	 */
	public static String round(String val, int scale) {
	    if (scale < 0)
	    	throw new IllegalArgumentException();
	    
	    BigDecimal temp = new BigDecimal(val);
	    temp = temp.setScale(scale, BigDecimal.ROUND_HALF_UP);
	    return temp.toPlainString();
	}
	
    /**
     * onStart and onStop forward to Shared's tracker hooks across this screen's visible lifetime.
     */
    @Override    
	protected void onStart()    
	{        
	    super.onStart();        
	    Shared.TrackerOnStart(this);    
	}    

    @Override    
    protected void onStop()    
    {        
    	super.onStop();        
    	Shared.TrackerOnStop(this);    
    }
}
