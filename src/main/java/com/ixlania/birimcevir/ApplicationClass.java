package com.ixlania.birimcevir;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: keeps the one analytics tracker every screen reports to.
 */
public class ApplicationClass extends Application {
	private Tracker mTracker;

	/**
	 * Synchronized so that concurrent first calls build only one tracker; every later call returns
	 * that same tracker.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_TRACKING_ID");
		}
		return mTracker;
	}
}
