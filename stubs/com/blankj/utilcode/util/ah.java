/* Stand-in for blankj utilcode's RegexUtils under its shortened name `ah` (not served for the
 * support library): passes to RegexUtils. */
package com.blankj.utilcode.util;

public final class ah {

    private ah() {
    }

    public static boolean a(CharSequence input) {
        return RegexUtils.isMobile(input);
    }

    public static boolean f(CharSequence input) {
        return RegexUtils.isIDCard18(input);
    }

    public static boolean h(CharSequence input) {
        return RegexUtils.isURL(input);
    }
}
