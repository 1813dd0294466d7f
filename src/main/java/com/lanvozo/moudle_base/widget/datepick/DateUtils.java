package com.lanvozo.moudle_base.widget.datepick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the server ("yyyy-MM-dd HH:mm:ss") to dates and to Chinese day texts.
 */
public class DateUtils {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Date parse(String text) throws ParseException {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(text);
    }

    /**
     * "2025-03-01 10:00:00" gives "2025年03月01日"; text that is not such a date gives "".
     */
    public static String transformDateStrSimplifiedChinese(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(parse(text));
        } catch (ParseException e) {
            return "";
        }
    }
}
