/*
 * Static helpers for converting between epoch milliseconds, Date objects and formatted strings,
 * for rendering durations as clock text or Chinese hour and minute text, and for day, week and
 * month calculations. Formatters and calendars are created inside each call and never stored in
 * fields, so calls share no mutable state. The string-to-string helpers mostly parse with the
 * minute-precision pattern and then reformat with another pattern. Parse failures are handled per
 * method: some return "time-error" or an empty string, some fall back to the current time, and
 * some return 0. Formatting and day comparisons use the device's default time zone unless a zone
 * is set explicitly.
 */
package com.lanvozo.moudle_base.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间日期处理工具类
 */
public class DateUtil {
    /**
     * Millisecond lengths of a second, minute and hour, used by millisToStringShort to split a
     * duration into its parts.
     */
    public static final long DATE_SEC = 1000;
    public static final long DATE_MIN = 60 * DATE_SEC;
    public static final long TIME_UNIT = 60;
    public static final long DATE_HOUR = 60 * DATE_MIN;

    public static final String DATE_FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Minute-precision input pattern shared by the string reformatting helpers and
     * dateDiffSeconds; text with trailing seconds still parses because parse(String) ignores
     * unparsed trailing characters, so the seconds are dropped.
     */
    public static final String pattern = "yyyy-MM-dd HH:mm";
    public static final String pattern_only_year="yyyy-MM-dd";
    public static final String pattern_only_year2="yyyy.MM.dd";
    public static final String pattern_only_month_and_day="MM-dd";
    public static final String pattern_only_month_and_day2="MM.dd";

    /**
     * 获取时分
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }
    /**
     * 获取时分秒
     *
     * @param longDate
     * @return
     */
    public static String getTime(long longDate) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(longDate));
    }
    /**
     * 获取时分
     *
     * @param longDates
     * @return
     */
    public static String getTimeSS(long longDates) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(longDates));
    }

    public static String getDateUsually(long date) {
        return getDateWithPattern(date, pattern_only_year2);
    }


    public static String getDateWithPattern(long longDate, String pattern) {
        // The millis are rendered in the device's default time zone, so the same value shows
        // different clock times on devices in different zones.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(longDate));
    }


    public static String getDate(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat(
                pattern_only_year, Locale.CHINA).format(date);
    }

    /**
     * 使用指定格式将String 转化成Date对象
     *
     * @param format     yyyyMMddHHmm
     * @param dateString 具体的日期时间字符串
     * @return
     */
    public static Date formatString2Date(String dateString, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        try {
            // A failed parse yields the current moment rather than an exception, so callers cannot
            // tell it apart from a real "now".
            return simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * 使用指定格式将date 转化成String对象
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate2String(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取日期
     *
     * @param date
     * @return
     */
    public static String getDateMMdd(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }

    public static String getDateWithoutSecondsFormat(Date date) {
        return new SimpleDateFormat(DateUtil.pattern, Locale.CHINA).format(date);
    }

    public static String getDateWithoutSecondsFormat2(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(date);
    }

    public static String getDateByFormat(Date date) {
        return new SimpleDateFormat(DATE_FULL_FORMAT, Locale.CHINA).format(date);
    }

    public static String getDateByFormat(Date date, String type) {
        return new SimpleDateFormat(type, Locale.CHINA).format(date);
    }

    public static String getDateByFormatYMHHMS(Date date) {
        // Produces a 14-digit stamp with no separators, the shape that compareTimeInner expects
        // for its first two arguments.
        return new SimpleDateFormat(DATE_FULL_Y_M_H_H_M_S, Locale.CHINA).format(date);
    }

    public static final String DATE_FULL_Y_M_H_H_M_S = "yyyyMMddHHmmss";

    /**
     * 北京时间转伦敦时间
     *
     * @return
     */
    public static String getDateToLunDunTime(Date date) {
        //时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FULL_FORMAT);
        //时区定义并进行时间获取
        TimeZone gmtZone = TimeZone.getTimeZone("UTC0");
        // Setting this zone in place of the default makes the same instant render as clock time in
        // the zone returned for the "UTC0" ID.
        sdf.setTimeZone(gmtZone);
        //时间格式化
        return sdf.format(date);
    }

    /*
    北京时间转伦敦时间
     */
    public static long getBeiJinToLunDun(long bjTime) {
        // The text formatted in the other zone is parsed back in the default zone, so the result
        // differs from bjTime by the gap between the two zones' offsets; milliseconds are lost
        // because DATE_FULL_FORMAT stops at seconds.
        return getStringDate(getDateToLunDunTime(new Date(bjTime))).getTime();
    }

    /**
     * 时间转化字符串时间
     *
     * @param seconds
     * @return
     * <p>
     * 超过99:59:59后显示99:59:59
     */
    public static String secToTime(int seconds) {
        String timeStr = null;
        int hour;
        int minute;
        int second;
        // Zero and negative inputs both give all zeros.
        if (seconds <= 0) {
            return "00:00:00";
        } else {
            // Example: 3725 seconds gives 62 minutes, so the else branch computes hour 1, minute 2
            // and second 3725-3600-120=5, which yields "01:02:05". An input of 59 stays in this
            // branch and yields "00:00:59".
            minute = seconds / 60;
            if (minute < 60) {
                second = seconds % 60;
                timeStr = unitFormat(0) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Any input of 360000 seconds (100 hours) or more is clamped to the largest
                // display value.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * 秒数转化字符串时间
     *
     * @param seconds 秒数
     * @return
     * <p>
     * 超过99:59:59后显示99:59:59
     */
    public static String secToTime(long seconds) {
        // Same algorithm as the int overload, for durations beyond int range; such large values
        // always hit the 99-hour clamp.
        String timeStr = null;
        long hour;
        long minute;
        long second;
        if (seconds <= 0) {
            return "00:00:00";
        } else {
            minute = seconds / 60;
            if (minute < 60) {
                second = seconds % 60;
                timeStr = unitFormat(0L) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String getTimeString(long seconds) {
        // Keeps secToTime's zero padding and drops the seconds, so 3725 becomes "01小时02分钟" and 30
        // becomes "00小时00分钟", while zero or negative input gives the unpadded "0小时0分钟".
        String timeStr = secToTime(seconds);
        if (TextUtils.equals(timeStr, "00:00:00")) {
            return "0小时0分钟";
        } else {
            String timeStrs[] = timeStr.split(":");
            return timeStrs[0] + "小时" + timeStrs[1] + "分钟";
        }
    }

    public static String getTimeString2(long milliSeconds) {
        // Anything below one second, including zero and negative values, is reported as one
        // second.
        if (milliSeconds < 1000) {
            return "1秒";
        }
        String timeStr = secToTime(milliSeconds / 1000);
        if (TextUtils.equals(timeStr, "00:00:00")) {
            return "0小时0分钟";
        } else {
            String timeStrs[] = timeStr.split(":");
            // parseInt removes the padding that secToTime added, so the text built below has no
            // leading zeros.
            int hour = Integer.parseInt(timeStrs[0]);
            int minute = Integer.parseInt(timeStrs[1]);
            int second = Integer.parseInt(timeStrs[2]);
            // secToTime caps hours at 99, so the day form tops out at "4天3小时59分钟", and exactly 24
            // hours falls to the else branch as "24小时0分钟". Example: 90061000 ms is 90061 s, or
            // 25:01:01, which gives "1天1小时1分钟".
            if (hour > 24) {
                return hour / 24 + "天" + hour % 24 + "小时" + minute + "分钟";

            } else {
                // Durations under a minute are rounded up to one minute. Otherwise seconds are
                // discarded, so 1 h 0 min 30 s reads "1小时0分钟".
                if (hour == 0 && minute == 0 && second > 0) {
                    return 1 + "分钟";
                } else if (hour == 0 && minute > 0) {
                    return minute + "分钟";
                } else {
                    return hour + "小时" + minute + "分钟";
                }
            }
        }
    }

    /**
     * 格式化
     *
     * @param time
     * @return
     */
    public static String unitFormat(int time) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; negative values and values of 10 or more pass through as
        // plain decimal, e.g. 7 gives "07", -3 gives "-3" and 123 gives "123".
        if (time >= 0 && time < 10) {
            retStr = "0" + Integer.toString(time);
        } else {
            retStr = "" + time;
        }
        return retStr;
    }

    public static String unitFormat(long time) {
        String retStr = null;
        if (time >= 0 && time < 10) {
            retStr = "0" + Long.toString(time);
        } else {
            retStr = "" + time;
        }
        return retStr;
    }

    /**
     * 逆向解析日期字符串
     */
    public static Date parseStrToDate(String timeStr, String timeFromat) throws Exception {
        // Any failure, including a pattern that SimpleDateFormat rejects, is rethrown as a plain
        // Exception with a fixed message and no attached cause.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFromat, Locale.CHINA);
            return dateFormat.parse(timeStr);
        } catch (Exception ex) {
            throw new Exception("error to parse date");
        }
    }

    /**
     * 时间处理
     *
     * @param date
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @param msecond
     * @return
     */
    public static Date addDate(Date date, int year, int month, int day, int hour, int minute,
                               int second, int msecond) {
        // Fields are added from year down to millisecond, and each add normalises the date before
        // the next one. For example, adding a month to the 31st lands on the last day of a shorter
        // next month, and the day offset then counts from there.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.YEAR, year);
        c.add(Calendar.MONTH, month);
        c.add(Calendar.DAY_OF_MONTH, day);
        c.add(Calendar.HOUR, hour);
        c.add(Calendar.MINUTE, minute);
        c.add(Calendar.SECOND, second);
        c.add(Calendar.MILLISECOND, msecond);
        return c.getTime();
    }

    /**
     * 在日期上增加指定天数
     */
    public static Date addDate(Date date, int day) {
        // Negative day values move the date backwards.
        return addDate(date, 0, 0, day, 0, 0, 0, 0);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if ((date1 == null) || (date2 == null)) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // Both Calendars come from getInstance, so two instants that fall on the same local day in
        // the default zone compare equal.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if ((cal1 == null) || (cal2 == null)) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // This compares calendar days, each in its own Calendar's zone.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)) && (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) && (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * 指定格式 dateFormatString格式：yyyy-MM-dd
     *
     * @param date
     * @return
     */
    public static String getFormatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return dateFormat.format(date);
    }

    /**
     * 格式化
     * dateFormatString格式：yyyy年mm月dd日
     */
    public static String getFormatDateNewStyle(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return dateFormat.format(date);
    }

    public static String getDateWithOutSeconds(String timeStr) {
        // Parses and reformats with the same minute pattern, so text that carries seconds comes
        // back without them; unparseable text gives "time-error".
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }
        SimpleDateFormat SDF = new SimpleDateFormat(DateUtil.pattern, Locale.CHINA);
        return SDF.format(date);
    }

    public static String getDateWithOutSecondsAndYear(String timeStr) {
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }
        // Same parse as getDateWithOutSeconds, but the output also leaves out the year.
        SimpleDateFormat SDF = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);//去年份时间
        return SDF.format(date);
    }

    /**
     * 指定格式 dateFormatHourString格式：HH:mm
     *
     * @param date
     * @return
     */
    public static String getFormatDateHour(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return dateFormat.format(date);
    }

    public static String getDateWithMonth(String timeStr) {
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }
        // Uses the same minute-pattern parse, then keeps only month and day separated by a slash.
        SimpleDateFormat SDF = new SimpleDateFormat("MM/dd", Locale.CHINA);//去年份时间
        return SDF.format(date);
    }

    public static String getDateWithMonthDay(String timeStr) {
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }
        SimpleDateFormat SDF = new SimpleDateFormat("MM.dd", Locale.CHINA);//去年份时间
        return SDF.format(date);
    }

    public static String getDateWithYearMonthDay(String timeStr) {
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }

        // Reduces the parsed minute-precision text to year, month and day with dashes.
        return formatDate2String(date,pattern_only_year);
    }

    public static String getDateWithYearMonthDay(String timeStr, String DateFormat) {
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }
        // The output pattern comes from the caller, but the input must still match the minute
        // pattern.
        SimpleDateFormat SDF = new SimpleDateFormat(DateFormat, Locale.CHINA);
        return SDF.format(date);
    }

    public static String getStringDate(String timeStr, String inPattern, String outPattern) {
        Date date = null;
        try {
            // Unlike the other reformatting helpers, this one lets the caller choose the input
            // pattern too; a parse failure gives "time-error".
            date = parseStrToDate(timeStr, inPattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }

        return formatDate2String(date,outPattern);
    }

    public static String getDateWithYearMonthDay2(String timeStr) {
        Date date = null;
        try {
            date = parseStrToDate(timeStr, DateUtil.pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return "time-error";
        }
        SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return SDF.format(date);
    }


    public static String getWeekOfDate(Date date) {
        String[] weekDaysCode = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // starting at 星期日.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek < 0) {
            intWeek = 0;
        }
        return weekDaysCode[intWeek];
    }

    /**
     * 年-月（月份从1开始）
     */
    public static String getDateMonth(Calendar date) {
        // The month is not zero-padded, so the third month gives "year-3" and the tenth gives
        // "year-10".
        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1);
    }


    /**
     * 时间差 -单位毫秒
     *
     * @param str1
     * @param str2
     * @param DateFormat
     * @return
     */
    public static long dateDiffMillis(String str1, String str2, String DateFormat) {
        SimpleDateFormat df = new SimpleDateFormat(DateFormat, Locale.CHINA);
        long time1 = 0;
        long time2 = 0;
        // If str1 fails to parse, both values stay 0 and the result is 0; if only str2 fails,
        // time1 is kept and the result is str1's epoch millis.
        try {// 获得两个时间的毫秒时间差异
            time1 = df.parse(str1).getTime();
            time2 = df.parse(str2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The absolute value makes the argument order irrelevant.
        return Math.abs(time2 - time1);
    }

    /**
     * 时间差 -单位小时
     *
     * @param str1
     * @param str2
     * @param DateFormat
     * @return
     */
    public static long dateDiffHourS(String str1, String str2, String DateFormat) {
        SimpleDateFormat df = new SimpleDateFormat(DateFormat, Locale.CHINA);
        long time1 = 0;
        long time2 = 0;
        try {// 获得两个时间的毫秒时间差异
            time1 = df.parse(str1).getTime();
            time2 = df.parse(str2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result truncates, so a gap of 1 h 59 min returns 1. Parse failures fall back the
        // same way as in dateDiffMillis.
        long sec = Math.abs(time2 - time1) / 1000;// 算出差多少秒
        long min = sec / 60;// 算出差多少分
        return min / 60;// 算出差多少小时
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                DATE_FULL_FORMAT, Locale.CHINA);
        return formatter.format(currentTime);
    }

    public static Date getStringDate2(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                DateUtil.pattern, Locale.CHINA);
        // Starts as the current time, so a parse failure returns now rather than null;
        // getStringDate and getStandardDate below fall back the same way.
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date getStringDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FULL_FORMAT,Locale.CHINA);
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date getStandardDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        Date date = new Date();
        try {
            date = formatter.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getCurrentStringDate(String pattern) {
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        return formatter.format(currentDate);
    }

    /**
     * 时间差 -单位毫秒（精确到分钟）
     *
     * @param StartDate
     * @param phStartDate
     * @return
     */
    public static long dateDiffSeconds(Date StartDate, Date phStartDate) {
        // Both dates are first cut to whole minutes, so the result is always a multiple of 60000.
        // For example, 10:00:59 and 10:01:00 give 60000, while 10:00:00 and 10:00:59 give 0.
        String str1 = getDateWithoutSecondsFormat(StartDate);
        String str2 = getDateWithoutSecondsFormat(phStartDate);
        return dateDiffMillis(str1, str2, DateUtil.pattern);
    }

    public static long stringToLong(String strTime, String formatType) {
        Date date = null;
        try {
            date = DateUtil.parseStrToDate(strTime, formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure leaves date null, and that is reported as 0 rather than as an error.
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeStr(long timeStamp) {
        // A timestamp of 0 means no time and gives an empty string.
        if (timeStamp == 0)    return "";
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(1l * timeStamp);
        Date d = target.getTime();
        Calendar now = Calendar.getInstance();
        // The later sets override these 23:59 values, so now ends up at midnight at the start of
        // today in the default zone.
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        Calendar target_before = (Calendar) now.clone();
        // before is strict, so a timestamp exactly at a midnight boundary falls into the next
        // older bucket. Anything after today's midnight, including future times, shows as HH:mm.
        if (target_before.before(target)) return new SimpleDateFormat("HH:mm").format(d);
        target_before.add(Calendar.DAY_OF_MONTH, -1);
        if (target_before.before(target)) return "昨天";
        // From yesterday's midnight the boundary moves back five more days, so the five days
        // before yesterday show a weekday name. For example, if today is Wednesday, a timestamp on
        // the previous Monday afternoon shows 星期一.
        target_before.add(Calendar.DAY_OF_MONTH, -5);
        if (target_before.before(target))
            return getWeekDayStr(target.get(Calendar.DAY_OF_WEEK));
        target_before.set(Calendar.DAY_OF_MONTH, 1);
        target_before.set(Calendar.MONTH, 0);
        // Older timestamps show year/month/day without zero padding; the month is shifted from
        // Calendar's zero-based value.
        return "" + target.get(Calendar.YEAR) + "/" + (target.get(Calendar.MONTH) + 1) + "/" + target.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean compareTimeLatter(String time1, String time2) {
        // Removing dashes, colons and spaces turns a formatted timestamp into a plain number. The
        // numeric order matches time order only when both strings use the same fields at the same
        // widths, and any other character makes Long.valueOf throw NumberFormatException.
        String time11 = time1.replaceAll("-", "");
        time11 = time11.replaceAll(":", "");
        time11 = time11.replaceAll(" ", "");
        String time22 = time2.replaceAll("-", "");
        time22 = time22.replaceAll(":", "");
        time22 = time22.replaceAll(" ", "");

        Long lt1 = Long.valueOf(time11.trim());
        Long lt2 = Long.valueOf(time22.trim());
        // True only when time1 is strictly earlier; equal values give false.
        if (lt1 < lt2) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean compareTimeInner(String time1, String time2, String day) {
        String time11 = time1.replaceAll("-", "");
        time11 = time11.replaceAll(":", "");
        time11 = time11.replaceAll(" ", "");
        String time22 = time2.replaceAll("-", "");
        time22 = time22.replaceAll(":", "");
        time22 = time22.replaceAll(" ", "");

        String day1 = day.replaceAll("-", "");
        day1 = day1.replaceAll(":", "");
        day1 = day1.replaceAll(" ", "");

        // After stripping, time1 and time2 must be 14 digits (yyyyMMddHHmmss) and day must be 8
        // digits (yyyyMMdd). Multiplying day by 1000000 lines it up with the other two.
        Long lt1 = Long.valueOf(time11.trim());
        Long lt2 = Long.valueOf(time22.trim());
        // 当天的起止时间：000000 到 235959
        Long lt3 = Long.valueOf(day1.trim()) * 1000000;
        // Example: for day digits D the window runs from D×1000000 to D×1000000+235959. A span
        // that starts at 220000 on the previous day and ends at 010000 on D passes the first test,
        // because D×1000000 lies inside it.
        Long lt4 = lt3 + 235959;
        // True when the span from time1 to time2 overlaps that day. A span that ends exactly
        // at that day's start does not count.
        if ((lt3 >= lt1 && lt3 < lt2) || (lt4 > lt1 && lt4 < lt2)
                || (lt1 >= lt3 && lt1 < lt4) || (lt2 > lt3 && lt2 < lt4)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean compareTimeLatter(Date time1, Date time2) {
        // Strictly earlier only; equal instants give false.
        if (time1.getTime() < time2.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 去掉秒数
     */
    public static String getDate(String datastr) {
        String result = null;
        try {
            // No locale is passed, so the default one applies. Trailing text after the minutes,
            // such as seconds, is ignored by parse and so dropped from the result, and a failure
            // gives an empty string.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date mDate = format.parse(datastr);
            result = format.format(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static int getMonthOfDay(int year, int month) {
        // Months outside 1 to 12 give 0 instead of throwing.
        if (month < 1 || month > 12) {
            return 0;
        }
        Integer[] monthLength = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30,
                31 };
        int day = monthLength[month - 1];
        if (month == 2) {
            // Gregorian leap rule: 1900 keeps 28 days, while 2000 and 2024 get 29.
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                day += 1;
            }
        }
        return day;
    }

    /*
     * 返回1为星期天，以此类推
     */
    public static int getWeekByMonth(Calendar calendar) {
        // Changes the caller's Calendar, leaving its day of month at 1 after the call. The result
        // is 1 for Sunday through 7 for Saturday.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeekByMonth(Calendar calendar, int day) {
        // Leaves the caller's Calendar on the given day. With the default lenient Calendar, a day
        // past the month's length rolls into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }



    public static String millisToStringShort(long millis) {
        StringBuilder text = new StringBuilder("");

        // Hours appear only when non-zero and are not capped, while minutes and seconds are always
        // two digits. For example, 3725000 ms gives "01:02:05" and 65000 ms gives "01:05".
        long hours = millis / DATE_HOUR;
        if (hours > 0) {
            text.append(hours < 10 ? "0" + hours : hours).append(":");
        }

        millis = millis % DATE_HOUR;
        long minutes = millis / DATE_MIN;
        if (minutes > 0) {
            text.append(minutes < 10 ? "0" + minutes : minutes).append(":");
        } else {
            text.append("00").append(":");
        }

        millis = millis % DATE_MIN;
        long second = millis / DATE_SEC;
        if (second > 0) {
            text.append(second < 10 ? "0" + second : second);
        } else {
            text.append("00");
        }

        return text.toString();
    }

    public static boolean isToday(String day, String pattern) {
        // Parses with the default locale, and unparseable text counts as not today. The calendar
        // day is then compared in the default zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(day);// 要判断的时间
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 取出要判断的时间的年，月，日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar1 = Calendar.getInstance();
        Date dates = new Date();
        calendar1.setTime(dates);
        // 取今天的日期进行判断
        int thisYear = calendar1.get(Calendar.YEAR);
        int thisMonth = calendar1.get(Calendar.MONTH) + 1;
        int thisDay = calendar1.get(Calendar.DAY_OF_MONTH);

        if (year == thisYear && month == thisMonth && day2 == thisDay) {
            //说明传入的时间在今天内。
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFirstBigger(String date1Str, String date2Str) {
        boolean isFirstBigger;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        long time1;
        long time2;
        try {
            date1 = sdf.parse(date1Str);
            Date date2 = sdf.parse(date2Str);
            time1 = date1.getTime();
            time2 = date2.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Equal times, like parse failures, give false.
        isFirstBigger = time1 > time2;
        return isFirstBigger;
    }

    public static String getWeekDayStr(int indexOfWeek) {
        String weekDayStr = "";
        // Expects Calendar's DAY_OF_WEEK numbering, where Sunday is 1; any other value gives an
        // empty string.
        switch (indexOfWeek) {
            case Calendar.MONDAY:
                weekDayStr = "星期一";
                break;
            case Calendar.TUESDAY:
                weekDayStr = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekDayStr = "星期三";
                break;
            case Calendar.THURSDAY:
                weekDayStr = "星期四";
                break;
            case Calendar.FRIDAY:
                weekDayStr = "星期五";
                break;
            case Calendar.SATURDAY:
                weekDayStr = "星期六";
                break;
            case Calendar.SUNDAY:
                weekDayStr = "星期日";
                break;
        }
        return weekDayStr;
    }
}
