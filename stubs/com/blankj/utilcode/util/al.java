/* Stand-in for blankj utilcode's ScreenUtils under its shortened name `al` (not served for the
 * support library): passes to ScreenUtils. */
package com.blankj.utilcode.util;

public final class al {

    private al() {
    }

    public static int a() {
        return ScreenUtils.getScreenWidth();
    }

    public static int b() {
        return ScreenUtils.getAppScreenWidth();
    }

    public static int c() {
        return ScreenUtils.getAppScreenWidth();
    }
}
