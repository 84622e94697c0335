/*
 * Lets the user type a number on a keypad and shows it converted between units chosen in a left
 * and a right CircularListView, using layout activity_main_alternative. onCreate reads the
 * category id and two preselected names from the extras, loads units through Shared.dbHelper and
 * builds both lists from one array, so a selected row index also indexes m_units. numberInput
 * edits the left text and calls Calculate to fill the right one. Setup errors are not caught, so
 * an exception in onCreate propagates.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import customViews.CircularListView;
import customViews.Unit;
import customViews.UnitRow;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MainActivityAlternative extends Activity {
	private int catId;
	/**
	 * Row i of both lists mirrors element i here, so list indexes can be used on this array
	 * directly.
	 */
	private Unit[] m_units;
	private CircularListView m_circularListViewLeft,
			m_circularListViewRight;
	private MainActivityAlternative m_self = this;
	/**
	 * Cleared by the first key press so that press replaces the seeded "1".
	 */
	private boolean firstButtonTouch = true;
	private String leftSelectedName, rightSelectedName;

	public MainActivityAlternative() {
		catId = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_alternative);

        // Get tracker.
        Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();
        t.send(new HitBuilders.ScreenViewBuilder().build());

		// Without extras the activity finishes, but onCreate carries on, so the banner is still
		// requested and the dismiss callback still set below.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			Shared.ShowAd();
            Shared.GetInterstitialAd(this);
            catId = extras.getInt("catId");
			// Must precede initViews, which builds its rows from m_units.
			loadUnits(catId);
			leftSelectedName = extras.getString("leftSelected");
			rightSelectedName = extras.getString("rightSelected");
			initViews();
		} else
			finish();
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

        // Set after the banner request; a dismissed interstitial then reaches this activity's
        // DissmissAction.
        Shared.adDissmissAction = new DissmissAction();
    }

	private void loadUnits(int id) {
		m_units = Shared.dbHelper.GetUnits(id);

		// For category 22 three front slots hold the units whose names exactly equal the TRY, USD
		// and EUR strings, at 0, 1 and 2, and every unit follows from index 3. Matching uses
		// equals, so a name must equal the resource string in full, case included, and names are
		// left unchanged.
		if (id == 22) {
			Unit[] temp = new Unit[m_units.length + 3];

			// The app is local specific so Turkish Lira needs to be first. then
			// US dollars and then europ
			for (Unit unit : m_units) {

				if (unit.name.equals(getResources().getString(R.string.TRY)))
					temp[0] = unit;
				else if (unit.name.equals(getResources().getString(R.string.USD)))
					temp[1] = unit;
				else if (unit.name.equals(getResources().getString(R.string.EUR)))
					temp[2] = unit;
			}

			System.arraycopy(m_units, 0, temp, 3, m_units.length);
			m_units = temp;
		}

	}

	private void initViews() {
		m_circularListViewLeft = (CircularListView) findViewById(R.id.CIRCULARLISTVIEW_LEFT);
		m_circularListViewRight = (CircularListView) findViewById(R.id.CIRCULARLISTVIEW_RIGHT);
		// Fallback rows when no name matches; with several matches the last one found is kept.
		int selectedDataIndexLeft = 0, selectedDataIndexRight = 1;
		UnitRow rowsLeft[] = new UnitRow[m_units.length];
		UnitRow rowsRight[] = new UnitRow[m_units.length];

		for (int i = 0; i < m_units.length; i++) {

			if (m_units[i].name.equalsIgnoreCase(leftSelectedName))
				selectedDataIndexLeft = i;

			if (m_units[i].name.equalsIgnoreCase(rightSelectedName))
				selectedDataIndexRight = i;

			rowsLeft[i] = new UnitRow(String.valueOf(m_units[i].name), " ");
			rowsRight[i] = new UnitRow(String.valueOf(m_units[i].name), " ");
		}

		// Para birimlerini kendi seçimleriyle yapmak için bunları kullanıyoruz.
		if (catId == 22) {
			// Category 22 overrides the passed names with slot 1 on the left and slot 0 on the
			// right, the USD and TRY entries from loadUnits.
			selectedDataIndexLeft = 1;
			selectedDataIndexRight = 0;
		}
		m_circularListViewLeft.Init(rowsLeft, selectedDataIndexLeft, this);
		m_circularListViewRight.Init(rowsRight, selectedDataIndexRight, this);
		// Seeds the input so the screen opens with a value to convert.
		m_circularListViewLeft.SetValue("1");
	}

	/**
	 * Copies the left text when both selected units have equal values, otherwise writes
	 * Shared.Calc's result for the two unit values and the left text. Number format and null
	 * errors are only logged, so the right text keeps its last value.
	 */
	public void Calculate() {
		try {
			if (m_units[m_circularListViewLeft.GetSelectedDataIndex()].value == m_units[m_circularListViewRight
					.GetSelectedDataIndex()].value)
				m_circularListViewRight.SetValue(m_circularListViewLeft
						.GetValue());
			else
				m_circularListViewRight.SetValue(Shared
						.Calc(m_units[m_circularListViewLeft
								.GetSelectedDataIndex()].value,
								m_units[m_circularListViewRight
										.GetSelectedDataIndex()].value,
								m_circularListViewLeft.GetValue()));
		} catch (NumberFormatException e) {
			Shared.Log("numbers", e.toString());
		} catch (NullPointerException e) {
			Shared.Log("numbers null", e.toString());
		}
	}

	/**
	 * Rounds the exact binary value with HALF_EVEN and strips trailing zeros: Round(0.125, 2)
	 * gives "0.12" and Round(3.0, 2) gives 3.00, returned as "3".
	 */
	public static String Round(double unrounded, int precision) {
		BigDecimal bd = new BigDecimal(unrounded);
		BigDecimal rounded = bd.setScale(precision, RoundingMode.HALF_EVEN);

		return (rounded.equals(BigDecimal.ZERO)) ? "0" : rounded
				.stripTrailingZeros().toPlainString();
	}

	public void ClearFields() {
		m_circularListViewLeft.SetValue("");
		m_circularListViewRight.SetValue("");
	}

	/**
	 * Applies one key to the left text, stores it and converts unless the key was the dot, AC or
	 * left the text empty. After the first press, text "-4" with key 0 becomes "-40" and converts;
	 * the dot then gives "-40." and no conversion.
	 */
	public void numberInput(View view) {
		boolean hesapla = true;
		String value = m_circularListViewLeft.GetValue();

		// first input delete.. unless it is '-' button
		if (view.getId() == R.id.numberMinus)
			firstButtonTouch = false;

		// Replaces the seeded text on the very first key, except after minus, which cleared the
		// flag just above.
		if (firstButtonTouch) {
			value = "";
			firstButtonTouch = false;
		}

		switch (view.getId()) {
		case R.id.number1:
			value = value + "1";
			break;
		case R.id.number2:
			value = value + "2";
			break;
		case R.id.number3:
			value = value + "3";
			break;
		case R.id.number4:
			value = value + "4";
			break;
		case R.id.number5:
			value = value + "5";
			break;
		case R.id.number6:
			value = value + "6";
			break;
		case R.id.number7:
			value = value + "7";
			break;
		case R.id.number8:
			value = value + "8";
			break;
		case R.id.number9:
			value = value + "9";
			break;
		case R.id.number0:
			value = value + "0";
			break;
		case R.id.numberDot:
			// A second dot is ignored, and a trailing dot is not converted.
			if (value.indexOf(".") == -1)
				value = value + ".";
			hesapla = false;
			break;
		case R.id.numberDEL:
			if (value.length() != 0)
				value = value.substring(0, value.length() - 1);
			break;
		case R.id.numberAC:
			ClearFields();
			hesapla = false;
			value = "";
			break;
		case R.id.numberMinus:
			// Adds a minus to a non-empty text without one, or removes a leading one.
			if (value.indexOf("-") == -1 && value.length() != 0
					&& !firstButtonTouch)
				value = "-" + value;
			else if (value.indexOf("-") == 0)
				value = value.substring(1);

			break;
		case R.id.home:
			this.m_self.finish();
			break;

		default:
			break;
		}
		// Clearing both sides here keeps the right side from showing a result for an empty input.
		if (value.length() == 0) {
			ClearFields();
			hesapla = false;
		}
		m_circularListViewLeft.SetValue(value);
		if (hesapla)
			Calculate();
	}

	public void t(String msg) {
		Toast.makeText(this.m_self, msg, Toast.LENGTH_SHORT).show();
	}

    @Override
    protected void onStart()
    {
        super.onStart();

        Shared.TrackerOnStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        Shared.TrackerOnStop(this);
    }

    /**
     * Shows a long, bottom-centred toast 120 pixels up once an ad is dismissed, centring the text
     * of the default toast view's first child.
     */
    public class DissmissAction implements IAdDismissed {

        @Override
        public void AdDismissAction() {
            Toast toast = Toast.makeText(m_self, getResources()
                    .getString(R.string.LargerThanScreenPopUp), Toast.LENGTH_LONG);
            LinearLayout linearLayout = (LinearLayout) toast.getView();
            TextView messageTextView = (TextView) linearLayout.getChildAt(0);
            messageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
            toast.show();
        }
    }

}
