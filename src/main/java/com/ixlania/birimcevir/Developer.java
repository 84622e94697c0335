/*
 * Debug screen for the integer preference "selectedClientNo" in the private "birimcevir"
 * preferences file. On creation it shows the stored value, or 0 when absent, and its two
 * View-taking handlers either remove the value or store the number typed in the edit field.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class Developer extends Activity {
	EditText translatePref;
	TextView translatePrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developer);

		translatePrefs = (TextView)findViewById(R.id.translatePref);
		translatePref = (EditText)findViewById(R.id.editText1);
		String prefName = "selectedClientNo";
		
		SharedPreferences sp = getSharedPreferences("birimcevir", MODE_PRIVATE);
		// The label is set only here, so a save or clear does not show until the activity is
		// created again.
		int selectedClient = sp.getInt(prefName, 0);
		translatePrefs.setText("selected client: " + selectedClient);
	}
	
	public void clearTranslatePref(View v) {
		String prefName = "selectedClientNo";
		
		SharedPreferences sp = getSharedPreferences("birimcevir", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(prefName);
		editor.commit();
	}
	
	public void saveTranslatePref(View v) {
		String prefName = "selectedClientNo";
		
		SharedPreferences sp = getSharedPreferences("birimcevir", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// parseInt throws NumberFormatException on empty or non-numeric text, and then nothing is
		// stored.
		editor.putInt(prefName, Integer.parseInt(translatePref.getText().toString()));
		editor.commit();
	}
}
