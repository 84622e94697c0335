/*
 * Pairs a language code with the name shown for it, and orders languages by that name; toString
 * returns the name, so a list widget that renders items with toString shows it.
 */
package com.ixlania.birimcevir.viewmodel;

import android.support.annotation.NonNull;

public class SupportedLanguage implements Comparable<SupportedLanguage> {
    private final String mLangCode;
    private final String mDisplayName;

    public SupportedLanguage(String langCode, String displayName) {
        mLangCode = langCode;
        mDisplayName = displayName;
    }

    public String getLangCode() {
        return mLangCode;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String toString() {
        return mDisplayName;
    }

    @Override
    public int compareTo(@NonNull SupportedLanguage another) {
        // Uses String.compareTo, so the order is by character code and case-sensitive, and a null
        // display name on either side throws.
        return mDisplayName.compareTo(another.getDisplayName());
    }
}
