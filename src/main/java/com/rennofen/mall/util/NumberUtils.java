package com.rennofen.mall.util;

/**
 * Short number text for small cells: whole values without decimals, above 10000 in 万.
 */
public class NumberUtils {

    private NumberUtils() {
    }

    public static String formatNumber(double number) {
        // Both overloads give ViewUtils.formatWanAmount's text, so cells match the rest of the
        // app.
        return ViewUtils.formatWanAmount(number);
    }

    public static String formatNumber(int number) {
        return ViewUtils.formatWanAmount(number);
    }
}
