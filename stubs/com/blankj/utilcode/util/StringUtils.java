/* Stand-in for blankj utilcode's StringUtils (not served for the support library): emptiness,
 * string resources and literal splitting. */
package com.blankj.utilcode.util;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return Utils.getApp().getString(resId, formatArgs);
    }

    /** Splits at each occurrence of the literal separator (not a regex); null gives an empty array. */
    public static String[] split(String s, String separator) {
        if (s == null) return new String[0];
        if (isEmpty(separator)) return new String[]{s};
        List<String> parts = new ArrayList<>();
        int from = 0;
        int at;
        while ((at = s.indexOf(separator, from)) >= 0) {
            parts.add(s.substring(from, at));
            from = at + separator.length();
        }
        parts.add(s.substring(from));
        return parts.toArray(new String[0]);
    }
}
