/*
 * Lists the app's supported languages and switches to the one tapped. Each code from the
 * supported_languages_codes array is matched against the device's available locales by exact
 * Locale.toString() text, so a code with no matching locale is left out. Each match is named in
 * the current UI locale. The list is sorted by SupportedLanguage's natural order and shown with
 * the current language checked, and a tap calls setLanguage and closes the screen.
 */
package com.ixlania.birimcevir;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.ixlania.birimcevir.viewmodel.SupportedLanguage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageSettingsActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_settings);

        setTitle(getString(R.string.language_settings));

        String[] supportedLanguages = getResources().getStringArray(R.array.supported_languages_codes);
        Locale[] locales = Locale.getAvailableLocales();
        List<SupportedLanguage> countries = new ArrayList<>();

        for (Locale locale : locales) {
            for (String l: supportedLanguages) {
                // An exact match means a code such as "en" matches only the plain language locale
                // and not "en_US"; a code repeated in the array would be added twice.
                if (l.equals(locale.toString())) {
                    countries.add(new SupportedLanguage(l, locale.getDisplayName(getLocale())));
                }
            }
        }
        Collections.sort(countries);

        ListView listView = (ListView) findViewById(R.id.list);
        // ArrayAdapter fills checked_tv with each item's toString text.
        ArrayAdapter<SupportedLanguage> adapter = new ArrayAdapter<SupportedLanguage>(this, R.layout.language_row, R.id.checked_tv, countries);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setLanguage(((SupportedLanguage)parent.getAdapter().getItem(position)).getLangCode());
                finish();
            }
        });

        // Checks the row whose code equals getLanguage(); if the current language is not listed,
        // no row is checked.
        for (SupportedLanguage l: countries) {
            if (getLanguage().equals(l.getLangCode())) {
                listView.setItemChecked(countries.indexOf(l), true);
            }
        }
    }
}
