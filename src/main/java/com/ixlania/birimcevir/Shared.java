/*
 * Static helpers shared across screens: Calc converts a value between two units given as decimal
 * factor strings, Log writes debug output only when Debugging is set, and the AdMob part keeps one
 * interstitial whose readiness and dismissal callback live in static fields. Screens call ShowAd
 * first, which shows the interstitial loaded earlier or runs the callback at once, then
 * GetInterstitialAd, which replaces it with a fresh load for the next screen.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class Shared {
	public static DatabaseHelper dbHelper = null;
	
	public static boolean Debugging = false;
	
	/*
	 * AdMob
	 */
	private static InterstitialAd interstitial = null;
	/**
	 * Set only by onAdLoaded and cleared at each new load, so ShowAd can tell whether the current
	 * interstitial may be shown.
	 */
	private static boolean adReady = false;
	public static IAdDismissed adDissmissAction = null;
	/**
	 * Stored by ShowAd and read later in onAdClosed, so a screen can suppress the dismissal
	 * callback for the ad it shows.
	 */
	private static boolean callbackExecute = true;
	
	public static String Calc(String dataUnit1,String dataUnit2,String value){
		// Non-numeric strings make these constructors throw NumberFormatException, which reaches
		// the caller because it is outside the try.
		BigDecimal val = new BigDecimal(value);
		BigDecimal unitVal1 = new BigDecimal(dataUnit1);
		BigDecimal unitVal2 = new BigDecimal(dataUnit2);
		
		BigDecimal result = BigDecimal.ZERO;
		
		try {
			// Exact division comes first; a non-terminating quotient such as 1/3 throws
			// ArithmeticException, and the retry rounds it to 15 places, so Calc("1","3","2")
			// gives 0.666666666666666. If the retry also throws, as with a zero divisor, result
			// stays ZERO.
			result = unitVal1.divide(unitVal2).multiply(val,  MathContext.DECIMAL64);
		} catch (ArithmeticException e) {
			try {
				result = unitVal1.divide(unitVal2,15,RoundingMode.HALF_EVEN).multiply(val,  MathContext.DECIMAL64);
			} catch (ArithmeticException e1) {
			}
		}
		
		result = result.stripTrailingZeros();
		
		// Plain strings longer than 50 characters switch to engineering notation with an exponent.
		if(result.toPlainString().length() > 50)
			return result.toEngineeringString();
		else
			return result.toPlainString();
	}
	
	public static void TrackerOnStart(Activity act){
	}
	
	public static void TrackerOnStop(Activity act){
	}
	
	/*
	 * AdMob
	 */
	public static void GetInterstitialAd(Activity act){
		adReady = false;
		
		interstitial = new InterstitialAd(act);
        interstitial.setAdUnitId(act.getResources().getString(R.string.admob_interstatial_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        
        interstitial.setAdListener(new AdListener() {

            public void onAdFailedToLoad(int errorCode) {
                Log("ads", "onFailedToReceiveAd, Error Code: "+errorCode);
            }
            
            public void onAdLoaded() {
            	Log("ads", "onReceiveAd: ");
            	adReady = true;
            }
            
            public void onAdClosed() {
            	Log("ads", "onDismissScreen: ");
                
                if(adDissmissAction != null && callbackExecute)
                	adDissmissAction.AdDismissAction();
            }

            public void onAdLeftApplication() {
            	Log("ads", "onLeaveApplication: ");
            }

            public void onAdOpened() {
            	Log("ads", "onPresentScreen: ");
            }
        });
	}
	
	public static void ShowAd(){
		ShowAd(true);
	}
	
	public static void ShowAd(boolean _callbackExecute){
		callbackExecute = _callbackExecute;
		if(adReady){
			interstitial.show();
		}
		else{
	        if(_callbackExecute && adDissmissAction != null)
	        	adDissmissAction.AdDismissAction();
		}
	}
	
	public static void Log(String type,String message){
		if(Debugging)
			Log.d(type, message);
	}
}
