/* Stand-in for a blankj utilcode number helper under its shortened name `af` (not served for the
 * support library): writes a whole number in Chinese numerals (1 -> 一, 12 -> 十二, 105 -> 一百零五). */
package com.blankj.utilcode.util;

public final class af {

    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    private af() {
    }

    public static String a(int number) {
        if (number == 0) return "零";
        if (number < 0) return "负" + a(-number);
        int[] parts = {number % 10000, number / 10000 % 10000, number / 100000000};
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = parts.length - 1; i >= 0; i--) {
            int part = parts[i];
            if (part == 0) {
                if (sb.length() > 0) zero = true;
                continue;
            }
            if (sb.length() > 0 && (zero || part < 1000)) sb.append('零');
            zero = false;
            sb.append(fourDigits(part)).append(SECTIONS[i]);
        }
        String result = sb.toString();
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    private static String fourDigits(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            int digit = part / (int) Math.pow(10, unit) % 10;
            if (digit == 0) {
                if (sb.length() > 0) zero = true;
                continue;
            }
            if (zero) sb.append('零');
            zero = false;
            sb.append(DIGITS.charAt(digit)).append(UNITS[unit]);
        }
        return sb.toString();
    }
}
