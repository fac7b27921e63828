package com.rennofen.mall.util;

/**
 * Time text of discovery comments.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Same as DateUtils.getRelativeTime, e.g. "5分钟前".
     */
    public static String getTimestampFormat(String time) {
        // Unreadable text comes back unchanged, and null comes back as "".
        return DateUtils.getRelativeTime(time);
    }
}
