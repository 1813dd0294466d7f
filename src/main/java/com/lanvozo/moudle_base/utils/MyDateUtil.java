/*
 * Converts between Date objects, epoch values and date strings in a fixed set of patterns, and
 * answers same-day, same-year and ordering questions about them. Most string converters parse the
 * input with one pattern field, usually DATE_PATTERN_FULL, then re-format the Date with another
 * through getDateStr, returning an empty string when parsing fails. getTimeSegment and
 * getTimeSegmentSimple build range text by chaining these converters. Each call creates its own
 * SimpleDateFormat in the default locale and time zone, so calls share no formatter. The pattern
 * fields are public and non-final, and the methods read them at call time.
 */
package com.lanvozo.moudle_base.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

/**
 * 时间转换工具类接口，主要用于日期格式转换
 */
public class MyDateUtil {

    /**
     * These patterns are read when each method runs, so reassigning a field changes the output of
     * every method that uses it.
     */
    public static String DATE_PATTERN_YEAR_MONTH_DAY_TEXT = "yyyy年MM月dd日";
    public static String DATE_PATTERN_YEAR_MONTH_DAYS = "MM月dd日";
    //全日期
    public static String DATE_PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    //年日期
    public static String DATE_PATTERN_YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static String DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_MIAO = "yyyy.MM.dd HH:mm:ss";
    /**
     * Hour letter H is unpadded, so hour 9 formats as 9:30, while parsing accepts either one or
     * two hour digits.
     */
    public static String DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_DIAN = "yyyy.MM.dd H:mm";
    public static String DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy-MM-dd HH:mm";

    public static String DATE_PATTERN_MONTH_DAY_TEXT = "MM月dd号";
    public static String DATE_PATTERN_MONTH_DAY = "MM/dd";
    public static String DATE_PATTERN_HOUR_MINUTE = "H:mm";


    /**
     * 获取指定日期的月份名称
     *
     * @param date 日期
     * @return String
     */
    public static String chineseMonth(Date date) {
        // MMMM gives the full month name in the default locale, so the text depends on the device
        // language.
        SimpleDateFormat format = new SimpleDateFormat("MMMM");
        return format.format(date);
    }

    /**
     * 指定日期的日和月
     *
     * @param time 日期
     * @return
     */
    public static String chineseDayWithMonth(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return format.format(time);
    }

    /**
     * 获取指定日期的日
     *
     * @param time 日期
     * @return
     */
    public static String dayOfMonth(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(time);
    }

    /**
     * 获取指定指定日期的结束时间
     *
     * @param date {@link Date}
     * @return {@link Date}
     * @throws RuntimeException date is null
     */
    public static Date getEndTimeOfDate(Date date) {
        // Keeps the calendar day in the default time zone and sets the clock to 23:59:59.999, the
        // last millisecond of that day; for example 2016-08-17 09:30 becomes 2016-08-17
        // 23:59:59.999.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * 获取指定日期的开始时间
     *
     * @param date {@link Date}
     * @return {@link Date}
     * @throws RuntimeException date is null
     */
    public static Date getStartTimeOfDate(Date date) {
        // Same day, clock set to 00:00:00.000; for example 2016-08-17 09:30 becomes 2016-08-17
        // 00:00:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 将时间字符串转换成Data类型
     *
     * @param time 日期字符串
     * @return Data类型时间
     */
    public static Date convertStr2Date(String time) {
        // A ParseException is swallowed and null is returned, which getStartHourOfDate(Date) then
        // turns into a null result; text after the seconds is ignored by parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date convertStr2DateByDian(String time) {
        // Parses the dotted form such as 2016.08.17 9:30 and returns null when the text does not
        // match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_DIAN);

        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取开始小时
     *
     * @param date
     * @return
     */
    public static String getStartHourOfDate(Date date) {
        // Null input gives null; otherwise minutes, seconds and milliseconds are zeroed, so
        // 2016-08-17 09:30:15 gives "2016-08-17 09:00:00".
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return getDateStr(calendar.getTime());
    }

    /**
     * 截取开始小时
     *
     * @param date
     * @return
     */
    public static String getStartHourOfDate(String date) {
        // Null or empty text gives "" rather than null, while non-empty text that fails to parse
        // reaches the Date overload as null and comes back null.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return getStartHourOfDate(convertStr2Date(date));
    }

    /**
     * Function: 完整的Date转日期时间字符串
     *
     * @param data
     * @return
     */
    public static String getDateStr(Date data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        return simpleDateFormat.format(data);
    }

    /**
     * Function: 按指定格式将Date转日期时间字符串
     *
     * @param data
     * @return
     */
    public static String getDateStr(Date data, SimpleDateFormat simpleDateFormat) {
        // The caller's formatter is used directly; SimpleDateFormat is not thread-safe, so one
        // instance shared between threads needs outside locking.
        return simpleDateFormat.format(data);
    }

    /**
     * 时间格式转换：将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"MM/dd"格式的时间
     *
     * @param data 时间字符串
     * @return 转换的时间字符串
     */
    public static String getDay(String data) {
        // Parses the full pattern and re-formats as MM/dd, so 2016-08-17 09:30:00 gives 08/17; any
        // exception, including null or unparseable input, is caught and yields "".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_MONTH_DAY));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * 时间格式转换：将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"MM月dd号"格式的时间
     * 例如：转换前：2016-08-17 09:30:00，转换后：08月17号
     *
     * @param data
     * @return
     */
    public static String getDayText(String data) {
        // Same parse-then-format steps as getDay, only with the MM月dd号 output pattern; failures
        // give "".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_MONTH_DAY_TEXT));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * Input here is the 年月日 text form rather than the full pattern: 2016年08月17日 becomes 08月17日,
     * and getLatestArticleTime uses this for dates earlier in the current year.
     */
    public static String getDayTexts(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_TEXT);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAYS));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * 时间格式转换：将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"yyyy-MM-dd"格式的时间
     * 例如：转换前：2016-08-17 09:30:00，转换后：2016-08-17
     *
     * @param data 转换前日期
     * @return 转换后日期
     */
    public static String getYearMonthDay(String data) {
        // getTimeSegment uses this for the date part when both ends fall on the same day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * time is in seconds and is multiplied by 1000 to get milliseconds, so 1,000 becomes 1,000,000
     * ms; calls are serialized on the class lock.
     */
    public static synchronized String timeStamp2Date(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_TEXT);
        return getDateStr(new Date(time * 1000), sdf);
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"yyyy年MM月dd日"格式的时间
     * 例如：转换前：2016-08-17 09:30:00，转换后：2016年08月17日
     *
     * @param data
     * @return
     */
    public static String getMonthDayByChinese(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_TEXT));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * 时间格式转换：将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"yyyy-MM-dd HH:mm"
     * 例如：转换前：2016-08-17 09:30:00，转换后：2016-08-17 09:30
     *
     * @return 转换后日期
     */
    public static String getYearMonthDayHourMinute(String data) {
        // Null or empty input returns "" at once; getTimeSegment uses this for both ends when they
        // fall on different days.
        if (TextUtils.isEmpty(data)) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * 时间格式转换：将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"H:mm"
     * 例如：转换前：2016-08-17 09:30:00，转换后：9:30
     *
     * @return 转换后日期
     */
    public static String getHour(String data) {
        // Because H is unpadded, 09:30:00 gives 9:30 while 14:05:00 gives 14:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_HOUR_MINUTE));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * 时间格式转换：将"yyyy.MM.dd H:mm"格式的时间转换为"H:mm"
     * 例如：转换前：2016.08.17 9:30，转换后：9:30
     *
     * @return 转换后日期
     */
    public static String getHourByDian(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_DIAN);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_HOUR_MINUTE));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }


    /**
     * 判断是不是同一天
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean isSameDay(String startTime, String endTime) {
        // Both times are reduced to yyyy-MM-dd text, so time of day is ignored: 2016-08-17
        // 00:10:00 and 2016-08-17 23:50:00 give true. Any parse failure, null included, gives
        // false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY);
        try {
            Date date1 = simpleDateFormat.parse(startTime);
            Date date2 = simpleDateFormat.parse(endTime);
            String time1 = dateFormat.format(date1);
            String time2 = dateFormat.format(date2);
            return time1.equals(time2);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 得到日期范围段
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getTimeSegment(String startTime, String endTime) {
        // Same day gives the date once and two hours, for example "2016-08-17 9:30 - 11:00";
        // otherwise both full minutes, for example "2016-08-17 09:30 - 2016-08-18 10:00".
        // Unparseable input fails isSameDay and takes the second branch, where each bad end
        // becomes "".
        StringBuffer stringBuffer = new StringBuffer();
        if (isSameDay(startTime, endTime)) {
            stringBuffer.append(getYearMonthDay(startTime));
            stringBuffer.append(" ");
            stringBuffer.append(getHour(startTime));
            stringBuffer.append(" - ");
            stringBuffer.append(getHour(endTime));
        } else {
            stringBuffer.append(getYearMonthDayHourMinute(startTime));
            stringBuffer.append(" - ");
            stringBuffer.append(getYearMonthDayHourMinute(endTime));
        }

        return stringBuffer.toString();
    }

    /**
     * 得到简化的日期范围段
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getTimeSegmentSimple(String startTime, String endTime) {
        // Day equality is not checked here: the start always takes the dotted date-and-minute form
        // and the end only its hour, for example "2016.08.17 9:30 - 11:00".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getYearMonthDayHourMinuteByDian(startTime));
        stringBuffer.append(" - ");
        stringBuffer.append(getHour(endTime));
        return stringBuffer.toString();
    }

    /**
     * Full pattern to dotted form, so 2016-08-17 09:30:00 gives 2016.08.17 9:30; null or empty
     * input gives "".
     */
    public static String getYearMonthDayHourMinuteByDian(String data) {

        if (TextUtils.isEmpty(data)) return "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_DIAN));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * milSecond is epoch milliseconds as decimal text; null or non-numeric text makes parseLong
     * throw, and the catch returns "--" instead of the "" the other converters use.
     */
    public static String getDateToString(String milSecond) {
        try {
            long timeL = Long.parseLong(milSecond);
            Date date = new Date(timeL);
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_MIAO);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "--";
    }

    /**
     * Dotted input to the full pattern with seconds set to 00, so 2016.08.17 9:30 gives 2016-08-17
     * 09:30:00; this reverses getYearMonthDayHourMinuteByDian.
     */
    public static String getYearMonthDayHourMinuteByHeng(String data) {

        if (TextUtils.isEmpty(data)) return "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_DIAN);
        String dataStr = null;
        try {
            dataStr = simpleDateFormat.parse(data).toString();
            dataStr = getDateStr(simpleDateFormat.parse(data), new SimpleDateFormat(DATE_PATTERN_FULL));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return dataStr;
    }

    /**
     * Only the minute is set to 59, while hour and seconds stay as they are, so 09:30:15 gives
     * 2016-08-17 09:59:15.
     */
    public static String getNextHourDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int minute = 59;
        cal.set(Calendar.MINUTE, minute);
        SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN_FULL);
        return f.format(cal.getTime());
    }

    /**
     * Calendar is lenient by default, so hour 23 plus one rolls over to the next day: 2016-08-17
     * 23:40 gives 2016.08.18 0:40.
     */
    public static String getNextHourDateByDian(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        cal.set(Calendar.HOUR_OF_DAY, ++hour);
        SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN_YEAR_MONTH_DAY_HOUR_MINUTE_DIAN);
        return f.format(cal.getTime());
    }

    /**
     * Returns a new TreeSet in descending string order; for zero-padded patterns such as
     * yyyy-MM-dd HH:mm:ss that puts the newest first. Equal strings collapse into one entry.
     */
    public static Set<String> sortDate(Set<String> orderTime) {
        TreeSet<String> desTimes = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });
        desTimes.addAll(orderTime);
        return desTimes;

    }

    /**
     * 日期比较大小。
     */
    public static String compareDate(String sDate, String endDate, boolean isEnd) {
        // isEnd true returns the earlier time and false the later; equal times or a parse failure
        // fall through to sDate. For example sDate 2016-08-18 00:00:00, endDate 2016-08-17
        // 00:00:00 and isEnd true return endDate.
        DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_FULL);
        try {
            Date date1 = dateFormat.parse(sDate);
            Date date2 = dateFormat.parse(endDate);
            if (date1.getTime() > date2.getTime()) {//date1更大
                if (isEnd) {
                    return endDate;
                } else {
                    return sDate;
                }
            } else if (date1.getTime() < date2.getTime()) {//date2更大
                if (isEnd) {
                    return sDate;
                } else {
                    return endDate;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sDate;
    }


    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getCurrentTime() {
        // Only the date of the current moment, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Unparseable input comes back unchanged. Compared with the device date, the same day gives
     * 今天, one day earlier in the same year gives 昨天, and other dates this year are shortened
     * through getDayTexts. 31 December seen on 1 January is not 昨天, because sameYearDays returns
     * -1 across years.
     */
    public static String getLatestArticleTime(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date serverTime = null;
        try {
            serverTime = sdf.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }
        Date d1 = new Date();
        Calendar cd_d1 = Calendar.getInstance();
        Calendar cd_serverTime = Calendar.getInstance();
        cd_d1.setTime(d1);
        cd_serverTime.setTime(serverTime);

        if (isSameDay(d1, serverTime)) {
            return "今天";
        } else if (sameYearDays(d1, serverTime) == 1)
            return "昨天";
        else if (isSameYear(d1, serverTime))
            return getDayTexts(currentTime);
        return currentTime;
    }


    /**
     * Compares YEAR fields in the default time zone.
     */
    public static boolean isSameYear(Date d1, Date d2) {
        Calendar cd_d1 = Calendar.getInstance();
        Calendar cd_d2 = Calendar.getInstance();
        cd_d1.setTime(d1);
        cd_d2.setTime(d2);
        return cd_d1.get(Calendar.YEAR) == cd_d2.get(Calendar.YEAR);
    }

    /**
     * Both the year and the day-of-year must match, so the time of day is ignored.
     */
    public static boolean isSameDay(Date d1, Date d2) {
        Calendar cd_d1 = Calendar.getInstance();
        Calendar cd_d2 = Calendar.getInstance();
        cd_d1.setTime(d1);
        cd_d2.setTime(d2);
        return cd_d1.get(Calendar.YEAR) == cd_d2.get(Calendar.YEAR)
                && cd_d1.get(Calendar.DAY_OF_YEAR) == cd_d2.get(Calendar.DAY_OF_YEAR);

    }

    /**
     * Returns d1's day-of-year minus d2's when the years match, otherwise -1. Aug 17 and Aug 16
     * give 1, but Aug 16 and Aug 17 also give -1, so -1 does not only mean a different year.
     */
    public static int sameYearDays(Date d1, Date d2) {
        Calendar cd_d1 = Calendar.getInstance();
        Calendar cd_d2 = Calendar.getInstance();
        cd_d1.setTime(d1);
        cd_d2.setTime(d2);
        return isSameYear(d1, d2)
                ? cd_d1.get(Calendar.DAY_OF_YEAR) - cd_d2.get(Calendar.DAY_OF_YEAR) : -1;
    }

    /**
     * 比较时间大小
     *
     * @param start yyyy-MM-dd格式的日期
     * @param end   yyyy-MM-dd格式的日期
     * @return
     */
    public static boolean isDate2Bigger(String start, String end) {
        // Only start empty gives true, only end empty gives false, and both empty gives true.
        // Otherwise true when end is on or after start, so equal dates count as bigger, and a
        // parse failure gives false.
        if (TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) return true;
        if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) return false;
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) return true;
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(start);
            dt2 = format.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else {
            isBigger = true;
        }
        return isBigger;
    }
}
