/*
 * Start-up tests plus helpers the other test classes share. start launches home through the
 * package's launch intent, labels reads the icon texts in order, click presses the icon with a
 * given label and returns the Intent it started, and activityClass turns that Intent into a class
 * Robolectric can build.
 */
package com.ixlania.birimcevir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import customViews.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class StartTest {

	/**
	 * Robolectric runs animation frames back to back; a wheel's smooth scroll never moves a list
	 * here, so its frames would never end. Frames then run only when a test advances the clock.
	 */
	@Before
	public void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	static UnitSelectActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The cast fails if the manifest's launcher is not UnitSelectActivity.
		return (UnitSelectActivity) Robolectric.buildActivity(UnitSelectActivity.class, launch).setup().get();
	}

	@Test
	public void homeShowsEveryIconAndTheCopiedDatabaseAnswers() {
		UnitSelectActivity home = start();

		// 22 categories, world time and gold prices (Turkish only), language, translation, shoes,
		// temperature, flow rate and viscosity
		assertEquals(30, ((ViewGroup) home.findViewById(R.id.FLOWLAYOUT_MAIN)).getChildCount());
		// Finding a metre row with size 1 in category 19 shows that the database was copied and
		// can be read.
		Unit[] lengths = Shared.dbHelper.GetUnits(19);
		assertTrue(Arrays.stream(lengths).anyMatch(u -> u.name.equals("Metre (m)") && u.value.equals("1")));
	}

	@Test
	public void everyIconOpensItsScreen() {
		UnitSelectActivity home = start();
		ViewGroup icons = home.findViewById(R.id.FLOWLAYOUT_MAIN);

		for (int i = 0; i < icons.getChildCount(); i++) {
			icons.getChildAt(i).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only its own
			// icon's start.
			Intent next = shadowOf(home).getNextStartedActivity();
			Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
			assertNotNull(screen.getWindow().getDecorView().findViewById(android.R.id.content));
		}
		// Developer has no icon, so it is built directly to check that it sets up.
		Robolectric.buildActivity(Developer.class).setup();
	}

	static List<String> labels(Activity home) {
		ViewGroup icons = home.findViewById(R.id.FLOWLAYOUT_MAIN);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < icons.getChildCount(); i++)
			labels.add(((TextView) ((ViewGroup) icons.getChildAt(i)).getChildAt(1)).getText().toString());
		return labels;
	}

	/** Clicks the home icon with this label and returns what it started. */
	static Intent click(Activity home, String label) {
		// Exact text match, and the first match wins.
		int icon = labels(home).indexOf(label);
		if (icon < 0)
			throw new AssertionError("no icon " + label);
		((ViewGroup) home.findViewById(R.id.FLOWLAYOUT_MAIN)).getChildAt(icon).performClick();
		// This is null if the click started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			// A missing class becomes a test failure instead of a checked exception.
			throw new AssertionError(e);
		}
	}
}
