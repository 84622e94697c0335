/*
 * Translates text typed by the user between two languages picked from spinners, using the
 * translation library in a background task. onCreate builds the language lists, a map from display
 * name to Language and the spinner and button wiring. It then loads the persisted client index and
 * sets the credentials from it. translate starts a TranslateTask, which installs the credentials,
 * translates with the shared from and to fields and returns a text plus a status tag. On an
 * exhausted quota, onPostExecute moves to the next client, stores its index in preferences and
 * runs a new task, until the error counter reaches the number of client secrets.
 */
package com.ixlania.birimcevir;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.memetix.mst.language.Language;
import com.memetix.mst.translate.Translate;

import java.util.HashMap;

/**
 * Holds the UI references, the language choice and the rotating client state; from and to are
 * written by the spinner listeners on the UI thread and read by TranslateTask in the background.
 */
public class TranslateActivity extends Activity {
	private EditText m_editTextInput;
	private TextView m_textViewOutput;
	private ImageButton m_buttonTranslate;
	private Spinner m_spinnerIn, m_spinnerOut;
	private Button m_buttonIn, m_buttonOut;
	/**
	 * Counts quota failures reported by the service; nothing in this class resets it, so it grows
	 * for the life of the activity and caps the retries in onPostExecute.
	 */
	public int totalErrorCount=0;
	/**
	 * Index into clientSecrets of the client in use; it is also persisted under "selectedClientNo"
	 * so a later launch resumes with the same client.
	 */
	private int selectedClient=0;
	/**
	 * One secret per client index, eight in all; changeClient cycles through them modulo this
	 * length.
	 */
	private String [] clientSecrets= {
		"YOUR_CLIENT_SECRET_0",
		"YOUR_CLIENT_SECRET_1",
		"YOUR_CLIENT_SECRET_2",
		"YOUR_CLIENT_SECRET_3",
		"YOUR_CLIENT_SECRET_4",
		"YOUR_CLIENT_SECRET_5",
		"YOUR_CLIENT_SECRET_6",
		"YOUR_CLIENT_SECRET_7"
	};
	private String clientId = "YOUR_CLIENT_ID";
	private String clientSecret = "YOUR_CLIENT_SECRET_0";
	/**
	 * Source-language display names with auto-detect at index 0; the target listener also reads
	 * this array with a +1 offset.
	 */
	private String [] langStr;
	/**
	 * Maps each localized display name to its Language; spinner items are looked up by their text,
	 * so if two names were equal the later put would win.
	 */
	private HashMap<String, Language> langs;
	/**
	 * These defaults match the initial spinner selections made below.
	 */
	private Language from = Language.ENGLISH;
	private Language to = Language.TURKISH;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Tracker t = ((ApplicationClass)getApplication()).getDefaultTracker();
		 t.send(new HitBuilders.ScreenViewBuilder().build());
		Shared.ShowAd(false);
		Shared.GetInterstitialAd(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Shared.Log("translate", "started");
		// The offline dialog finishes the activity only when OK is tapped; the setup below still
		// runs while it is shown.
		if(!Utils.IsOnline(this)){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.Error_Title)).setMessage(getResources().getString(R.string.Lang_Error_Message)).setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					finish();
				}
			}).create().show();
		}
		setContentView(R.layout.activity_translate_new);
		
		m_editTextInput = (EditText) findViewById(R.id.EDITTEXT_IN);
		m_textViewOutput = (TextView) findViewById(R.id.TEXTVIEW_OUT);
		m_buttonTranslate = (ImageButton) findViewById(R.id.BUTTON_TRANSLATE);
		m_spinnerIn = (Spinner) findViewById(R.id.SPINNER_FROM);
		m_spinnerOut = (Spinner) findViewById(R.id.SPINNER_TO);
		m_buttonIn = (Button) findViewById(R.id.BUTTON_FROM);
		m_buttonOut = (Button) findViewById(R.id.BUTTON_TO);
		langStr = new String[] {getResources().getString(R.string.LangNameDetect), getResources().getString(R.string.LangNameGerman), getResources().getString(R.string.LangNameArabic), getResources().getString(R.string.LangNameBulgarian), 
				getResources().getString(R.string.LangNameChineseSimple), getResources().getString(R.string.LangNameChineseTraditional), 
				getResources().getString(R.string.LangNameCzech), getResources().getString(R.string.LangNameDanish), 
				getResources().getString(R.string.LangNameIndonesian), getResources().getString(R.string.LangNameEstonian), 
				getResources().getString(R.string.LangNameFinnish), getResources().getString(R.string.LangNameFrench), 
				getResources().getString(R.string.LangNameHaitian), getResources().getString(R.string.LangNameDutch), 
				getResources().getString(R.string.LangNameHebrew), getResources().getString(R.string.LangNameEnglish), 
				getResources().getString(R.string.LangNameSpanish), getResources().getString(R.string.LangNameSwedish), 
				getResources().getString(R.string.LangNameItalian), getResources().getString(R.string.LangNameJapanese), 
				getResources().getString(R.string.LangNameKorean), getResources().getString(R.string.LangNamePolish), 
				getResources().getString(R.string.LangNameLatvian), getResources().getString(R.string.LangNameLithuanian), 
				getResources().getString(R.string.LangNameHungarian), getResources().getString(R.string.LangNameNorwegian), 
				getResources().getString(R.string.LangNamePortuguese), getResources().getString(R.string.LangNameRomanian), 
				getResources().getString(R.string.LangNameRussian), getResources().getString(R.string.LangNameSlovakian), 
				getResources().getString(R.string.LangNameSlovenian), getResources().getString(R.string.LangNameThai),
				getResources().getString(R.string.LangNameTurkish), getResources().getString(R.string.LangNameUkrainian), 
				getResources().getString(R.string.LangNameVietnamese), getResources().getString(R.string.LangNameGreek),
				};
		// Holds the same names without the detect entry, so auto-detect can only be chosen as the
		// source.
		String langStr2[] = {getResources().getString(R.string.LangNameGerman), getResources().getString(R.string.LangNameArabic), getResources().getString(R.string.LangNameBulgarian), 
				getResources().getString(R.string.LangNameChineseSimple), getResources().getString(R.string.LangNameChineseTraditional), 
				getResources().getString(R.string.LangNameCzech), getResources().getString(R.string.LangNameDanish), 
				getResources().getString(R.string.LangNameIndonesian), getResources().getString(R.string.LangNameEstonian), 
				getResources().getString(R.string.LangNameFinnish), getResources().getString(R.string.LangNameFrench), 
				getResources().getString(R.string.LangNameHaitian), getResources().getString(R.string.LangNameDutch), 
				getResources().getString(R.string.LangNameHebrew), getResources().getString(R.string.LangNameEnglish), 
				getResources().getString(R.string.LangNameSpanish), getResources().getString(R.string.LangNameSwedish), 
				getResources().getString(R.string.LangNameItalian), getResources().getString(R.string.LangNameJapanese), 
				getResources().getString(R.string.LangNameKorean), getResources().getString(R.string.LangNamePolish), 
				getResources().getString(R.string.LangNameLatvian), getResources().getString(R.string.LangNameLithuanian), 
				getResources().getString(R.string.LangNameHungarian), getResources().getString(R.string.LangNameNorwegian), 
				getResources().getString(R.string.LangNamePortuguese), getResources().getString(R.string.LangNameRomanian), 
				getResources().getString(R.string.LangNameRussian), getResources().getString(R.string.LangNameSlovakian), 
				getResources().getString(R.string.LangNameSlovenian), getResources().getString(R.string.LangNameThai),
				getResources().getString(R.string.LangNameTurkish), getResources().getString(R.string.LangNameUkrainian), 
				getResources().getString(R.string.LangNameVietnamese), getResources().getString(R.string.LangNameGreek),
				};
		langs = new HashMap<String, Language>();
		langs.put(langStr[0], Language.AUTO_DETECT);
		langs.put(langStr[1], Language.GERMAN);
		langs.put(langStr[2], Language.ARABIC);
		langs.put(langStr[3], Language.BULGARIAN);
		langs.put(langStr[4], Language.CHINESE_SIMPLIFIED);
		langs.put(langStr[5], Language.CHINESE_TRADITIONAL);
		langs.put(langStr[6], Language.CZECH);
		langs.put(langStr[7], Language.DANISH);
		langs.put(langStr[8], Language.INDONESIAN);
		langs.put(langStr[9], Language.ESTONIAN);
		langs.put(langStr[10], Language.FINNISH);
		langs.put(langStr[11], Language.FRENCH);
		langs.put(langStr[12], Language.HAITIAN_CREOLE);
		langs.put(langStr[13], Language.DUTCH);
		langs.put(langStr[14], Language.HEBREW);
		langs.put(langStr[15], Language.ENGLISH);
		langs.put(langStr[16], Language.SPANISH);
		langs.put(langStr[17], Language.SWEDISH);
		langs.put(langStr[18], Language.ITALIAN);
		langs.put(langStr[19], Language.JAPANESE);
		langs.put(langStr[20], Language.KOREAN);
		langs.put(langStr[21], Language.POLISH);
		langs.put(langStr[22], Language.LATVIAN);
		langs.put(langStr[23], Language.LITHUANIAN);
		langs.put(langStr[24], Language.HUNGARIAN);
		langs.put(langStr[25], Language.NORWEGIAN);
		langs.put(langStr[26], Language.PORTUGUESE);
		langs.put(langStr[27], Language.ROMANIAN);
		langs.put(langStr[28], Language.RUSSIAN);
		langs.put(langStr[29], Language.SLOVAK);
		langs.put(langStr[30], Language.SLOVENIAN);
		langs.put(langStr[31], Language.THAI);
		langs.put(langStr[32], Language.TURKISH);
		langs.put(langStr[33], Language.UKRAINIAN);
		langs.put(langStr[34], Language.VIETNAMESE);
		langs.put(langStr[35], Language.GREEK);
		
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, langStr);
		ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, langStr2);
	    m_spinnerIn.setAdapter(spinnerArrayAdapter);
	    m_spinnerOut.setAdapter(spinnerArrayAdapter2);
	    // Index 15 in langStr is English; index 31 in langStr2 is the Turkish entry, which is
	    // langStr[32].
	    m_spinnerIn.setSelection(15);
	    m_spinnerOut.setSelection(31);
	    m_spinnerIn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Looks the language up by the displayed item text rather than by position, so
				// each map key must match the adapter's string exactly.
				String lang = (String)m_spinnerIn.getItemAtPosition(position);
				from = langs.get(lang);
				m_buttonIn.setText(langStr[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
	    m_spinnerOut.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String lang = (String)m_spinnerOut.getItemAtPosition(position);
				to = langs.get(lang);
				// the target list has no "detect" entry, so it is shifted by one against langStr
				m_buttonOut.setText(langStr[position+1]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
	    // The buttons serve as the visible labels and open their spinner's dropdown when tapped;
	    // the spinner listeners then write the chosen name back onto the button.
	    m_buttonIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_spinnerIn.performClick();
			}
	    });
	    m_buttonIn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.dropdown_arrow), null);  
	    m_buttonOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				m_spinnerOut.performClick();
			}
	    });
	    m_buttonOut.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.dropdown_arrow), null);
	    // This must run before setClientVars so the credentials match the persisted index; on
	    // first launch the index defaults to 0.
	    SharedPreferences sp = getSharedPreferences("birimcevir", MODE_PRIVATE);
		String prefName = "selectedClientNo";
		selectedClient = sp.getInt(prefName, 0);
		setClientVars();
	}
	
	/**
	 * Advances to the next client, wrapping from 7 back to 0, and commits synchronously so the new
	 * index is stored before the retry task is built.
	 */
	public void changeClient() {
		SharedPreferences sp = getSharedPreferences("birimcevir", MODE_PRIVATE);
		String prefName = "selectedClientNo";
		SharedPreferences.Editor editor = sp.edit();
		selectedClient=(selectedClient+1)%clientSecrets.length;
		Shared.Log("translate", "new selected client : "+selectedClient);
		editor.putInt(prefName, selectedClient);
		editor.commit();
		setClientVars();
		
	}
	/**
	 * Derives the id from the index: index 0 uses the base id unchanged and any other index
	 * appends its number, so index 3 gives the base id followed by "3" together with
	 * clientSecrets[3].
	 */
	public void setClientVars(){
		clientId="YOUR_CLIENT_ID";
		if(selectedClient>0) clientId+=selectedClient;
		clientSecret=clientSecrets[selectedClient];
		Shared.Log("translate", "client changed: "+clientId);
	}
	/**
	 * Captures the current credentials and input text at click time; the View argument is not
	 * used.
	 */
	public void translate(View t) {
		new TranslateTask(clientId, clientSecret).execute(m_editTextInput.getText().toString());
		
	}

	public void clearField(View v) {
		m_editTextInput.setText("");
		m_textViewOutput.setText("");
	}
	
	public void back(View v) {
		finish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop forward to the shared tracker hooks so analytics sees this screen's
		// visible lifetime.
		Shared.TrackerOnStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Shared.TrackerOnStop(this);
	}
	
	
	/**
	 * The result array is [text, status], where status is "ok", "error1" for an exhausted quota,
	 * or "error100"/"error101" after an exception.
	 */
	public class TranslateTask extends AsyncTask<String, Integer, String[]> {

		// Constructor
		public TranslateTask(String clientId_pr, String clientSecret_pr) {
			// These setters are static on Translate, so the credentials apply to every later call
			// until the next task is constructed; setting them here, before execute, is what makes
			// a retry use the new client.
			Translate.setClientId(clientId_pr);
		    Translate.setClientSecret(clientSecret_pr);
		    Shared.Log("translate", "new translation with: " + clientId);
		}

		// Performing the translate in background
		@Override
		protected String[] doInBackground(String... params) {
		    String translatedText;
		    String [] ret;
			try {
				Shared.Log("translate", "using client: "+selectedClient+" id:"+clientId);
				// Uses the outer from and to fields as they are when the background work runs, not
				// as they were when the task was created.
				translatedText = Translate.execute(params[0], from, to);
				Shared.Log("translate", "res: " + translatedText);
				// A quota failure comes back as returned text rather than as an exception, so it
				// is recognized by its prefix and the "has zero balance" phrase, and then counted.
				if(translatedText.startsWith("TranslateApiException") & translatedText.contains("has zero balance")){
					Shared.Log("translate", "api translate limit, "+clientId);
					totalErrorCount++;
					ret = new String[] {translatedText, "error1"};
				}else
					ret = new String[] {translatedText, "ok"};
			} catch (Exception ex) {
				Shared.Log("translate", "exception: " + ex.getMessage());
				// Exceptions are not counted; they show the connection message only once
				// totalErrorCount exceeds 13 (8 secrets plus 5), and a generic error message
				// otherwise.
				if(totalErrorCount>clientSecrets.length+5) ret = new String[] {getResources().getString(R.string.ConnectionErrorMessage), "error100"};
				else ret = new String[] {getResources().getString(R.string.SomeErrorMessage), "error101"};
			}
		    return ret;
		}

		// Actions Before starting the translate
		@Override
		protected void onPreExecute() {
		    // The progress message stays visible through any retries, since only the final branch
		    // of onPostExecute overwrites it.
		    m_textViewOutput.setText(getResources().getString(R.string.TranslatingMessage));
		    m_buttonTranslate.setEnabled(false);
		    m_editTextInput.setEnabled(false);
		}

		// Return the translate results here
		@Override
		protected void onPostExecute(String[] result) {
		    // On "error1" the input and button stay disabled because the retry task keeps them
		    // that way; the retry starts a new task chain after the current task has finished.
		    // Once as many quota failures as there are clients have been counted, no retry follows
		    // and the connection message is shown.
		    if(result[1].equalsIgnoreCase("error1") && totalErrorCount < clientSecrets.length){
		    	// quota of the current client is used up: switch to the next one and retry
		    	changeClient();
		    	// Reads the same input text again; the new task's constructor installs the
		    	// credentials that changeClient has just chosen.
		    	new TranslateTask(clientId, clientSecret).execute(m_editTextInput.getText().toString());
		    }else{
		    	// With 8 secrets, the eighth counted quota failure lands here; for error1,
		    	// result[0] holds the raw service text, so it is replaced, while for any other
		    	// status result[0] is already the text to show.
		    	m_textViewOutput.setText(result[1].equalsIgnoreCase("error1") ? getResources().getString(R.string.ConnectionErrorMessage) : result[0]);
		    	m_editTextInput.setEnabled(true);
		    	m_buttonTranslate.setEnabled(true);
		    }
		}
	}

}
