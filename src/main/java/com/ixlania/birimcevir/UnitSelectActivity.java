/*
 * Builds the launcher screen, a grid of tiles that each open a converter screen with intent
 * extras. Creation also sends an analytics screen view, starts push registration, opens the
 * bundled database into Shared, and starts a background update when at least 15 minutes have
 * passed since the stored update time and the device is online. Tiles are made by AddUnitIcon and
 * held in icons. insertIcons then sorts them by label and puts them on screen, so every
 * AddUnitIcon call must come after iconSize is set and before insertIcons.
 */
package com.ixlania.birimcevir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import customViews.FlowLayout;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import updater.Updater;

public class UnitSelectActivity extends LocalizationActivity {
	/**
	 * Outer-activity reference that the anonymous click listeners and the database helper use as
	 * their Context.
	 */
	private UnitSelectActivity m_self = this;
	private FlowLayout main;
	private DatabaseHelper myDbHelper;
	UnitInfo [] unitInfos;
	/**
	 * Running position used by insertIcons to pick a background. It is not reset, so colours
	 * continue from where the previous insertIcons call stopped.
	 */
	private int i = 0;
	
	/**
	 * Tiles waiting to be placed. The order they are added in does not matter, because insertIcons
	 * sorts them before display.
	 */
	private ArrayList<LinearLayout> icons = new ArrayList<LinearLayout>();
	/**
	 * Side length in pixels for each tile image and its layout box. onCreate computes it before
	 * any tile is built.
	 */
	private int iconSize;
	
	/**
	 * Tile backgrounds assigned in sorted order and cycled by modulo, so with five entries the
	 * sixth tile gets the first colour again.
	 */
	int [] bgColors = new int[] {
			R.drawable.button_blue_normal,
			R.drawable.button_green_normal,
			R.drawable.button_orange_normal,
			R.drawable.button_purple_normal,
			R.drawable.button_red_normal,
	};
	
	/**
	 * Holds the data for one tile. catId is sent only for standard activities, and an empty left
	 * or right name means that preselection extra is left out.
	 */
	public class UnitInfo {
		String name;
		int catId;
		int iconRes;
		String leftSelectedName = "";
		String rightSelectedName = "";
		
		public UnitInfo(String name, int icon, int catId, String leftSelectedName, String rightSelectedName) {
			this.name = name;
			this.iconRes = icon;
			this.catId = catId;
			this.leftSelectedName = leftSelectedName;
			this.rightSelectedName = rightSelectedName;
		}
		
		/**
		 * Defaults both preselection names to empty, so tiles made this way send no leftSelected
		 * or rightSelected extra.
		 */
		public UnitInfo(String name, int icon, int catId) {
			this(name, icon, catId, "", "");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLanguage(getResources().getConfiguration().locale);
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.app_name));
		
		Tracker t = ((ApplicationClass)this.getApplication()).getDefaultTracker();
		t.send(new HitBuilders.ScreenViewBuilder().build());
		
		registerReceivers();
		PushManager pushManager = PushManager.getInstance(this);
		
		// Any exception from push startup is swallowed, so registration below is still attempted.
		try {
			pushManager.onStartup(this);
		} catch (Exception e) {
			;
		}
		
		pushManager.registerForPushNotifications();
		// Clears any push event extra that was already on the launch intent.
		checkMessage(getIntent());
		
		setContentView(R.layout.activity_unit_select);
		
 		// This local array is the one the loop below iterates. Each catId becomes the "catId"
 		// extra of its tile, and catId 16 is routed to MainActivityAlternative instead of
 		// MainActivity.
 		UnitInfo [] unitInfos = new UnitInfo[22];
		unitInfos[0] = new UnitInfo(getResources().getString(R.string.Acceleration), R.drawable.ivme, 13, getResources().getString(R.string.AccelerationColon_Left), getResources().getString(R.string.AccelerationColon_Right));
		unitInfos[1] = new UnitInfo(getResources().getString(R.string.Angle), R.drawable.aci, 1, getResources().getString(R.string.AngleColon_Left), getResources().getString(R.string.AngleColon_Right));
		unitInfos[2] = new UnitInfo(getResources().getString(R.string.Area), R.drawable.alan, 4, getResources().getString(R.string.AreaColon_Left), getResources().getString(R.string.AreaColon_Right));
		unitInfos[3] = new UnitInfo(getResources().getString(R.string.Bits_Bytes), R.drawable.bilgisayar, 7, getResources().getString(R.string.Bits_BytesColon_Left), getResources().getString(R.string.Bits_BytesColon_Right));
		unitInfos[4] = new UnitInfo(getResources().getString(R.string.Capacitance), R.drawable.kapasitans, 14, getResources().getString(R.string.CapacitanceColon_Left), getResources().getString(R.string.CapacitanceColon_Right));
		unitInfos[5] = new UnitInfo(getResources().getString(R.string.Current), R.drawable.akim, 3, getResources().getString(R.string.CurrentColon_Left), getResources().getString(R.string.CurrentColon_Right));
		unitInfos[6] = new UnitInfo(getResources().getString(R.string.Density), R.drawable.yogunluk, 20, getResources().getString(R.string.DensityColon_Left), getResources().getString(R.string.DensityColon_Right) );
		unitInfos[7] = new UnitInfo(getResources().getString(R.string.Energy), R.drawable.enerji, 8, getResources().getString(R.string.EnergyColon_Left), getResources().getString(R.string.EnergyColon_Right) );
		unitInfos[8] = new UnitInfo(getResources().getString(R.string.Force), R.drawable.kuvvet, 15, getResources().getString(R.string.ForceColon_Left), getResources().getString(R.string.ForceColon_Right) );
		unitInfos[9] = new UnitInfo(getResources().getString(R.string.Frequency), R.drawable.frekans, 9, getResources().getString(R.string.FrequencyColon_Left), getResources().getString(R.string.FrequencyColon_Right) );
		unitInfos[10] = new UnitInfo(getResources().getString(R.string.Illuminance), R.drawable.aydinlatma, 5, getResources().getString(R.string.IlluminanceColon_Left), getResources().getString(R.string.IlluminanceColon_Right));
		unitInfos[11] = new UnitInfo(getResources().getString(R.string.Kitchen), R.drawable.mutfak, 17, getResources().getString(R.string.KitchenColon_Left), getResources().getString(R.string.KitchenColon_Right));
		unitInfos[12] = new UnitInfo(getResources().getString(R.string.Length), R.drawable.uzunluk, 19, getResources().getString(R.string.LengthColon_Left), getResources().getString(R.string.LengthColon_Right));
		unitInfos[13] = new UnitInfo(getResources().getString(R.string.Luminosity), R.drawable.parlaklik, 18, getResources().getString(R.string.LuminosityColon_Left), getResources().getString(R.string.LuminosityColon_Right));
		// Built with the three-argument constructor, so this tile sends no preselection extras.
		unitInfos[14] = new UnitInfo(getResources().getString(R.string.Momentum), R.drawable.momentum, 16 );
		unitInfos[15] = new UnitInfo(getResources().getString(R.string.Money), R.drawable.para, 22, getResources().getString(R.string.MoneyColon_Left), getResources().getString(R.string.MoneyColon_Right) );
		unitInfos[16] = new UnitInfo(getResources().getString(R.string.Power), R.drawable.guc, 10, getResources().getString(R.string.PowerColon_Left), getResources().getString(R.string.PowerColon_Right) );
		unitInfos[17] = new UnitInfo(getResources().getString(R.string.Pressure), R.drawable.basinc, 6, getResources().getString(R.string.PressureColon_Left), getResources().getString(R.string.PressureColon_Right) );
		unitInfos[18] = new UnitInfo(getResources().getString(R.string.Speed), R.drawable.hiz, 12, getResources().getString(R.string.SpeedColon_Left), getResources().getString(R.string.SpeedColon_Right) );
		unitInfos[19] = new UnitInfo(getResources().getString(R.string.Time), R.drawable.zaman, 21, getResources().getString(R.string.TimeColon_Left), getResources().getString(R.string.TimeColon_Right) );
		unitInfos[20] = new UnitInfo(getResources().getString(R.string.Volume), R.drawable.hacim, 11, getResources().getString(R.string.VolumeColon_Left), getResources().getString(R.string.VolumeColon_Right) );
		unitInfos[21] = new UnitInfo(getResources().getString(R.string.Weight), R.drawable.agirlik, 2, getResources().getString(R.string.WeightColon_Left), getResources().getString(R.string.WeightColon_Right) );
		
		// createDataBase must run before openDataBase. On IOException only a log line is written,
		// and Shared.dbHelper keeps whatever value it had.
		myDbHelper = new DatabaseHelper(m_self);
		try {
			myDbHelper.createDataBase();
			myDbHelper.openDataBase();
			
			Shared.dbHelper = myDbHelper;
		} catch (IOException ioe) {
			Shared.Log("db", "Unable to create database");
		}
		
		Shared.GetInterstitialAd(this);
		
		// Passing an empty string only reads the stored time, seeding the default if none exists.
		// Long.valueOf below needs this value to be numeric seconds.
		String timestamp = UpdateLastUpdateTime(""); 
		// Elapsed seconds: current milliseconds divided by 1000, minus the stored seconds.
		long diff = (System.currentTimeMillis() / 1000) - Long.valueOf(timestamp) ;
		
		Shared.Log("updater", "diffs " + Long.valueOf(timestamp) + " - " + (System.currentTimeMillis() / 1000) + " - " + diff + " - " + diff / 60 / 60 / 24);  
		
		// diff / 60 is whole minutes with integer division. For example, diff 899 gives 14 and
		// skips the update, while diff 900 gives 15 and runs it if the device is online.
		if( (diff / 60) >= 15 && Utils.IsOnline(this)) {
			Shared.Log("updater", "update " + timestamp);
			new UpdaterTask().execute(timestamp); 
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics); 
	    
	    // Screen width minus six 15dp margins, split across three columns and capped at 150px. For
	    // example, width 720 with 15dp = 30px gives (720-180)/3 = 180, which is capped to 150.
	    // Width 320 with 15dp = 15px gives (320-90)/3 = 76.
	    iconSize = Math.min((metrics.widthPixels - (Utils.Dp2Px(this, 15) * 6) ) / 3, 150);
	    
		main = (FlowLayout) findViewById(R.id.FLOWLAYOUT_MAIN);
		
		// Category tiles pass true, so their click listener sends catId.
		for( UnitInfo unitInfo : unitInfos) { 
			if(unitInfo.catId == 16) {
				AddUnitIcon(unitInfo, MainActivityAlternative.class, true);
			} else {
				AddUnitIcon(unitInfo, MainActivity.class, true);
			}
		}
		
		// These two extra tiles are added only when the LocaleLower resource is "tr".
		if(getResources().getString(R.string.LocaleLower).equals("tr")) {
			UnitInfo zamanInfo = new UnitInfo(getResources().getString(R.string.WorldTimeText), R.drawable.saatler, -1);
			AddUnitIcon(zamanInfo, TimezoneActivity.class, false);
		
			UnitInfo goldPriceInfo = new UnitInfo(getResources().getString(R.string.GoldPricesText), R.drawable.gold, -1);
			AddUnitIcon(goldPriceInfo, GoldPriceActivity.class, false);
		}
		
		// Non-standard tiles use catId -1, which their default listener never sends.
		UnitInfo languageSettings = new UnitInfo(getString(R.string.language_settings), R.drawable.settings_icon, -1);
		AddUnitIcon(languageSettings, LanguageSettingsActivity.class, false);
		
		UnitInfo translateInfo = new UnitInfo(getResources().getString(R.string.LanguageTranslationText), R.drawable.ceviri, -1);
		AddUnitIcon(translateInfo, TranslateActivity.class, false);
		
		UnitInfo shoeSizeInfo = new UnitInfo(getResources().getString(R.string.ShoeSizesText), R.drawable.shoes, -1);
		AddUnitIcon(shoeSizeInfo, ShoeSizeActivity.class, false);
		
		// Not a standard tile, so no catId is sent. It still preselects its two units through the
		// leftSelected and rightSelected extras.
		UnitInfo tempraInfo = new UnitInfo(getResources().getString(R.string.TemperatureUnitsText), R.drawable.sicaklik, -1, getResources().getString(R.string.Fahrenheit), getResources().getString(R.string.Celsius));
		AddUnitIcon(tempraInfo, TemperatureActivity.class, false); 
		
		UnitInfo akiskanlıkInfo = new UnitInfo(getResources().getString(R.string.FlowRateText), R.drawable.akiskanlik, -1);
		// This listener replaces the one AddUnitIcon installed, so the tile always sends catId 1.
		// The class passed to AddUnitIcon served only the replaced listener.
		LinearLayout lAkiskanlik = AddUnitIcon(akiskanlıkInfo, MultiChooser.class, false);
		lAkiskanlik.setOnClickListener(new View.OnClickListener()  {
	    	@Override
	    	public void onClick(View v) {
	    	  		Intent activity = new Intent(m_self, MultiChooser.class);
					activity.putExtra("catId", 1); 
					m_self.startActivity(activity);
	        }
	    });
		
		UnitInfo viskoziteInfo = new UnitInfo(getResources().getString(R.string.Viscosity), R.drawable.viskozite, -1);
		// The same override as the flow-rate tile, but it sends catId 2.
		LinearLayout lViskozite = AddUnitIcon(viskoziteInfo, MultiChooser.class, false);
		lViskozite.setOnClickListener(new View.OnClickListener()  {
	    	@Override
	    	public void onClick(View v) {
	    	  		Intent activity = new Intent(m_self, MultiChooser.class);
					activity.putExtra("catId", 2); 
					m_self.startActivity(activity);
	        }
	    });
		
		// The developer tile exists only when Shared.Debugging is set. It reuses the viscosity
		// image and has its own listener.
		if(Shared.Debugging) {
			UnitInfo developerInfo = new UnitInfo("Developer", R.drawable.viskozite, -1);
			LinearLayout lDeveloper = AddUnitIcon(developerInfo, Developer.class, false);
			lDeveloper.setOnClickListener(new View.OnClickListener()  { 
		    	@Override
		    	public void onClick(View v) {
		    	  		Intent activity = new Intent(m_self, Developer.class);
						m_self.startActivity(activity);
		        }
		    });
		}
		
		// Must come last, because only tiles already in icons are sorted and placed.
		insertIcons();
	}
		
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes this screen's own helper, which exists even when database creation failed and
		// Shared.dbHelper was left unset.
		myDbHelper.close();
	}
	
	/**
	 * Works as both setter and getter. A non-empty newTime is stored and returned. An empty
	 * newTime returns the stored value, and if nothing is stored, the default seconds value is
	 * written and returned. commit() writes synchronously before returning.
	 */
	public String UpdateLastUpdateTime(String newTime) {
		String defTimeStamp = "1377476954";
		String prefName = "lastUpdate";
		SharedPreferences sp = getSharedPreferences("birimcevir", 0);
		SharedPreferences.Editor editor = sp.edit();
		String timestamp = sp.getString(prefName, "");
		
		if(newTime.length() != 0) { 
			editor.putString(prefName, newTime);
			editor.commit();
			timestamp = newTime;
			Shared.Log("updater", "new time : " + timestamp);
			// Re-reads the preference to log the value that actually persisted.
			Shared.Log("updater", "readed new time : " + sp.getString(prefName, ""));
		}
		
		if(timestamp.length() == 0) {
			editor.putString(prefName, defTimeStamp);
			editor.commit(); 
			timestamp = defTimeStamp;
			Shared.Log("updater", "default : " + defTimeStamp);
		}
		
		return timestamp;
	}
	
	/**
	 * Builds one tile, a vertical layout with the image at child 0 and the label at child 1, and
	 * queues it for insertIcons. It returns the tile so callers can replace its listener. iconSize
	 * must be positive, because createScaledBitmap rejects zero or negative sizes.
	 */
	public LinearLayout AddUnitIcon(UnitInfo unit, Class<?> cls, final boolean standartActivity) {
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(iconSize, iconSize);
			    	
		LinearLayout ll = new LinearLayout(m_self);
	    ll.setOrientation(LinearLayout.VERTICAL);
	    ll.setGravity(Gravity.CENTER_HORIZONTAL);
	    
	    ImageView iv = new ImageView(m_self);
	    iv.setLayoutParams(layParams);
	    
	    iv.setAdjustViewBounds(true);
	    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	    
	    // Decodes the full resource and then scales it to an iconSize square with filtering.
	    // Images that are not square are stretched to fit.
	    Bitmap image = BitmapFactory.decodeResource(getResources(), unit.iconRes);
		Bitmap loBitmap = Bitmap.createScaledBitmap(image, iconSize, iconSize, true);
	    iv.setImageBitmap(loBitmap);
	    
	    ll.addView(iv);
	     
	    TextView tv = new TextView(m_self);
	    // IconComparator reads this label as child 1 to sort tiles, and insertIcons reads the
	    // image as child 0.
	    tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));	
	    tv.setGravity(Gravity.CENTER);
	    tv.setLines(2);
	    tv.setTextColor(Color.parseColor("#ffffff"));   
	    tv.setText(unit.name);
	    // The typeface is loaded from assets again for every tile.
	    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
	    tv.setTypeface(face);   
	    
	    tv.setTextSize(10f);
	    ll.addView(tv);
	    
	    // The default listener opens cls. It adds catId only for standard activities, and each
	    // preselection name only when that name is non-empty.
	    ll.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		Intent activity = new Intent(m_self, cls);
				
				if(standartActivity)
					activity.putExtra("catId", unit.catId);
				
				if(unit.leftSelectedName.length() != 0)
					activity.putExtra("leftSelected", unit.leftSelectedName);
				
				if(unit.rightSelectedName.length() != 0)
					activity.putExtra("rightSelected", unit.rightSelectedName);
	    		m_self.startActivity(activity);
	        }
	    });
	    icons.add(ll);
	    return ll;
	}

	/**
	 * Sorts the tiles by label, then gives each one the next background in bgColors. For example,
	 * the second sorted tile gets the green background, and the sixth wraps back to blue.
	 */
	private void insertIcons() {
	    Collections.sort(icons, new IconComparator());
		for(LinearLayout ll : icons) {
			((ImageView) ll.getChildAt(0)).setBackgroundResource(bgColors[i % bgColors.length]);
			i++;
			main.addView(ll);
		}
	}

	/**
	 * Orders tiles by label text using a Turkish collator.
	 */
	public static class IconComparator implements Comparator<LinearLayout> {
		final Collator coll;
		
		public IconComparator () {
        	coll = Collator.getInstance(new Locale("tr", "TR"));
        }
		
		public int compare(LinearLayout o1, LinearLayout o2) {
			// PRIMARY strength means differences the collator treats as secondary or tertiary,
			// such as letter case, do not change the order.
			coll.setStrength(Collator.PRIMARY);
			return coll.compare(((TextView) o1.getChildAt(1)).getText().toString(), ((TextView)o2.getChildAt(1)).getText().toString());
        }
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
	
	// push started
	BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
		@Override
		public void onRegisterActionReceive(Context context, Intent intent) {
			checkMessage(intent);
		}
	};
	
	private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
		@Override
		protected void onMessageReceive(Intent intent) {
		}
	};
	
	/**
	 * Both action names are prefixed with the package name. onCreate calls this directly, and
	 * onResume calls it again.
	 */
	public void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
		registerReceiver(mReceiver, intentFilter);

		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "."
				+ "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
	}
	
	/**
	 * Each unregister is wrapped separately, so a failure from one receiver does not stop the
	 * other from being unregistered.
	 */
	public void unregisterReceivers() {
		try {
			unregisterReceiver(mReceiver);
		} catch(Exception e) {
			;
		}

		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch(Exception e) {
			;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		registerReceivers();
	}
	
	/**
	 * Pairs with onResume, so the receivers are unregistered while the screen is paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		unregisterReceivers();
	}
	
	/**
	 * Every branch is empty, so the only effect for a non-null intent is resetIntentValues on the
	 * activity's current intent.
	 */
	private void checkMessage(Intent intent) {
		if (null != intent) {
			if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
				;
			} else if (intent.hasExtra("REGISTER_EVENT")) {
				; 
			} else if (intent.hasExtra("UNREGISTER_EVENT")) {
				;
			} else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
				;
			} else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
				;
			}

	        resetIntentValues();
	    }
	}
	
	/**
	 * Removes only the first of the five event extras found, in the listed order, then stores the
	 * intent back on the activity.
	 */
	private void resetIntentValues() {
        Intent mainAppIntent = getIntent();

        if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
            mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
        }

        setIntent(mainAppIntent);
    }
	
	private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
	
	/**
	 * setIntent must run before checkMessage, because resetIntentValues reads getIntent() and
	 * should clear extras from this new intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		checkMessage(intent);
	}
	
	/**
	 * Runs the update off the UI thread. params[0] is the last update time in seconds, and the new
	 * time is kept in updateTime for onPostExecute.
	 */
	public class UpdaterTask extends AsyncTask<String, Integer, Boolean> {
		private String updateTime = "";
		
		@Override
		protected Boolean doInBackground(String... params) {
			Updater updater = new Updater(params[0]);
			updateTime = updater.Update();
			
			// A non-empty result is saved under "altin" in the same preferences file that holds
			// the update time.
			String altinStr = updater.UpdateOuter();
			
			if(altinStr.length() != 0) {
				SharedPreferences sp = getSharedPreferences("birimcevir", 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("altin", altinStr);
				editor.commit();
			}
			
			// Success means Update returned a non-null time. An empty but non-null time counts as
			// success, yet UpdateLastUpdateTime("") leaves the stored time unchanged.
			return updateTime != null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread. On failure the stored time is kept, so the next launch 15 or
			// more minutes later tries again.
			if(result) {
				Shared.Log("updater", "this is " + updateTime);
				UpdateLastUpdateTime(updateTime);
				super.onPostExecute(result);
			}
		}
	}
}
