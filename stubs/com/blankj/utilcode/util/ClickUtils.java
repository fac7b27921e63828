/* Stand-in for blankj utilcode's ClickUtils (not served for the support library): tells a second
 * tap that comes too soon after the last one. */
package com.blankj.utilcode.util;

public final class ClickUtils {

    private static final long INTERVAL = 500L;
    private static long lastClickTime;
    private static int lastClickId;

    private ClickUtils() {
    }

    /** True when any click came less than the interval after the previous one. */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    /** True when a click on the same view id came less than the interval after the previous one. */
    public static boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastClickId && now - lastClickTime < INTERVAL;
        lastClickId = viewId;
        lastClickTime = now;
        return fast;
    }
}
