// Working replacement for the LocalizationActivity library (not served by any registry here),
// written from this app's callers: it keeps the chosen language across starts, applies it to the
// whole app before an activity's onCreate, and recreates an activity whose language is out of date.
package com.akexorcist.localizationactivity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Extends Activity, unlike the library's LocalizationActivity, which extends AppCompatActivity.
 */
public abstract class LocalizationActivity extends Activity {
	private static final String PREFERENCES = "localization_activity";
	private static final String KEY_LANGUAGE = "language";

	private String languageAtCreate;

	@Override
	protected void attachBaseContext(Context base) {
		String stored = base.getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(KEY_LANGUAGE, null);
		if (stored != null)
			applyLanguage(base, stored);
		super.attachBaseContext(base);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		languageAtCreate = getLanguage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!getLanguage().equals(languageAtCreate))
			recreate();
	}

	public void setLanguage(Locale locale) {
		setLanguage(locale.getLanguage());
	}

	/**
	 * Keeps the language, applies it to the app and recreates this activity, unless it finishes
	 * meanwhile; the current language changes nothing.
	 */
	public void setLanguage(String language) {
		if (language.equals(getLanguage()))
			return;
		getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).commit();
		applyLanguage(this, language);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing())
					recreate();
			}
		});
	}

	/**
	 * The chosen language's code; before any choice, the language the resources are shown in.
	 */
	public String getLanguage() {
		return getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(KEY_LANGUAGE, getResources().getConfiguration().locale.getLanguage());
	}

	public Locale getLocale() {
		return new Locale(getLanguage());
	}

	private static void applyLanguage(Context context, String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		updateLocale(context.getResources(), locale);
		updateLocale(context.getApplicationContext().getResources(), locale);
	}

	@SuppressWarnings("deprecation")
	private static void updateLocale(Resources resources, Locale locale) {
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.locale = locale;
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}
}
