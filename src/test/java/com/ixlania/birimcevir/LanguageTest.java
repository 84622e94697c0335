/*
 * Switches the app from Turkish to English through the language screen and checks that the change
 * reaches everything. The home labels, a converter's unit names and a newly started home must all
 * turn English, and the reopened language list must mark English as checked.
 */
package com.ixlania.birimcevir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import customViews.CircularListViewOriginal;
import customViews.UnitRow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class LanguageTest {

	@Test
	public void choosingEnglishSwitchesTheWholeAppAndKeepsIt() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<UnitSelectActivity> home = Robolectric.buildActivity(UnitSelectActivity.class, launch).setup();
		assertTrue(StartTest.labels(home.get()).contains("Dünya Saatleri"));

		Intent settingsIntent = StartTest.click(home.get(), "Dil Ayarları");
		// Home is paused and stopped as when another screen covers it, so the restart, start and
		// resume below run its return path.
		home.pause().stop();
		LanguageSettingsActivity settings = Robolectric.buildActivity(LanguageSettingsActivity.class, settingsIntent).setup().get();
		ListView list = settings.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Türkçe", list.getAdapter().getItem(0).toString());
		assertEquals("İngilizce", list.getAdapter().getItem(1).toString());
		assertEquals(0, list.getCheckedItemPosition());

		list.performItemClick(null, 1, 1);
		// Idling runs what the click posted, after which the settings screen is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		home.restart().start().resume();
		// Advances the looper clock by one second, so anything posted with a delay up to then also
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		List<String> english = StartTest.labels(home.get());
		assertTrue(english.contains("Length"));
		assertFalse(english.contains("Dünya Saatleri"));
		// English shows 28 icons instead of 30, because the two Turkish-only icons drop out.
		assertEquals(28, english.size());
		// The choice also changes the process-wide default Locale.
		assertEquals("en", Locale.getDefault().getLanguage());
		Intent length = StartTest.click(home.get(), "Length");
		// created only: Robolectric would run the wheels' smooth scroll without end once they are shown
		MainActivity converter = Robolectric.buildActivity(MainActivity.class, length).create().get();
		CircularListViewOriginal wheel = converter.findViewById(R.id.CIRCULARLISTVIEW_LEFT);
		boolean meter = false;
		for (int i = 0; i < 20; i++)
			meter |= ((UnitRow) wheel.getAdapter().getItem(i)).Name.equals("Meter (m)");
		assertTrue(meter);

		// A brand-new home shows the same English labels, so the choice persists.
		UnitSelectActivity restarted = StartTest.start();
		assertEquals(english, StartTest.labels(restarted));
		Intent again = StartTest.click(restarted, "Language Settings");
		ListView againList = Robolectric.buildActivity(LanguageSettingsActivity.class, again).setup().get().findViewById(R.id.list);
		// The checked row now reads English, since the list itself is in English.
		assertEquals("English", againList.getAdapter().getItem(againList.getCheckedItemPosition()).toString());
	}
}
