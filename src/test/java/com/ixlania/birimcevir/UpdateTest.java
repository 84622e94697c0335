/*
 * Tests the app's start-up update in the Turkish locale against ConverterServer, which serves unit
 * changes since a given time, currency rates and gold rows from a temporary JSON file. Before each
 * test the server records Arşın as added, Angstrom as deleted and USD at 40 TRY, each stamped with
 * the current second. startAndUpdate starts the home screen and waits until the update's result is
 * delivered. The helpers then read the stored update time, the units database, a converter wheel
 * and the gold table. The tests cover a first update, a second start within fifteen minutes, being
 * offline, and a server that fails or sends bad data.
 */
package com.ixlania.birimcevir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import customViews.CircularListViewOriginal;
import customViews.UnitRow;
import stubserver.ConverterServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class UpdateTest {
	/**
	 * The lastUpdate value the tests expect when no update has been stored.
	 */
	static final String DEFAULT_TIME = "1377476954";
	private Path data;
	private ConverterServer server;

	@Before
	public void startServer() throws Exception {
		// startAndUpdate relies on frames being paused for the whole test.
		ShadowChoreographer.setPaused(true);
		data = Files.createTempFile("converter", ".json");
		// The units and doviz lists are missing from this JSON. They keep their empty starting
		// lists because Gson builds Data through its no-argument constructor.
		Files.writeString(data, "{\"altin\": [[\"GRM\", \"5701.2345\", \"5712.4467\", \"17:59:00\"]]}");
		server = ConverterServer.start(data);
		// Changes are stamped with the current second, so a return.php query with an earlier time,
		// such as DEFAULT_TIME, returns them.
		server.addUnit("Arşın (arşın)", "0.68", "19", "16");
		// The server has no record of Angstrom yet, so deleteUnit adds a new entry that is already
		// marked deleted.
		server.deleteUnit("Angstrom (Å)", "1E-10", "19");
		server.setRate("USD", "40");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Starts the app and waits for its start-up update to end. With frames paused, the home screen's
	 * pending layout holds a sync barrier that keeps the task's result back until a frame runs, so
	 * the clock moves on past one.
	 */
	static UnitSelectActivity startAndUpdate() throws InterruptedException {
		UnitSelectActivity home = StartTest.start();
		CountDownLatch background = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(background::countDown);
		background.await();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return home;
	}

	static String lastUpdate() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("birimcevir", 0).getString("lastUpdate", "");
	}

	static boolean hasUnit(int catId, String name) {
		// Looks for an exact name match among the units the app's database holds for catId.
		return Arrays.stream(Shared.dbHelper.GetUnits(catId)).anyMatch(u -> u.name.equals(name));
	}

	static boolean wheelShows(MainActivity converter, String name) {
		CircularListViewOriginal wheel = converter.findViewById(R.id.CIRCULARLISTVIEW_LEFT);
		// Only the first 40 items the wheel's adapter hands out are checked.
		for (int i = 0; i < 40; i++) {
			if (((UnitRow) wheel.getAdapter().getItem(i)).Name.equals(name))
				return true;
		}
		return false;
	}

	static MainActivity converter(int catId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("catId", catId);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static String cell(ViewGroup table, int column, int row) {
		// The table is column-first: its children are columns, and each column's children are that
		// column's cells.
		return ((TextView) ((ViewGroup) table.getChildAt(column)).getChildAt(row)).getText().toString();
	}

	@Test
	public void firstStartUpdatesUnitsRatesAndGold() throws Exception {
		startAndUpdate();

		// lastUpdate holds the timestamp return.php sent, which is the server's current second, so
		// it lies within a minute of now.
		long serverTime = Long.parseLong(lastUpdate());
		assertTrue(Math.abs(serverTime - Instant.now().getEpochSecond()) < 60);
		MainActivity length = converter(19);
		assertTrue(wheelShows(length, "Arşın (arşın)"));
		assertFalse(wheelShows(length, "Angstrom (Å)"));
		MainActivity money = converter(22);
		CircularListViewOriginal left = money.findViewById(R.id.CIRCULARLISTVIEW_LEFT), right = money.findViewById(R.id.CIRCULARLISTVIEW_RIGHT);
		left.performItemClick(null, 1, 1); // USD
		right.performItemClick(null, 0, 0); // TRY
		// At the server's rate of 40 TRY per USD, the TRY side shows 40.
		assertEquals("40", right.GetValue());

		ViewGroup gold = Robolectric.buildActivity(GoldPriceActivity.class).setup().get().findViewById(R.id.MAIN_HOLDER);
		assertEquals("Gram Altın", cell(gold, 0, 1));
		// The gold row's 5701.2345 and 5712.4467 are shown rounded to two decimals, giving 5701.23
		// and 5712.45.
		assertEquals("5701.23", cell(gold, 1, 1));
		assertEquals("5712.45", cell(gold, 2, 1));
		// The time cell joins the row's own time with the update's date, formatted as dd.MM.yyyy
		// in Turkish.
		String date = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR")).format(new Date(serverTime * 1000));
		assertEquals("17:59:00 " + date, cell(gold, 3, 1));
	}

	@Test
	public void aSecondStartWithinFifteenMinutesAsksNothing() throws Exception {
		startAndUpdate();
		String firstUpdate = lastUpdate();
		// Waits until the clock has passed the stored second, so Kulaç's added time is later than
		// firstUpdate. A query would then return it, and its absence shows that no query was made.
		while (Instant.now().getEpochSecond() <= Long.parseLong(firstUpdate))
			Thread.sleep(100);
		server.addUnit("Kulaç (kulaç)", "1.8288", "19", "17");

		startAndUpdate();
		assertEquals(firstUpdate, lastUpdate());
		assertFalse(hasUnit(19, "Kulaç (kulaç)"));
	}

	@Test
	public void offlineNothingIsAskedAndTheAppStarts() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);

		UnitSelectActivity home = startAndUpdate();
		// Offline, the home screen still builds all 30 of its buttons.
		assertEquals(30, ((ViewGroup) home.findViewById(R.id.FLOWLAYOUT_MAIN)).getChildCount());
		assertEquals(DEFAULT_TIME, lastUpdate());
		assertFalse(hasUnit(19, "Arşın (arşın)"));
	}

	@Test
	public void aFailingServerLeavesDatabaseAndTimeAsTheyWere() throws Exception {
		// With the server stopped, every request fails to connect.
		server.stop();
		startAndUpdate();
		assertEquals(DEFAULT_TIME, lastUpdate());
		assertTrue(hasUnit(19, "Angstrom (Å)"));

		server = ConverterServer.start(data);
		// The server now fails to parse its file on every request and answers 500.
		Files.writeString(data, "not json");
		startAndUpdate();
		assertEquals(DEFAULT_TIME, lastUpdate());
		assertTrue(hasUnit(19, "Angstrom (Å)"));
		assertFalse(hasUnit(19, "Arşın (arşın)"));
		// USD keeps the database's 42.45 instead of the server's rate of 40.
		assertEquals("42.45", Arrays.stream(Shared.dbHelper.GetUnits(22)).filter(u -> u.name.contains("USD")).findFirst().get().value);
	}
}
