/*
 * Robolectric tests for the converter screens. They open categories from the home icons, select
 * units by simulated wheel clicks, type on the keypad and compare the shown values with figures
 * either computed from the database or fixed by hand. Small helpers wrap each step: show builds a
 * screen and gives it focus, tap finds a unit among the first wheel rows, value reads either wheel
 * class and keys presses buttons in order. Frames are paused before each test, as in StartTest.
 */
package com.ixlania.birimcevir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import customViews.CircularListView;
import customViews.CircularListViewOriginal;
import customViews.Unit;
import customViews.UnitRow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr")
public class ConverterTest {

	@Before
	public void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	/** Opens what the last click started. The new window gets focus as on a device: the wheels convert the preset value then. */
	static Activity follow(Activity from) {
		return show(shadowOf(from).getNextStartedActivity());
	}

	static Activity show(Intent next) {
		Activity screen = Robolectric.buildActivity(StartTest.activityClass(next), next).setup().get();
		screen.getWindow().getDecorView().dispatchWindowFocusChanged(true);
		return screen;
	}

	static Activity icon(UnitSelectActivity home, int label) {
		// Matches the icon by its localized label, so the test follows the tr resources.
		return show(StartTest.click(home, home.getString(label)));
	}

	static ListView wheel(Activity a, boolean left) {
		// Returned as a plain ListView. Callers cast it to CircularListView or
		// CircularListViewOriginal where they need the specific class.
		return a.findViewById(left ? R.id.CIRCULARLISTVIEW_LEFT : R.id.CIRCULARLISTVIEW_RIGHT);
	}

	static List<String> rows(ListView w, int count) {
		List<String> names = new ArrayList<>();
		for (int p = 0; p < count; p++)
			names.add(((UnitRow) w.getAdapter().getItem(p)).Name);
		return names;
	}

	static void tap(ListView w, String unit) {
		// Searches only the first 40 rows, or fewer if the adapter is shorter. When the unit is
		// absent, the failure message is the unit name.
		int p = rows(w, Math.min(w.getAdapter().getCount(), 40)).indexOf(unit);
		assertTrue(unit, p >= 0);
		// A freshly made row view is passed, and the id argument is simply the position.
		w.performItemClick(w.getAdapter().getView(p, null, w), p, p);
	}

	static String value(ListView w) {
		// The alternative screen uses CircularListView and the others use
		// CircularListViewOriginal. Each class has its own GetValue.
		return w instanceof CircularListView ? ((CircularListView) w).GetValue() : ((CircularListViewOriginal) w).GetValue();
	}

	static void keys(Activity a, int... ids) {
		for (int id : ids)
			a.findViewById(id).performClick();
	}

	static String longPress(ListView w) {
		// Calls the listener directly with position 0 and a null view, then reads the message of
		// the most recent dialog, so a dialog is expected to have opened.
		w.getOnItemLongClickListener().onItemLongClick(w, null, 0, 0);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void everyCategoryIconOpensItsUnitsAndTheKeypadConverts() {
		UnitSelectActivity home = StartTest.start();
		ViewGroup icons = home.findViewById(R.id.FLOWLAYOUT_MAIN);
		int converters = 0;
		for (int i = 0; i < icons.getChildCount(); i++) {
			icons.getChildAt(i).performClick();
			Intent next = shadowOf(home).peekNextStartedActivity();
			// Icons that start something other than MainActivity are taken off the
			// started-activity queue and skipped. This way the next peek sees the next icon's
			// intent.
			if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
				shadowOf(home).getNextStartedActivity();
				continue;
			}
			Activity a = follow(home);
			// The catId extra picks the category. Its units give the name-to-size map used to
			// check the rows and the first result.
			Unit[] units = Shared.dbHelper.GetUnits(next.getIntExtra("catId", -1));
			Map<String, String> val = new HashMap<>();
			for (Unit u : units)
				val.put(u.name, u.value);
			CircularListViewOriginal left = (CircularListViewOriginal) wheel(a, true), right = (CircularListViewOriginal) wheel(a, false);
			// Compared as a set because the money list repeats its three leading currencies.
			// Reading units.length + 3 rows covers them plus every unit.
			assertEquals(val.keySet(), new HashSet<>(rows(left, units.length + 3))); // money puts TRY, USD, EUR ahead
			assertTrue(val.containsKey(next.getStringExtra("leftSelected")) && val.containsKey(next.getStringExtra("rightSelected")));
			assertEquals("1", left.GetValue());
			// The right wheel must hold Calc of the left size, the right size and the preset input
			// 1, which is what the screen computed when it got focus.
			assertEquals(Shared.Calc(val.get(left.GetSelectedItem().Name), val.get(right.GetSelectedItem().Name), "1"), right.GetValue());
			converters++;
		}
		// 21 of the home icons open MainActivity.
		assertEquals(21, converters);

		Activity area = icon(home, R.string.Area);
		tap(wheel(area, true), "Akre (ac)");
		tap(wheel(area, false), "Metrekare (m²)");
		// Calc divides the left size by the right size and multiplies by the input: acre
		// 4046.8564224 / m² 1 × 1.
		assertEquals("4046.8564224", value(wheel(area, false)));

		Activity length = icon(home, R.string.Length);
		ListView left = wheel(length, true), right = wheel(length, false);
		tap(left, "Metre (m)");
		tap(right, "Santimetre (cm)");
		assertEquals("100", value(right));
		tap(left, "Kilometre (km)");
		// With cm at size 0.01, the result 100000 means km has size 1000.
		assertEquals("100000", value(right));
		// The second dot is ignored, so the keys 2 . . 5 give 2.5, and 2.5 × 100000 = 250000.
		keys(length, R.id.number2, R.id.numberDot, R.id.numberDot, R.id.number5);
		assertEquals("2.5", value(left));
		assertEquals("250000", value(right));
		// Minus toggles the sign of the input, so the result becomes -250000.
		keys(length, R.id.numberMinus);
		assertEquals("-250000", value(right));
		// Minus again removes the sign, the two DEL presses remove the 5 and the dot, and 7 makes
		// 27. Then 27 × 100000 = 2700000.
		keys(length, R.id.numberMinus, R.id.numberDEL, R.id.numberDEL, R.id.number7);
		assertEquals("27", value(left));
		assertEquals("2700000", value(right));
		// Adding the unit count to km's index picks a row one full turn further on. It maps back
		// to km, and the typed input is kept.
		int km = rows(left, 40).indexOf("Kilometre (km)") + Shared.dbHelper.GetUnits(19).length; // the same unit one turn on
		left.performItemClick(null, km, km);
		assertEquals("27", value(left));
		// AC empties the input, and both wheels then show empty text rather than 0.
		keys(length, R.id.numberAC);
		assertEquals("", value(left));
		assertEquals("", value(right));
	}

	@Test
	public void moneyListsTryUsdEurFirstAndUsesTheStoredRates() {
		Activity a = icon(StartTest.start(), R.string.Money);
		List<String> all = new ArrayList<>(Arrays.asList("Türk Lirası (TRY)", "ABD Doları (USD)", "Euro (EUR)"));
		for (Unit u : Shared.dbHelper.GetUnits(22))
			all.add(u.name);
		// Order matters here: the three currencies come first, then every stored unit of category
		// 22 in database order, including those same currencies again.
		assertEquals(all, rows(wheel(a, true), all.size()));
		tap(wheel(a, true), "ABD Doları (USD)");
		tap(wheel(a, false), "Türk Lirası (TRY)");
		// With the stored rates, 1 USD gives 42.45 TRY. Typing 100 below scales this to 4245.
		assertEquals("42.45", value(wheel(a, false)));
		keys(a, R.id.number1, R.id.number0, R.id.number0);
		assertEquals("4245", value(wheel(a, false)));
	}

	@Test
	public void momentumConvertsOnTheAlternativeScreen() {
		Activity a = icon(StartTest.start(), R.string.Momentum);
		// Momentum opens MainActivityAlternative, whose wheels are CircularListView.
		assertTrue(a instanceof MainActivityAlternative && wheel(a, true) instanceof CircularListView);
		tap(wheel(a, true), "Kilogram kilometre/saat (kg·km/h)");
		tap(wheel(a, false), "Kilogram metre/saniye (kg·m/s)");
		// 1 kg·km/h is 1000/3600 kg·m/s, which is 0.2777777777777778. Typing 36 then gives exactly
		// 10.
		assertEquals("0.2777777777777778", value(wheel(a, false)));
		keys(a, R.id.number3, R.id.number6);
		assertEquals("10", value(wheel(a, false)));
		tap(wheel(a, false), "Gram santimetre/saniye (g·cm/s)");
		// 10 kg·m/s is 10 × 1000 g × 100 cm/s, which is 1000000 g·cm/s.
		assertEquals("1000000", value(wheel(a, false)));
	}

	@Test
	public void flowRateAndViscosityRowsOpenTheirCategoriesOnTheirStartUnits() {
		UnitSelectActivity home = StartTest.start();
		// Each row holds the menu icon label, the catId of its first sub-category and the three
		// sub-menu labels. Sub-category p gets catId base + p, that is 23 to 25 and 26 to 28.
		int[][] menus = {{R.string.FlowRateText, 23, R.string.Viscosity_Volume, R.string.Viscosity_Mass, R.string.Viscosity_Molar},
				{R.string.Viscosity, 26, R.string.Viscosity_Dynamic, R.string.Viscosity_Kinematic, R.string.Viscosity_OilWater}};
		// The expected right value for input 1, using each sub-category's preset left and right
		// units.
		String[][] oneStartUnit = {{"16.66666666666667", "2.204622621848776", "3.6"}, {"1000", "1000000", "4.632"}};
		for (int m = 0; m < 2; m++) {
			Activity chooser = icon(home, menus[m][0]);
			ListView list = chooser.findViewById(R.id.LISTVIEW_ITEMS);
			for (int p = 0; p < 3; p++) {
				assertEquals(home.getString(menus[m][p + 2]), list.getAdapter().getItem(p));
				list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
				Intent next = shadowOf(chooser).peekNextStartedActivity();
				assertEquals(menus[m][1] + p, next.getIntExtra("catId", -1));
				Activity a = follow(chooser);
				// Tapping the preset units again puts both wheels on exactly those units before
				// the value is read.
				tap(wheel(a, true), next.getStringExtra("leftSelected"));
				tap(wheel(a, false), next.getStringExtra("rightSelected"));
				assertEquals(oneStartUnit[m][p], value(wheel(a, false)));
			}
		}
	}

	@Test
	public void temperatureWheelsAndKeypadGiveTheRightFigures() {
		Activity a = icon(StartTest.start(), R.string.TemperatureUnitsText);
		ListView left = wheel(a, true), right = wheel(a, false);
		assertEquals(Arrays.asList(a.getString(R.string.Celsius), a.getString(R.string.Fahrenheit), a.getString(R.string.Kelvin),
				a.getString(R.string.Reaumur)), rows(left, 4));
		tap(left, a.getString(R.string.Celsius));
		tap(right, a.getString(R.string.Fahrenheit));
		// 77.0 means the preset left input here is 25 (25 × 9/5 + 32), not 1. Temperature results
		// keep a trailing .0.
		assertEquals("77.0", value(right));
		keys(a, R.id.number1, R.id.number0, R.id.number0);
		// 100 °C gives 212.0 °F, and then 373.15 K.
		assertEquals("212.0", value(right));
		tap(right, a.getString(R.string.Kelvin));
		assertEquals("373.15", value(right));
		tap(left, a.getString(R.string.Reaumur));
		// 100 °Ré is 125 °C, which is 398.15 K.
		assertEquals("398.15", value(right));
		tap(left, a.getString(R.string.Fahrenheit));
		tap(right, a.getString(R.string.Celsius));
		keys(a, R.id.numberAC, R.id.number4, R.id.number0, R.id.numberMinus);
		// −40 °F equals −40 °C. The typed input has no .0, while the computed value does.
		assertEquals("-40", value(left));
		assertEquals("-40.0", value(right));
		// In a list of four units, position 5 is Fahrenheit (index 1) one turn on. The input is
		// kept.
		left.performItemClick(null, 5, 5); // Fahrenheit again, one turn on
		assertEquals("-40", value(left));
	}

	@Test
	public void longPressShowsTheWholeValueOrNothingWhenBlankAndTheAdStepShowsTheHint() {
		UnitSelectActivity home = StartTest.start();
		Activity length = icon(home, R.string.Length);
		tap(wheel(length, true), "Metre (m)");
		tap(wheel(length, false), "Santimetre (cm)");
		assertEquals("100", longPress(wheel(length, false)));
		// The dialog title is the Whole_Number string.
		assertEquals(home.getString(R.string.Whole_Number), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		tap(wheel(length, false), "Nanometre (nm)");
		// The message is the whole value, then the scientific-notation label, then the exponent
		// form. 1 m is 1000000000 nm, which is 1E+9.
		assertEquals("1000000000" + home.getString(R.string.Scientific_Notion) + "1E+9", longPress(wheel(length, false)));

		// Reset first so that the latest toast can only come from ShowAd.
		ShadowToast.reset();
		Shared.ShowAd();
		assertEquals(home.getString(R.string.LargerThanScreenPopUp), ShadowToast.getTextOfLatestToast());

		Activity temperature = icon(home, R.string.TemperatureUnitsText);
		tap(wheel(temperature, true), home.getString(R.string.Celsius));
		tap(wheel(temperature, false), home.getString(R.string.Fahrenheit));
		// For temperature, the whole part keeps 77.0 while the notation part drops the fraction
		// and shows 77.
		assertEquals("77.0" + home.getString(R.string.Scientific_Notion) + "77", longPress(wheel(temperature, false)));

		// After AC the values are blank: a long press shows no dialog and the screen stays.
		for (int screen : new int[] { R.string.TemperatureUnitsText, R.string.Momentum }) {
			Activity a = icon(home, screen);
			keys(a, R.id.numberAC);
			// Dialogs are reset first, so a null latest dialog proves the long press opened none.
			ShadowAlertDialog.reset();
			assertEquals("", value(wheel(a, true)));
			// The listener still returns true, consuming the long press, even when the value is
			// blank.
			assertTrue(wheel(a, true).getOnItemLongClickListener().onItemLongClick(wheel(a, true), null, 0, 0));
			assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(!a.isFinishing());
		}
	}

	@Test
	public void calcDividesExactlyThenToFifteenPlacesAndGivesZeroForAZeroUnit() {
		// 1 / 0.01 × 1 = 100. Exact quotients are written plainly.
		assertEquals("100", Shared.Calc("1", "0.01", "1"));
		assertEquals("4046.8564224", Shared.Calc("4046.8564224", "1", "1"));
		assertEquals("10.76391041670972", Shared.Calc("1", "0.09290304", "1"));
		// 1/3 has no exact decimal form, so the result is cut to fifteen decimal places.
		assertEquals("0.333333333333333", Shared.Calc("1", "3", "1"));
		// A zero right-hand size gives "0" instead of a division error.
		assertEquals("0", Shared.Calc("1", "0", "5"));
		// An exact quotient with a large exponent stays in exponent form: 1 / 1E-60 = 1E+60.
		assertEquals("1E+60", Shared.Calc("1", "1E-60", "1"));
	}

	@Test
	public void roundIsHalfEvenOnTheBinaryValueAndPlain() {
		// Half-even on the double's binary value, with trailing zeros stripped: 2.5000 gives 2.5
		// and 100 gives 100.
		assertEquals("2.5", MainActivity.Round(2.5000, 2));
		// 0.125 is exact in binary and a true tie, so it goes to the even digit: 0.12.
		assertEquals("0.12", MainActivity.Round(0.125, 2));
		// 1.005 is stored slightly below 1.005, so it rounds down to 1.00, shown as 1.
		assertEquals("1", MainActivity.Round(1.005, 2));
		assertEquals("0", MainActivity.Round(0.0001, 2));
		assertEquals("100", MainActivity.Round(100, 2));
	}
}
