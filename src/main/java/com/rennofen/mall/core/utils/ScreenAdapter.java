/*
 * Scales sizes from a 750×1334 design to the real screen. init builds the single instance from the
 * application context. The display's pixel size is split into a short side and a long side,
 * whatever the orientation. The width ratio is shortSide/750, and the height ratio is
 * longSide/1334. getInstance throws until init has run, and ViewLayoutUtil relies on these ratios
 * for its sizes, margins, padding and text.
 */
package com.rennofen.mall.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕适配
 */
public class ScreenAdapter {
    /**设计图基准尺寸*/
    private static final float DESIGN_WIDTH = 750f;
    private static final float DESIGN_HEIGHT = 1334f;

    /**
     * Both sides stay 0 if no WindowManager is available, and then every scaled value comes out 0.
     */
    private int shortSide;// 短边（也可以是宽）
    private int longSide;// 长边（也可以是高）
    private static ScreenAdapter instance;

    private ScreenAdapter(Context context) {
        if (shortSide == 0 || longSide == 0) {

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                return;
            }
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Orientation doesn't matter: 1920×1080 in landscape still gives a short side of 1080
            // and a long side of 1920.
            if (dm.widthPixels > dm.heightPixels) {
                shortSide = dm.heightPixels;
                longSide = dm.widthPixels;
            } else {
                shortSide = dm.widthPixels;
                longSide = dm.heightPixels;
            }
        }
    }

    public static void init(Context context) {
        if (instance == null) {
            // The application context is stored so that the instance does not keep an Activity.
            instance = new ScreenAdapter(context.getApplicationContext());
        }
    }

    public static ScreenAdapter getInstance() {
        if (instance == null) {
            throw new RuntimeException("ViewCalculateUtil请先初始化");
        }
        return instance;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; if it isn't found, the id is 0 and the method
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**获得宽的比例*/
    public float getWidthScale() {
        return 1.0f * shortSide / DESIGN_WIDTH;
    }

    /**获得与设计图的比例，如果设置的控件宽是100，那么返回设备上的实际值是多少*/
    public int scaleWidth(int designWidth) {
        // Example: with a short side of 1080, the ratio is 1.44, so scaleWidth(100) returns 144.
        return Math.round(designWidth * getWidthScale());
    }

    /**获得高的比例*/
    public float getHeightScale() {
        return 1.0f * longSide / DESIGN_HEIGHT;
    }

    /**获得与设计图的比例，如果设置的控件高是100，那么返回设备上的实际值是多少*/
    public int scaleHeight(int designHeight) {
        // Example: with a long side of 1920, the ratio is about 1.4393, so scaleHeight(100) rounds
        // 143.93 to 144.
        return Math.round(designHeight * getHeightScale());
    }

    public int getDesignWidth() {
        // The design width as an int, 750.
        return (int) DESIGN_WIDTH;
    }
}
