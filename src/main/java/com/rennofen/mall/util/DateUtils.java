package com.rennofen.mall.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are strings such as "2020-05-01 18:30:00" (a date alone, "2020-05-01",
 * is read too); text that cannot be read gives "" or false instead of an error.
 */
public class DateUtils {

    /**
     * Index 0 is the whole year and 1 to 4 the quarters; getQuarterName relies on this order.
     */
    private static final String[] QUARTER_NAMES = {"全年", "第一季度", "第二季度", "第三季度", "第四季度"};

    private DateUtils() {
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or a millisecond count.
     */
    public static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        // Ten or more digits are read as a millisecond count. Shorter numbers fall through to the
        // patterns and give null.
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        // Longest pattern first. SimpleDateFormat.parse may stop before the end of the text, so
        // "yyyy-MM-dd" tried first would accept "2020-05-01 18:30:00" and lose the time. "yyyy-MM"
        // gives the first of the month at 00:00.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String pattern : patterns) {
            try {
                // A new format on each call, since SimpleDateFormat keeps parse state and must not
                // be shared across threads.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict, so "2020-13-01" fails instead of rolling into the next year.
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Reformats a server time with pattern; unreadable text gives "".
     */
    public static String formatDateTime(String time, String pattern) {
        return formatDate(parse(time), pattern);
    }

    /**
     * 例如 2020-05-01
     */
    public static String formatDate(String time) {
        return formatDateTime(time, "yyyy-MM-dd");
    }

    public static String toDateString(String time) {
        return formatDateTime(time, "yyyy-MM-dd");
    }

    public static String toDateMinuteString(String time) {
        return formatDateTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 例如 18:30
     */
    public static String formatTime(String time) {
        return formatDateTime(time, "HH:mm");
    }

    /**
     * Hour of day without leading zero, e.g. "9" for 09:00.
     */
    public static String toTimeString(String time) {
        return formatDateTime(time, "H");
    }

    /**
     * 例如 5月1日
     */
    public static String toChineseMonthDay(String time) {
        return formatDateTime(time, "M月d日");
    }

    /**
     * 例如 05月01日
     */
    public static String toChineseShortMonthDay(String time) {
        return formatDateTime(time, "MM月dd日");
    }

    /**
     * 例如 5月1日18:30
     */
    public static String toChineseMonthDayTime(String time) {
        return formatDateTime(time, "M月d日HH:mm");
    }

    /**
     * The date days later, e.g. "5月4日" for 5月1日 plus 3 days.
     */
    public static String addDaysToDate(String time, int days) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into the next month, e.g. 5月30 plus 3 days gives "6月2".
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), "M月d");
    }

    /**
     * Millis of the given hour (minutes cleared) on the day offset by dayOffset from the time's
     * day; e.g. (-1, 18) is 18:00 the day before. Unreadable text gives 0.
     */
    public static long getOffsetDayHourMillis(String time, int dayOffset, int hour) {
        Date date = parse(time);
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day offset carries across months and years. A lenient Calendar also carries an hour
        // outside 0 to 23, e.g. hour 24 is 00:00 of the following day.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getHourOfDateTime(String time) {
        return getField(parse(time), Calendar.HOUR_OF_DAY);
    }

    /**
     * Day of month, or 0 when the text cannot be read.
     */
    public static int getDayOfDate(String time) {
        return getField(parse(time), Calendar.DAY_OF_MONTH);
    }

    /**
     * Unreadable text gives 0, which getHourOfDateTime cannot tell apart from midnight.
     */
    private static int getField(Date date, int field) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param month 1 to 12
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves only year, month and day set. For example, (2020, 2) gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 1 to 4 give 第一季度 to 第四季度; 0 means the whole year.
     */
    public static String getQuarterName(int quarter) {
        // Any quarter outside 0 to 4 gives "".
        return quarter >= 0 && quarter < QUARTER_NAMES.length ? QUARTER_NAMES[quarter] : "";
    }

    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The time of day is kept; only the day field changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives 28 to 31 for the month held.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * True when first is later than second; false if either cannot be read.
     */
    public static boolean isDateTimeAfter(String first, String second) {
        return isAfter(parse(first), parse(second));
    }

    public static boolean isDateTimeAfter(Date first, String second) {
        return isAfter(first, parse(second));
    }

    public static boolean isAfter(Date first, String second) {
        return isAfter(first, parse(second));
    }

    private static boolean isAfter(Date first, Date second) {
        // Unreadable text gives false rather than an error.
        return first != null && second != null && first.after(second);
    }

    /**
     * True when first is the same moment as second or later.
     */
    public static boolean isDateOnOrAfter(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        // Equal moments count as true, because !before includes them.
        return a != null && b != null && !a.before(b);
    }

    public static boolean isToday(String time) {
        return isDaysAgo(time, 0);
    }

    public static boolean isYesterday(String time) {
        return isDaysAgo(time, 1);
    }

    private static boolean isDaysAgo(String time, int days) {
        Date date = parse(time);
        if (date == null) {
            return false;
        }
        // Compared by calendar day in the device time zone, not by 24-hour spans. For example,
        // 00:10 today and 23:50 yesterday are on different days. Subtracting days through Calendar
        // also handles the turn of the year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 刚刚 / x分钟前 / x小时前 / 昨天 / x天前 within a week, else the date.
     */
    public static String getRelativeTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        // A time in the future gives a negative diff, which is below a minute and so shows as 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        if (diff < minute) {
            return "刚刚";
        }
        if (diff < hour) {
            return diff / minute + "分钟前";
        }
        // Checked after the one-hour step, so hours are shown only for earlier times today. Just
        // after midnight, a time 90 minutes back already reads 昨天.
        if (isToday(time)) {
            return diff / hour + "小时前";
        }
        if (isYesterday(time)) {
            return "昨天";
        }
        long days = diff / (24 * hour);
        if (days < 7) {
            // At least 2, because a time two calendar days back can be under 48 hours old. For
            // example, at 01:00 a time two days before at 23:00 is 26 hours old, so days is 1 and
            // the text reads 2天前.
            return Math.max(days, 2) + "天前";
        }
        return formatDate(date, "yyyy-MM-dd");
    }
}
