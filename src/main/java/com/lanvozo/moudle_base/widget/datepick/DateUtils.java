package com.lanvozo.moudle_base.widget.datepick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings of the backend ("yyyy-MM-dd HH:mm:ss", or the date alone).
 */
public class DateUtils {

    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; anything else (null too) throws
     * ParseException.
     */
    public static Date parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("no date", 0);
        }
        String pattern = text.trim().length() > PATTERN_DATE.length() ? PATTERN_FULL : PATTERN_DATE;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format.parse(text.trim());
    }

    /**
     * "2025-03-09 10:00:00" gives "2025年03月09日"; a string that does not parse gives "".
     */
    public static String transformDateStrSimplifiedChinese(String text) {
        try {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parse(text));
        } catch (ParseException e) {
            return "";
        }
    }
}
