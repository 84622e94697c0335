/*
 * Lets the user type a number on an on-screen keypad and shows it converted between two units
 * picked in a left and a right list view. onCreate reads a category id and two preselected unit
 * names from the intent extras, loads that category's units from Shared.dbHelper, and builds both
 * lists from the same array, so a list's selected index is also an index into m_units. Each key
 * press goes through numberInput, which edits the left text and then calls Calculate to write the
 * right text. Ad dismissal is routed back here through Shared.adDissmissAction.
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

import customViews.CircularListViewOriginal;
import customViews.Unit;
import customViews.UnitRow;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.Locale;

public class MainActivity extends Activity {

	private int catId;
	/**
	 * Units of the current category. Row i of both list views is built from element i, which is
	 * what lets Calculate index this array directly with GetSelectedDataIndex.
	 */
	private Unit[] m_units;
	private CircularListViewOriginal m_circularListViewLeft,
			m_circularListViewRight;
	private MainActivity m_self = this;
	/**
	 * True until the first key press, so that press replaces the seeded "1" instead of appending
	 * to it.
	 */
	private boolean firstButtonTouch = true;
	/**
	 * Unit names from the extras, matched case-insensitively against unit names to preselect rows;
	 * a missing extra is null, matches nothing and keeps the default rows.
	 */
	private String leftSelectedName, rightSelectedName;

	public MainActivity() {
		catId = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        // Get tracker.
        Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();
        t.send(new HitBuilders.ScreenViewBuilder().build());

		// Any exception while reading extras or building the views is logged and swallowed, so the
		// banner ad below is still requested.
		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				Shared.ShowAd();
                Shared.GetInterstitialAd(this);
				catId = extras.getInt("catId");
				// Units must be loaded before initViews, which sizes its row arrays from m_units.
				loadUnits(catId);
				leftSelectedName = extras.getString("leftSelected");
				rightSelectedName = extras.getString("rightSelected");
				initViews();
			} else
				finish();

            // A dismissed interstitial calls back into this activity's DissmissAction to show the
            // hint toast.
            Shared.adDissmissAction = new DissmissAction();

		} catch (Exception e) {
			Shared.Log("mainactivity", e.getMessage());
		}
		AdView adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private void loadUnits(int id) {
		m_units = Shared.dbHelper.GetUnits(id);

		// For category 22 the array grows by three slots at the front: units matching TRY, USD and
		// EUR go to 0, 1 and 2, and the whole original list follows from index 3, so those units
		// are listed again there. With 10 units, temp has 13 entries and the originals sit at
		// 3..12.
		if (id == 22) {
			Unit[] temp = new Unit[m_units.length + 3];

			// The app is local specific so Turkish Lira needs to be first. then
			// US dollars and then eurp
            if("KR".equalsIgnoreCase(Locale.getDefault().getCountry())) {
                // With the KR country locale, units are matched by the localized currency strings
                // and a code suffix is appended, so a matching name becomes "<name> (TRY)". The
                // suffix is written into the Unit object itself, so it also shows in its later
                // copy from index 3.
                for (Unit unit : m_units) {
                    if (unit.name.contains(getResources().getString(R.string.TRY))) {
                        unit.name = (new StringBuilder(unit.name)).append(" (TRY)").toString();
                        temp[0] = unit;
                    } else if (unit.name.contains(getResources().getString(R.string.USD))) {
                        unit.name = (new StringBuilder(unit.name)).append(" (USD)").toString();
                        temp[1] = unit;
                    } else if (unit.name.contains(getResources().getString(R.string.EUR))) {
                        unit.name = (new StringBuilder(unit.name)).append(" (EUR)").toString();
                        temp[2] = unit;
                    }
                }
            }
            else {
                // Other locales match on the three-letter codes themselves; URL-encoding plain
                // ASCII letters leaves them unchanged, so this is a substring test for "TRY",
                // "USD" or "EUR", and names are not altered.
                for (Unit unit : m_units) {
                    try {
                        if(unit.name.contains(URLEncoder.encode("TRY", "UTF-8")))
                        {
                            temp[0] = unit;
                        }
                        else if(unit.name.contains(URLEncoder.encode("USD", "UTF-8")))
                        {
                            temp[1] = unit;
                        }
                        else if(unit.name.contains(URLEncoder.encode("EUR", "UTF-8")))
                        {
                            temp[2] = unit;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
			System.arraycopy(m_units, 0, temp, 3, m_units.length);
			m_units = temp;
		}

	}

	private void initViews() {
		m_circularListViewLeft = (CircularListViewOriginal) findViewById(R.id.CIRCULARLISTVIEW_LEFT);
		m_circularListViewRight = (CircularListViewOriginal) findViewById(R.id.CIRCULARLISTVIEW_RIGHT);
		
		// Defaults when no name matches: first row on the left, second on the right. If several
		// units match, the last one wins because the loop keeps overwriting the index.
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
			// Category 22 ignores the passed names: left starts on slot 1 and right on slot 0, the
			// USD and TRY entries that loadUnits placed at the front.
			selectedDataIndexLeft = 1;
			selectedDataIndexRight = 0;
		}
		m_circularListViewLeft.Init(rowsLeft, selectedDataIndexLeft, this);
		m_circularListViewRight.Init(rowsRight, selectedDataIndexRight, this);
		// Seeds the left side with 1 so there is an input from the start; firstButtonTouch makes
		// the next digit replace it.
		m_circularListViewLeft.SetValue("1");
	}

	/**
	 * Converts the left text into the right list's unit. If both selected units carry the same
	 * value, the text is copied as is; otherwise Shared.Calc receives the left unit value, the
	 * right unit value and the left text, and its result becomes the right text. Parse errors and
	 * null access are logged and leave the right text unchanged.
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
	 * Rounds the exact binary value of the double with HALF_EVEN, then drops trailing zeros:
	 * Round(1.25, 3) gives 1.250 and returns "1.25", and Round(2.5, 0) returns "2".
	 * BigDecimal.equals also compares scale, so the "0" branch matches only a zero of scale 0, as
	 * in Round(0.4, 0).
	 */
	public static String Round(double unrounded, int precision) {
		BigDecimal bd = new BigDecimal(unrounded);
		BigDecimal rounded = bd.setScale(precision, RoundingMode.HALF_EVEN);

		return (rounded.equals(BigDecimal.ZERO)) ? "0" : rounded
				.stripTrailingZeros().toPlainString();
	}

	/**
	 * Empties both sides; used by AC and whenever an edit leaves the left text empty.
	 */
	public void ClearFields() {
		m_circularListViewLeft.SetValue("");
		m_circularListViewRight.SetValue("");
	}

	/**
	 * Edits the current left text according to the pressed button's id, writes it back, and
	 * converts unless the key only changes formatting. From a fresh screen showing 1: pressing 5
	 * gives "5", then 2 gives "52", then DEL gives "5".
	 */
	public void numberInput(View view) {
		boolean hesapla = true;
		String value = m_circularListViewLeft.GetValue();

		// first input delete.. unless it is '-' button
		if (view.getId() == R.id.numberMinus)
			firstButtonTouch = false;

		// The first key after the screen opens discards the seeded text, so the first digit starts
		// a new number; a minus press has already cleared the flag above and therefore keeps the
		// text.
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
			// Only one decimal point is allowed, and no conversion runs yet, so "3." is shown
			// without converting.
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
			// Toggles a leading minus: "12" becomes "-12" and "-12" becomes "12"; an empty text
			// stays empty.
			if (value.indexOf("-") == -1 && value.length() != 0
					&& !firstButtonTouch)
				value = "-" + value;
			else if (value.indexOf("-") == 0)
				value = value.substring(1);

			break;
		// Ends the activity; the value is still written back below before the method returns.
		case R.id.home:
			this.m_self.finish();
			break;

		default:
			break;
		}
		// An empty text clears both sides and skips conversion, e.g. DEL on "7" leaves "" and the
		// right side is emptied too.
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
     * After an ad closes, shows the LargerThanScreenPopUp string as a long toast with centred
     * text, raised 120 pixels from the bottom. It reaches into the toast's default view and takes
     * that view's first child as the TextView.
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
