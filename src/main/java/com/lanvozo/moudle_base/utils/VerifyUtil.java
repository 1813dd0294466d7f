package com.lanvozo.moudle_base.utils;

/**
 * Input checks.
 */
public class VerifyUtil {

    /**
     * True for null, "" and text of blanks only, and for the literal "null" a server may send.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }
}
