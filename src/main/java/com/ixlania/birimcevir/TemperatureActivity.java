/*
 * Temperature converter between Celsius, Fahrenheit, Kelvin and Reaumur driven by an on-screen
 * keypad. Two circular lists show the unit rows: the left one holds the typed value and its
 * selection is the source unit, the right one shows the result for its selected unit. Each keypad
 * press goes to numberInput, which edits the left value and, unless the input is empty or the
 * press was a dot or AC, calls Calculate to refresh the right side. Creation records a screen
 * view, shows the ad loaded earlier with its dismissal callback, and starts loading the next one.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import customViews.CircularListView;
import customViews.Unit;
import customViews.UnitRow;

public class TemperatureActivity extends Activity {
	
	private TemperatureActivity m_self = this;
	private CircularListView m_circularListViewLeft;
	private CircularListView m_circularListViewRight;
	
	/**
	 * True until the first keypad press, so the first digit replaces the preset "25" instead of
	 * being appended to it.
	 */
	private boolean firstButtonTouch = true;
	private Unit[] m_units;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_temprature);
		
		// Get tracker.
		Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();

		// Send a screen view hit.
		t.send(new HitBuilders.ScreenViewBuilder().build());
		
		/*
		 * AdMob
		 */
		Shared.ShowAd();
        Shared.GetInterstitialAd(this);
        
        // Array order fixes the list indices that Calculate's switch cases rely on: 0 Celsius, 1
        // Fahrenheit, 2 Kelvin, 3 Reaumur. The "0" value is not read in this class.
        m_units = new Unit[4];
		m_units[0] = new Unit(getResources().getString(R.string.Celsius), "0");
		m_units[1] = new Unit(getResources().getString(R.string.Fahrenheit), "0");
		m_units[2] = new Unit(getResources().getString(R.string.Kelvin), "0");
		m_units[3] = new Unit(getResources().getString(R.string.Reaumur), "0");

        initViews();
	}
	
	private void initViews() {
		m_circularListViewLeft = (CircularListView) findViewById(R.id.CIRCULARLISTVIEW_LEFT);
		m_circularListViewRight = (CircularListView) findViewById(R.id.CIRCULARLISTVIEW_RIGHT);
		
		UnitRow[] ur_left = new UnitRow[m_units.length];
		final UnitRow[] ur_right = new UnitRow[m_units.length];
		for (int i = 0; i < m_units.length; i++) {
			ur_left[i] = new UnitRow(m_units[i].name, " ");
			ur_right[i] = new UnitRow(m_units[i].name, " ");
		}

		// Initialize lists
		m_circularListViewLeft.Init(ur_left, 0, this);
		m_circularListViewRight.Init(ur_right, 1, this);
		// Both lists get the same unit names; the left value starts at 25.
		m_circularListViewLeft.SetValue("25");
	}

    public void Calculate(){
    	try {
    		String result = "";
    		int to = m_circularListViewRight.GetSelectedDataIndex();
    		// Empty input, a lone "-" or a null value makes parsing throw; the catches below only
    		// log, so the right value stays as it was.
    		double source = Double.parseDouble(m_circularListViewLeft.GetValue());
    		
    		Shared.Log("d", m_circularListViewLeft.GetSelectedDataIndex()+" - " + to);
    		
    		// The outer switch picks the source unit and the inner one the target; for example 25
    		// Celsius to Fahrenheit gives 9*25/5+32 = 77.0, and the text form of the double, such
    		// as "77.0", becomes the result.
    		switch(m_circularListViewLeft.GetSelectedDataIndex()){
    		case 0: // Celsius
    			switch(to){
    			case 0: // Celsius
    				result = ""+source;
    				break;
    			case 1: // Fahrenheit
    				result = ""+(((9.0 * source ) / 5.0) + 32.0);
    				break;
    			case 2: // Kelvin
    				result = ""+(source + 273.15);
    				break;
    			case 3: // Reaumur
    				result = ""+((4.0 * source ) / 5.0);
    				break;
    			}
    			break;
    		case 1: // Fahrenheit
    			switch(to){
    			case 0: // Celsius
    				result = ""+(((source - 32.0) * 5.0) / 9.0);
    				break;
    			case 1: // Fahrenheit
    				result = ""+source;
    				break;
    			case 2: // Kelvin
    				// Adds 459.67 before scaling by 5/9, so 32 Fahrenheit gives 491.67*5/9, about
    				// 273.15.
    				result = ""+(((source + 459.67) * 5.0) / 9.0);
    				break;
    			case 3: // Reaumur
    				result = ""+(((source - 32.0) * 4.0) / 9.0);
    				break;
    			}
    			break;
    		case 2: // Kelvin
    			switch(to){
    			case 0: // Celsius
    				result = ""+(source - 273.15);
    				break;
    			case 1: // Fahrenheit
    				result = ""+(((9.0 * source ) / 5.0) - 459.67);
    				break;
    			case 2: // Kelvin
    				result = ""+source;
    				break;
    			case 3: // Reaumur
    				result = ""+(((source - 273.15) * 4.0 ) / 5.0);
    				break;
    			}
    			break;
    		case 3: // Reaumur
    			switch(to){
    			case 0: // Celsius
    				result = ""+((5.0 * source) / 4.0);
    				break;
    			case 1: // Fahrenheit
    				result = ""+(((9.0 * source) / 4.0) + 32.0);
    				break;
    			case 2: // Kelvin
    				result = ""+(((5.0 * source) / 4.0) + 273.15);
    				break;
    			case 3: // Reaumur
    				result = ""+source;
    				break;
    			}
    			break;
    		}
    		
        	// An index pair outside 0..3 leaves result empty, which blanks the right value.
        	m_circularListViewRight.SetValue(result);
        }catch(NumberFormatException nfe) {
        	Shared.Log("numbers", nfe.toString());
        }catch(NullPointerException e) {
        	Shared.Log("numbers null", e.toString());
        }
    }
    
    public void ClearFields(){
    	m_circularListViewLeft.SetValue("");
    	m_circularListViewRight.SetValue("");
    }
    
    public void numberInput(View v){
    	boolean calculate = true;
    	
    	String str = m_circularListViewLeft.GetValue();
    	
    	// Minus works on the shown value, so it clears firstButtonTouch first; the preset value
    	// can then be negated instead of wiped.
    	if(v.getId() == R.id.numberMinus){
    		firstButtonTouch = false;
    	}
    	
    	// Any other first press, DEL and AC included, starts from an empty string.
    	if(firstButtonTouch){
    		str = "";
    		firstButtonTouch = false;
    	}
    	
    	switch(v.getId()){
    	
    	// The code after the switch still runs on the current string after finish is requested.
    	case R.id.home:
    		m_self.finish();
    		break;
	    	case R.id.number1:
	    		str += "1";
	    		break;
	    	case R.id.number2:
	    		str += "2";
	    		break;
	    	case R.id.number3:
	    		str += "3";
	    		break;
	    	case R.id.numberDEL:
	    		if(str.length() != 0) str = str.substring(0, str.length() - 1);
	    		break;
	    	case R.id.number4:
	    		str += "4";
	    		break;
	    	case R.id.number5:
	    		str += "5";
	    		break;
	    	case R.id.number6:
	    		str += "6";
	    		break;
	    	case R.id.numberAC:
	    		ClearFields();
	    		str = "";
	    		calculate = false;
	    		break;
	    	case R.id.number7:
	    		str += "7";
	    		break;
	    	case R.id.number8:
	    		str += "8";
	    		break;
	    	case R.id.number9:
	    		str += "9";
	    		break;
	    	case R.id.number0:
	    		str += "0";
	    		break;
	    	case R.id.numberMinus:
	    		// firstButtonTouch is always false by this point, so minus prefixes a non-empty
	    		// unsigned value and strips a leading sign: "25" becomes "-25" and back to "25",
	    		// while an empty string stays empty.
	    		if(str.indexOf("-") == -1 && str.length() != 0 && !firstButtonTouch)
	    			str = "-"+str;
	    		else{
	    			if(str.indexOf("-") == 0)
	    				str = str.substring(1);
	    		}
	    		break;
	    	case R.id.numberDot:
	    		if(str.indexOf(".") == -1)
	    			str += ".";
	    		// A dot press updates the display without recomputing.
	    		calculate = false;
	    		break;
    	}
    	
		// Empty input, e.g. after deleting the last digit, clears both lists and skips the
		// calculation.
		if(str.length() == 0){
			ClearFields();
			calculate = false;
		}
		
    	// Must come before Calculate, which reads the value back from the left list.
    	m_circularListViewLeft.SetValue(str);
    	
    	if(calculate)
    		Calculate();
	}
    
    /*
     * Shows a short toast
     */
    public void t(String m){
    	Toast.makeText(m_self, m, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        Shared.TrackerOnStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Shared.TrackerOnStop(this);
    }
}
