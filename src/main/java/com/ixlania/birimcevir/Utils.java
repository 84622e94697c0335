/*
 * Static helpers: a connectivity check, a dp-to-pixel conversion, and a blocking GET that reads
 * the whole response body into a string.
 */
package com.ixlania.birimcevir;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

	public static boolean IsOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no network at all. It is reported as offline rather than
		// dereferenced.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	public static int Dp2Px(Context context, int dp) {
		// Rounds to the nearest whole pixel. For example, 15dp at density 2.75 is 41.25, which
		// gives 41.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Returns the body of a GET request as UTF-8 text; any answer other than 200 throws.
	 */
	public static String HttpGet(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Both timeouts are set before getResponseCode, because that call is the one that
			// connects and reads the reply.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			// Runs whether the method returns or throws, so the connection is also released for a
			// non-200 answer.
			connection.disconnect();
		}
	}
}
