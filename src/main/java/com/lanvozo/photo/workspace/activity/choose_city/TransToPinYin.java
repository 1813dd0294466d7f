package com.lanvozo.photo.workspace.activity.choose_city;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin without tones, e.g. "北京市" becomes "beijingshi". Characters that
 * are not Chinese are kept (lower-cased); spaces are dropped.
 */
public class TransToPinYin {

    private static Transliterator transliterator;

    private static synchronized Transliterator getTransliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    public String convertAll(String text) {
        if (text == null) {
            return "";
        }
        String latin = getTransliterator().transliterate(text);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < latin.length(); i++) {
            char c = latin.charAt(i);
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
