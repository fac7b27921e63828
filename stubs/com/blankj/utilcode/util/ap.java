/* Stand-in for blankj utilcode's TimeUtils under its shortened name `ap` (not served for the
 * support library): passes to TimeUtils. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ap {

    private ap() {
    }

    /** Now, in millis. */
    public static long a() {
        return TimeUtils.getNowMills();
    }

    public static SimpleDateFormat a(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static String a(Date date) {
        return TimeUtils.date2String(date);
    }

    public static String a(Date date, DateFormat format) {
        return TimeUtils.date2String(date, format);
    }

    public static String a(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }

    public static long a(String time, DateFormat format) {
        return TimeUtils.string2Millis(time, format);
    }

    public static long a(String time, int unit) {
        return TimeUtils.getTimeSpanByNow(time, unit);
    }

    public static long a(Date date, int unit) {
        return TimeUtils.getTimeSpanByNow(date, unit);
    }

    public static long a(long millis1, long millis2, int unit) {
        return TimeUtils.getTimeSpan(millis1, millis2, unit);
    }

    public static long a(String time1, String time2, int unit) {
        return TimeUtils.getTimeSpan(time1, time2, unit);
    }

    public static long a(String time1, String time2, DateFormat format, int unit) {
        return TimeUtils.getTimeSpan(time1, time2, format, unit);
    }

    /** Duration as "mm:ss", or "HH:mm:ss" when withHours. */
    public static String a(long millis, boolean withHours) {
        return TimeUtils.countdown(millis, null, withHours ? ":" : null, ":", "");
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String b() {
        return TimeUtils.getNowString();
    }

    public static Date b(String time) {
        return TimeUtils.string2Date(time);
    }

    public static Date b(String time, DateFormat format) {
        return TimeUtils.string2Date(time, format);
    }

    /** A calendar field (Calendar.YEAR …) of now. */
    public static int b(int field) {
        return TimeUtils.getValueByCalendarField(field);
    }

    /** Days in the month (1 to 12) of the year. */
    public static int b(int year, int month) {
        return TimeUtils.getDaysOfMonth(year, month);
    }

    public static String c(long millis) {
        return TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    public static Date c(String time) {
        return TimeUtils.string2Date(time);
    }

    public static int c(Date date, int field) {
        return TimeUtils.getValueByCalendarField(date, field);
    }

    public static String d(String time) {
        return TimeUtils.getFriendlyTimeSpanByNow(time);
    }

    public static String d(Date date) {
        return TimeUtils.getFriendlyTimeSpanByNow(date);
    }

    public static boolean e(String time) {
        return TimeUtils.isToday(time);
    }

    public static Date e(long timeSpan, int unit) {
        return TimeUtils.getDateByNow(timeSpan, unit);
    }

    public static String g(String time) {
        return TimeUtils.getChineseWeek(time);
    }

    /** Whether the date is in the current month. */
    public static boolean g(Date date) {
        return TimeUtils.isThisMonth(date);
    }

    /** Countdown as "HH:mm:ss". */
    public static String o(long millis) {
        return TimeUtils.countdown(millis, null, ":", ":", "");
    }

    /** Countdown as "HH时mm分ss秒". */
    public static String p(long millis) {
        return TimeUtils.countdown(millis, null, "时", "分", "秒");
    }

    /** Countdown as "d天HH时mm分ss秒" (days only when there are any). */
    public static String q(long millis) {
        return TimeUtils.countdown(millis, "天", "时", "分", "秒");
    }

    /** Countdown as "d天HH:mm:ss" (days only when there are any). */
    public static String r(long millis) {
        return TimeUtils.countdown(millis, "天", ":", ":", "");
    }
}
