/*
 * Shows a fixed shoe-size conversion chart as one vertical column per region, each with a header
 * cell holding the localized region name followed by one cell per size row. Rows of the values
 * table are sizes that match across regions, so column i collects element i of every row. The
 * header cells' measured text widths are summed and written to the holder's layout width. On
 * creation it also records a screen view and rotates the shared interstitial.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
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

public class ShoeSizeActivity extends Activity {
	
	private LinearLayout main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shoe_size);
		
		// Get tracker.
		Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();

		// Send a screen view hit.
		t.send(new HitBuilders.ScreenViewBuilder().build());
		
		/*
		 * AdMob
		 */
		Shared.ShowAd(false);
        // Runs after ShowAd(false), which shows any ad loaded earlier without firing the dismissal
        // callback; this call then starts a new load for the next screen.
        Shared.GetInterstitialAd(this);
		
		main = (LinearLayout) findViewById(R.id.MAIN_HOLDER);
		
		// The first row is the header, and every row needs as many entries as it, since the column
		// loop reads values[j][i] for each header index i.
		String[][] values = {
				{
					getResources().getString(R.string.Turkey),
					getResources().getString(R.string.US_Canada),
					getResources().getString(R.string.UK),
					getResources().getString(R.string.Europe),
					getResources().getString(R.string.Japan),
					getResources().getString(R.string.Australia),
					getResources().getString(R.string.New_Zealand)
				},
				{"34","4.5","2","34","21.5 cm","2","2"},
				{"35","5","2.5","35","22 cm","2.5","2.5"},
				{"35.5","5.5","3","35.5","22.5 cm","2.5","2.5"},
				{"36","6","3.5","36","23 cm","3.5","3.5"},
				{"37","6.5","4","37","23 cm","4","4"},
				{"37.5","7","4.5","37.5","23.5 cm","4.5","4.5"},
				{"38","7.5","5","38","24 cm","5","5"},
				{"39","8","5.5","39","24 cm","5.5","5.5"},
				{"39.5","8.5","6","39.5","24.5 cm","6","6"},
				{"40","9","6.5","40","25 cm","6.5","6.5"},
				{"40.5","9.5","7","40.5","25.5 cm","7","7"},
				{"41","10","7.5"," 41","26 cm","7.5","7.5"},
				{"42","10.5","8","42","26.5 cm","8","8"}
		};
		
		int mainWidth = 0;
		Paint p = new Paint();
		for (int i = 0; i < values[0].length; i++) {
			LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            
			for (int j = 0; j < values.length; j++) {
				TextView textView = new TextView(this);
            	
            	textView.setGravity(Gravity.CENTER_HORIZONTAL);
            	
            	// Header text is padded with three spaces on each side before it is set and
            	// measured, which widens each column; header cells get the darker grey and data
            	// rows with an even index (2, 4, ...) the lighter grey, leaving odd rows unfilled
            	// to stripe the table.
            	if(j == 0){
            		values[j][i] = "   " + values[j][i] + "   ";
            		textView.setBackgroundColor(Color.parseColor("#aaaaaa"));
            	}
            	else if(j % 2 == 0)
            		textView.setBackgroundColor(Color.parseColor("#cacaca"));
            	
            	textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            	textView.setText(values[j][i]);
            	
            	column.addView(textView);
            	
            	// Only header text is measured, with a Paint set to the TextView's text size in
            	// pixels, so mainWidth is the sum of the padded header widths.
            	if(j == 0){
            		p.setTextSize(textView.getTextSize());
            		mainWidth += p.measureText(textView.getText().toString());
            	}
			}
			
			main.addView(column);
		}
		
		ViewGroup.LayoutParams params = main.getLayoutParams();
		params.width = mainWidth;
	}

	public void back(View v){
		this.finish();
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        Shared.TrackerOnStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Shared.TrackerOnStop(this);
    }
}
