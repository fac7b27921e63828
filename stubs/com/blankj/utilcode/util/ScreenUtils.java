/* Stand-in for blankj utilcode's ScreenUtils (not served for the support library): screen size in
 * pixels from the display metrics. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static Point realSize() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm == null) {
            point.x = Utils.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = Utils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    /** Width of the whole screen. */
    public static int getScreenWidth() {
        return realSize().x;
    }

    /** Height of the whole screen. */
    public static int getScreenHeight() {
        return realSize().y;
    }

    /** Width of the area the app draws in. */
    public static int getAppScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
