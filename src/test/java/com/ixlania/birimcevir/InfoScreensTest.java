/*
 * Robolectric tests for the home screens that are not converters: the shoe size table, the world
 * time list, the gold price table (built in and from saved preferences), and the developer screen
 * that sets the translation client, plus GoldPriceActivity.round. A table is read as a ViewGroup
 * of column groups whose children are the cells, with row 0 as the header. The back helper clicks
 * the first view inside the content's root and expects the screen to finish.
 */
package com.ixlania.birimcevir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class InfoScreensTest {

	@Before
	public void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	/** Clicks the home icon labelled with the string and opens the screen it started. */
	private static Activity open(UnitSelectActivity home, int label) {
		Intent next = StartTest.click(home, home.getString(label));
		// Unlike ConverterTest.show, the window is not given focus here.
		return Robolectric.buildActivity(StartTest.activityClass(next), next).setup().get();
	}

	private static String cell(ViewGroup table, int column, int row) {
		// Columns are the table's children and rows are each column's children. The text is
		// compared after trimming.
		return ((TextView) ((ViewGroup) table.getChildAt(column)).getChildAt(row)).getText().toString().trim();
	}

	private static Integer shade(ViewGroup table, int column, int row) {
		View v = ((ViewGroup) table.getChildAt(column)).getChildAt(row);
		// Null means the cell has no background. Otherwise the background must be a ColorDrawable,
		// or the cast fails.
		return v.getBackground() == null ? null : ((ColorDrawable) v.getBackground()).getColor();
	}

	private static void back(Activity screen) {
		ViewGroup content = screen.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shoeSizesShowOneColumnPerRegion() {
		Activity shoes = open(StartTest.start(), R.string.ShoeSizesText);
		ViewGroup table = shoes.findViewById(R.id.MAIN_HOLDER);

		String[] regions = {"Türkiye", "ABD/Kanada", "İngiltere", "Avrupa", "Japonya", "Avustralya", "Yeni Zelanda"};
		String[] size41 = {"41", "10", "7.5", "41", "26 cm", "7.5", "7.5"};
		int headers = 0; // summed like the screen does, one header at a time
		assertEquals(7, table.getChildCount());
		for (int c = 0; c < 7; c++) {
			assertEquals(14, ((ViewGroup) table.getChildAt(c)).getChildCount());
			assertEquals(regions[c], cell(table, c, 0));
			assertEquals(size41[c], cell(table, c, 12));
			// The header is 0xffaaaaaa, row 1 has no background and row 2 is 0xffcacaca.
			assertEquals(0xffaaaaaa, (int) shade(table, c, 0));
			assertNull(shade(table, c, 1));
			assertEquals(0xffcacaca, (int) shade(table, c, 2));
			TextView header = (TextView) ((ViewGroup) table.getChildAt(c)).getChildAt(0);
			Paint p = new Paint();
			p.setTextSize(header.getTextSize());
			// The compound += casts each sum back to int, so the fraction is dropped at every
			// step. The total must equal the table width exactly.
			headers += p.measureText(header.getText().toString());
		}
		assertEquals("34", cell(table, 0, 1));
		assertEquals("26.5 cm", cell(table, 4, 13));
		assertTrue(headers > 0);
		assertEquals(headers, table.getLayoutParams().width);
		back(shoes);
	}

	@Test
	public void worldTimeShowsShiftedTimeAndDifferenceFromTurkey() {
		Activity world = open(StartTest.start(), R.string.WorldTimeText);
		ListView list = world.findViewById(R.id.LISTVIEW_COUNTRY);
		TextView time = world.findViewById(R.id.TEXTVIEW_TIME);
		TextView diff = world.findViewById(R.id.TEXTVIEW_DIFF);
		// The country list has 120 entries.
		assertEquals(120, list.getAdapter().getCount());

		SimpleDateFormat format = new SimpleDateFormat(world.getString(R.string.TimeFormat),
				new Locale(world.getString(R.string.LocaleLower), world.getString(R.string.Locale)));
		// Each case gives a country label, its offset from Turkey in minutes and the expected
		// difference text. Half hours are shown as .5.
		Object[][] cases = {
				{"Japonya", 7 * 60, "Türkiye'den 7 saat ileride"},
				{"Afganistan", 150, "Türkiye'den 2.5 saat ileride"},
				{"Kanada (Newfoundland)", -330, "Türkiye'den 5.5 saat geride"},
				{"ABD (Alaska)", -11 * 60, "Türkiye'den 11 saat geride"},
				{"Kolombiya", -7 * 60, "Türkiye'den 7 saat geride"},
				{"Kazakistan", 150, "Türkiye'den 2.5 saat ileride"},
				{"Belarus", 0, "Türkiye ile saat farkı yok"}};
		for (Object[] c : cases) {
			int pos = 0;
			while (!((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.row_text))
					.getText().toString().equals(c[0]))
				pos++;
			// The click sits between two clock reads. The shown time must match one of them
			// shifted by the offset, which tolerates a minute changing during the click.
			Calendar before = new GregorianCalendar();
			list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
			Calendar after = new GregorianCalendar();
			before.add(Calendar.MINUTE, (Integer) c[1]);
			after.add(Calendar.MINUTE, (Integer) c[1]);
			String shown = time.getText().toString();
			assertTrue(c[0] + ": " + shown, shown.equals("Saat " + format.format(before.getTime()))
					|| shown.equals("Saat " + format.format(after.getTime())));
			assertEquals(c[2], diff.getText().toString());
		}
		back(world);
	}

	@Test
	public void goldPricesShowBuiltInTableThenCachedRows() {
		UnitSelectActivity home = StartTest.start();
		ViewGroup table = open(home, R.string.GoldPricesText).findViewById(R.id.MAIN_HOLDER);
		// Without saved data the table has 4 columns and 13 rows: the header plus 12 items, from
		// Gram Altın to Gümüş.
		assertEquals(4, table.getChildCount());
		assertEquals(13, ((ViewGroup) table.getChildAt(0)).getChildCount());
		assertEquals("Gram Altın", cell(table, 0, 1));
		// Built-in prices are shown unrounded.
		assertEquals("82.3460", cell(table, 1, 1));
		assertEquals("Gümüş", cell(table, 0, 12));

		// commit writes synchronously, so the screen opened next reads these rows.
		home.getSharedPreferences("birimcevir", Context.MODE_PRIVATE).edit()
				.putString("lastUpdate", "1375369140") // 1 August 2013, 14:59 UTC
				.putString("altin", "[[\"GRM\",\"82.3460\",\"82.8950\",\"17:59:00\"],"
						+ "[\"RST\",\"541.005\",\"580.0100\",\"17:59:00\"]]").commit();
		Activity gold = open(home, R.string.GoldPricesText);
		table = gold.findViewById(R.id.MAIN_HOLDER);
		// The saved JSON holds two rows, so each column has the header plus 2 cells. The codes GRM
		// and RST are shown as their Turkish names.
		assertEquals(3, ((ViewGroup) table.getChildAt(0)).getChildCount());
		// Prices from saved data are rounded to 2 places (82.3460 to 82.35, 541.005 to 541.01),
		// and the time is joined with the day taken from lastUpdate.
		String[][] rows = {{"Gram Altın", "82.35", "82.90", "17:59:00 01.08.2013"},
				{"Reşat Altın", "541.01", "580.01", "17:59:00 01.08.2013"}};
		for (int r = 0; r < 2; r++)
			for (int c = 0; c < 4; c++)
				assertEquals(rows[r][c], cell(table, c, r + 1));
		assertEquals("Altın Fiyatı Alış", cell(table, 1, 0));
		back(gold);
	}

	@Test
	public void developerScreenSetsTheClientTranslationStartsWith() {
		UnitSelectActivity home = StartTest.start();
		SharedPreferences sp = home.getSharedPreferences("birimcevir", Context.MODE_PRIVATE);
		// Client 5 is stored first, so the developer screen must display the stored number.
		sp.edit().putInt("selectedClientNo", 5).commit();

		Developer dev = Robolectric.buildActivity(Developer.class).setup().get();
		assertEquals("selected client: 5", ((TextView) dev.findViewById(R.id.translatePref)).getText().toString());
		EditText number = dev.findViewById(R.id.editText1);
		// The buttons are the third child of the edit text's parent. The first saves the typed
		// number and the second removes the key.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) number.getParent()).getChildAt(2);
		number.setText("3");
		buttons.getChildAt(0).performClick();
		assertEquals(3, sp.getInt("selectedClientNo", -1));

		// started with client 3, the next client is 4
		((TranslateActivity) open(home, R.string.LanguageTranslationText)).changeClient();
		assertEquals(4, sp.getInt("selectedClientNo", -1));

		buttons.getChildAt(1).performClick();
		assertFalse(sp.contains("selectedClientNo"));
		dev = Robolectric.buildActivity(Developer.class).setup().get();
		assertEquals("selected client: 0", ((TextView) dev.findViewById(R.id.translatePref)).getText().toString());
		((TranslateActivity) open(home, R.string.LanguageTranslationText)).changeClient();
		// With the key removed the client counts as 0, so the next one is 1.
		assertEquals(1, sp.getInt("selectedClientNo", -1));
	}

	@Test
	public void roundIsHalfUpToTheScale() {
		// Half-up on the decimal string: 82.3460 gives 82.35.
		assertEquals("82.35", GoldPriceActivity.round("82.3460", 2));
		assertEquals("1.01", GoldPriceActivity.round("1.005", 2));
		// Ties round away from zero for negatives too, so −1.005 gives −1.01.
		assertEquals("-1.01", GoldPriceActivity.round("-1.005", 2));
		assertEquals("1.00", GoldPriceActivity.round("1.004", 2));
		// The scale is kept with trailing zeros, so 2 becomes 2.00. With scale 0, 2.5 rounds up to
		// 3.
		assertEquals("2.00", GoldPriceActivity.round("2", 2));
		assertEquals("3", GoldPriceActivity.round("2.5", 0));
		// A negative scale throws IllegalArgumentException, and a thousands comma throws
		// NumberFormatException.
		assertThrows(IllegalArgumentException.class, () -> GoldPriceActivity.round("1", -1));
		assertThrows(NumberFormatException.class, () -> GoldPriceActivity.round("1,327.42", 2));
	}
}
