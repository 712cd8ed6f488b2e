/*
 * Classifies single characters by Unicode block for search handling: one helper recognizes the CJK
 * ideograph blocks and the other recognizes Bopomofo characters plus a few separators, and a
 * public constant caps the number of search results. Both helpers look up the block once per
 * character and compare it by identity, logging and returning false if anything is thrown.
 */
package com.android.emailcommon.utility;

import android.util.Log;

public class SearchUtility {

    /**
     * Cap on search results, shared as a public constant.
     */
    public static final int MAX_SEARCH_RESULTS = 100;

    /**
     * True only when the character falls in one of the five unified or compatibility CJK ideograph
     * blocks; a character outside any block yields a null block and falls through to false.
     */
    private static boolean isCJK(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        try {
            if ((unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)) {
                return true;
            }
        } catch (Exception e) {
            Log.e("Email", "Unable to filter these unicode blocks: " + e);
        }
        return false;
    }

    /**
     * Also accepts the spacing modifier letters block and the literal characters '_' and '-', so
     * 'ㄅ', '-' and '_' return true while 'a' returns false.
     */
    public static boolean isBopomofoPhonetic(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        try {
            if ((unicodeBlock == Character.UnicodeBlock.BOPOMOFO) ||
                    (unicodeBlock == Character.UnicodeBlock.SPACING_MODIFIER_LETTERS) ||
                    (c == '_') || (c == '-')) {
                return true;
            }
        } catch (Exception e) {
            Log.e("Email", "Unable to filter these unicode blocks: " + e);
        }
        return false;
    }
}
