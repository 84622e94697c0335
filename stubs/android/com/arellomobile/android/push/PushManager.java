// Stand-in for the Pushwoosh push service (not rebuilt here): nothing talks to a push server.
package com.arellomobile.android.push;

import android.content.Context;

public class PushManager {
	private static PushManager instance;

	public static synchronized PushManager getInstance(Context context) {
		if (instance == null)
			instance = new PushManager();
		return instance;
	}

	public void onStartup(Context context) {
	}

	public void registerForPushNotifications() {
	}
}
