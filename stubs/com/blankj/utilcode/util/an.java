/* Stand-in for blankj utilcode's StringUtils under its shortened name `an` (not served for the
 * support library): passes to StringUtils. */
package com.blankj.utilcode.util;

public final class an {

    private an() {
    }

    public static boolean a(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    public static String a(int resId) {
        return StringUtils.getString(resId);
    }

    public static String a(int resId, Object... formatArgs) {
        return StringUtils.getString(resId, formatArgs);
    }

    public static String[] a(String s, String separator) {
        return StringUtils.split(s, separator);
    }
}
