/* Stand-in for blankj utilcode's TimeUtils (not served for the support library): converts between
 * millis, Date and text ("yyyy-MM-dd HH:mm:ss" unless a format is given), time spans, calendar
 * fields, friendly "x minutes ago" text and countdown text. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] CHINESE_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    private static DateFormat defaultFormat() {
        return getSafeDateFormat(DEFAULT_PATTERN);
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    /** Millis of the text in the format; -1 if it does not parse. */
    public static long string2Millis(String time, DateFormat format) {
        // A null text gives -1 here; blankj catches only ParseException, so null throws.
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static Date string2Date(String time) {
        return string2Date(time, defaultFormat());
    }

    /** The date of the text in the format; null if it does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        // A null text gives null here; in blankj it throws.
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String date2String(Date date) {
        return date2String(date, defaultFormat());
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /** (time1 - time2) in the unit (ms per unit: 1, 1000, 60000, 86400000 …). */
    public static long getTimeSpan(long millis1, long millis2, int unit) {
        return (millis1 - millis2) / unit;
    }

    public static long getTimeSpan(String time1, String time2, int unit) {
        return getTimeSpan(time1, time2, defaultFormat(), unit);
    }

    public static long getTimeSpan(String time1, String time2, DateFormat format, int unit) {
        return getTimeSpan(string2Millis(time1, format), string2Millis(time2, format), unit);
    }

    public static long getTimeSpan(Date date1, Date date2, int unit) {
        return getTimeSpan(date1.getTime(), date2.getTime(), unit);
    }

    public static long getTimeSpan(Date date, String time, int unit) {
        return getTimeSpan(date.getTime(), string2Millis(time), unit);
    }

    /** (time - now) in the unit. */
    public static long getTimeSpanByNow(String time, int unit) {
        return getTimeSpan(string2Millis(time), getNowMills(), unit);
    }

    public static long getTimeSpanByNow(Date date, int unit) {
        return getTimeSpan(date.getTime(), getNowMills(), unit);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(getNowMills());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(getNowMills(), format);
    }

    /** Now plus timeSpan units. */
    public static Date getDateByNow(long timeSpan, int unit) {
        return new Date(getNowMills() + timeSpan * unit);
    }

    /** Millis of the text plus timeSpan units. */
    public static long getMillis(String time, long timeSpan, int unit) {
        return string2Millis(time) + timeSpan * unit;
    }

    public static long getMillis(long millis, long timeSpan, int unit) {
        return millis + timeSpan * unit;
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return date != null && isToday(date.getTime());
    }

    public static boolean isToday(String time) {
        return isToday(string2Date(time));
    }

    public static boolean isThisMonth(Date date) {
        if (date == null) return false;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.MONTH) == then.get(Calendar.MONTH);
    }

    public static String getChineseWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return CHINESE_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getChineseWeek(String time) {
        Date date = string2Date(time);
        return date == null ? "" : getChineseWeek(date);
    }

    public static int getValueByCalendarField(int field) {
        return Calendar.getInstance().get(field);
    }

    public static int getValueByCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /** Number of days in the month (1 to 12) of the year. */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Friendly text for a past time: 刚刚, n秒前, n分钟前, 今天 HH:mm, 昨天 HH:mm, else yyyy-MM-dd;
     * a future time is shown in full.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long span = getNowMills() - millis;
        // blankj formats a future time with "%tc" rather than the default pattern.
        if (span < 0) return millis2String(millis);
        if (span < 1000) return "刚刚";
        if (span < 60000) return span / 1000 + "秒前";
        if (span < 3600000) return span / 60000 + "分钟前";
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long wee = today.getTimeInMillis();
        String hm = millis2String(millis, getSafeDateFormat("HH:mm"));
        // blankj puts no space between 今天 or 昨天 and the time.
        if (millis >= wee) return "今天 " + hm;
        if (millis >= wee - 86400000L) return "昨天 " + hm;
        return millis2String(millis, getSafeDateFormat("yyyy-MM-dd"));
    }

    public static String getFriendlyTimeSpanByNow(Date date) {
        return getFriendlyTimeSpanByNow(date.getTime());
    }

    /** Friendly text of a "yyyy-MM-dd HH:mm:ss" time, or the text itself if it does not parse. */
    public static String getFriendlyTimeSpanByNow(String time) {
        long millis = string2Millis(time);
        // Unparsable text comes back unchanged here; blankj formats the -1 from string2Millis
        // instead.
        return millis < 0 ? time : getFriendlyTimeSpanByNow(millis);
    }

    /**
     * Countdown text of a duration, each part two digits followed by its unit; a null unit leaves
     * that part out and its time goes to the next smaller part. Days show only when there are any.
     * Negative durations count as 0.
     */
    static String countdown(long millis, String dayUnit, String hourUnit, String minuteUnit, String secondUnit) {
        long rest = Math.max(0, millis) / 1000;
        long days = dayUnit == null ? 0 : rest / 86400;
        rest -= days * 86400;
        long hours = hourUnit == null ? 0 : rest / 3600;
        rest -= hours * 3600;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append(dayUnit);
        if (hourUnit != null) sb.append(String.format(Locale.US, "%02d", hours)).append(hourUnit);
        sb.append(String.format(Locale.US, "%02d", rest / 60)).append(minuteUnit);
        sb.append(String.format(Locale.US, "%02d", rest % 60)).append(secondUnit);
        return sb.toString();
    }

    // countdown texts under the short names the callers use: blankj's TimeUtils has no such
    // members, so their real names are not known

    /** Duration as "mm:ss", or "HH:mm:ss" when withHours. */
    public static String a(long millis, boolean withHours) {
        return countdown(millis, null, withHours ? ":" : null, ":", "");
    }

    /** Countdown as "HH:mm:ss". */
    public static String o(long millis) {
        return countdown(millis, null, ":", ":", "");
    }

    /** Countdown as "HH时mm分ss秒". */
    public static String p(long millis) {
        return countdown(millis, null, "时", "分", "秒");
    }

    /** Countdown as "d天HH时mm分ss秒" (days only when there are any). */
    public static String q(long millis) {
        return countdown(millis, "天", "时", "分", "秒");
    }

    /** Countdown as "d天HH:mm:ss" (days only when there are any). */
    public static String r(long millis) {
        return countdown(millis, "天", ":", ":", "");
    }
}
