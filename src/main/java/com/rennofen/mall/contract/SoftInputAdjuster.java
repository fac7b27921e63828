/*
 * Resizes an activity's first content child so it stays above the soft keyboard. The private
 * constructor, reached through attach, reads the status-bar height once, takes the child of
 * android.R.id.content and its FrameLayout params, and registers a global-layout listener on that
 * child. On each layout pass the listener compares the window's visible display height with the
 * last height it saw. When the height has changed, it picks either an explicit height or -1 (match
 * parent) and passes it to setContentHeight. setContentHeight writes the params and requests
 * layout only when the value actually differs.
 */
package com.rennofen.mall.contract;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class SoftInputAdjuster {

    /**
     * System dimension resource names, looked up in the "android" package by getSystemDimen.
     */
    private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";
    private static final String NAV_BAR_HEIGHT_RES = "navigation_bar_height";
    private static final String NAV_BAR_WIDTH_RES = "navigation_bar_width";

    /**
     * Status-bar height in pixels, read once at construction and added back when shrinking on
     * KitKat and later.
     */
    private int statusBarHeight = 0;

    /**
     * Must run after the activity's content view is set, because the constructor reads child 0 of
     * the content frame and casts its params. The instance is not returned; the registered
     * listener keeps it alive.
     */
    public static void attach(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    private View contentView;

    /**
     * Starts at 0, so the first layout pass with any non-zero visible height always runs the
     * resize logic.
     */
    private int previousVisibleHeight = 0;
    /**
     * Params of the content child, changed in place by setContentHeight and never replaced.
     */
    private FrameLayout.LayoutParams params_content;

    private SoftInputAdjuster(final Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);

        final FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        params_content = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int rootHeight = content.getRootView().getHeight();
                int contentHeight = content.getHeight();

                // Height of the window's visible frame, which shrinks while a keyboard covers part
                // of the window.
                int visibleHeight = getVisibleHeight();
                if (visibleHeight != previousVisibleHeight) {
                    previousVisibleHeight = visibleHeight;
                    // Example: content 1920, visible 1100 gives a difference of 820.
                    int heightDifference = contentHeight - visibleHeight;

                    // In multi-window mode any positive difference shrinks the content, with no
                    // quarter threshold and no status-bar add-back; zero or less restores match
                    // parent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                        if (heightDifference > 0) {
                            setContentHeight(contentHeight - heightDifference);
                        } else {
                            setContentHeight(-1);
                        }
                    } else {
                        // A difference above a quarter of the content height is taken as an open soft keyboard
                        if (heightDifference > (contentHeight / 4)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                setContentHeight(contentHeight - heightDifference + statusBarHeight);
                            } else {
                                setContentHeight(contentHeight - heightDifference);
                            }
                        } else {
                            // A small difference (at most a quarter of the content height)
                            // restores match parent.
                            setContentHeight(-1);
                        }
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Skips the write when the height is unchanged, so an unchanged value triggers no extra
     * requestLayout and no further global-layout pass.
     */
    private void setContentHeight(int valueHeight) {
        if (params_content.height != valueHeight) {
            params_content.height = valueHeight;
            contentView.requestLayout();
        }
    }

    /**
     * Bottom minus top of the visible display frame, in pixels.
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private int getVisibleWidth() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.right - r.left;
    }

    private static int getStatusBarHeight(Activity activity) {
        return getSystemDimen(activity, STATUS_BAR_HEIGHT_RES);
    }

    private static int getNavigationBarHeight(Activity activity) {
        int result = 0;
        boolean hasNavigationBar = hasNavigationBar(activity);
        if (hasNavigationBar) {
            return getSystemDimen(activity, NAV_BAR_HEIGHT_RES);
        }
        return result;
    }

    private static int getNavigationBarWidth(Activity activity) {
        int result = 0;
        boolean hasNavigationBar = hasNavigationBar(activity);
        if (hasNavigationBar) {
            return getSystemDimen(activity, NAV_BAR_WIDTH_RES);
        }
        return result;
    }

    private static int getSystemDimen(Context context, String dimenResName) {
        int resourceId = context.getResources().getIdentifier(dimenResName,
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    // A navigation bar is assumed when the real display is larger than the usable one
    private static boolean hasNavigationBar(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Before KitKat the real metrics stay zero, so both differences come out negative and the
        // result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        boolean isHave = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        return isHave;
    }

}
