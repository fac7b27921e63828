/*
 * Converts design-unit values to device pixels through ScreenAdapter and writes them to a view's
 * layout params, margins, padding or text size. A width or height equal to MATCH_PARENT or
 * WRAP_CONTENT is passed through unscaled; FILL_PARENT has the same value as MATCH_PARENT. The
 * flag checkHeight picks the ratio for vertical sizes and margins. true uses the width ratio, so a
 * square design stays square. false uses the height ratio. Horizontal values always use the width
 * ratio. The per-layout methods cast getLayoutParams() to that layout's params class, and the
 * params type must match. They do nothing when the params are null. ScreenAdapter.init must run
 * before any of these methods.
 */
package com.rennofen.mall.core.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View布局设置相关
 */
public class ViewLayoutUtil {
    /**
     * Works on any params type, and changes the object in place without calling setLayoutParams,
     * as the other setters do.
     */
    public static void setSize(View view, int width, int height, boolean checkHeight) {
        ViewGroup.LayoutParams vp = view.getLayoutParams();
        if (null != vp) {
            // Example: -1 (MATCH_PARENT) is kept as is, while 100 becomes 144 on a screen whose
            // short side is 1080.
            if (width != ViewGroup.LayoutParams.MATCH_PARENT
                    && width != ViewGroup.LayoutParams.WRAP_CONTENT
                    && width != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.width = ScreenAdapter.getInstance().scaleWidth(width);
            } else {
                vp.width = width;
            }
            if (height != ViewGroup.LayoutParams.MATCH_PARENT
                    && height != ViewGroup.LayoutParams.WRAP_CONTENT
                    && height != LinearLayout.LayoutParams.FILL_PARENT) {
                // With checkHeight true, a 100×100 design gives 144×144 on a 1080-wide screen.
                // With false, the height comes from the long side instead.
                vp.height = checkHeight ? ScreenAdapter.getInstance()
                        .scaleWidth(height) : ScreenAdapter
                        .getInstance().scaleHeight(height);
            } else {
                vp.height = height;
            }
        }
    }

    public static void setRelativeLayout(View view, int width, int height, int marginLeft, int marginTop,
                                         int marginRight, int marginBottom, boolean checkHeight) {
        // A ClassCastException is thrown if the params are not RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (null != vp) {
            if (width != ViewGroup.LayoutParams.MATCH_PARENT
                    && width != ViewGroup.LayoutParams.WRAP_CONTENT
                    && width != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.width = ScreenAdapter.getInstance().scaleWidth(width);
            } else {
                vp.width = width;
            }
            if (height != ViewGroup.LayoutParams.MATCH_PARENT
                    && height != ViewGroup.LayoutParams.WRAP_CONTENT
                    && height != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.height = checkHeight ? ScreenAdapter.getInstance()
                        .scaleWidth(height) : ScreenAdapter
                        .getInstance().scaleHeight(height);
            } else {
                vp.height = height;
            }
            // Left and right margins always use the width ratio; top and bottom follow
            // checkHeight, like the height.
            vp.leftMargin = ScreenAdapter.getInstance().scaleWidth(marginLeft);
            vp.topMargin = checkHeight ? ScreenAdapter.getInstance()
                    .scaleWidth(marginTop) : ScreenAdapter.getInstance()
                    .scaleHeight(marginTop);
            vp.rightMargin = ScreenAdapter.getInstance().scaleWidth(marginRight);
            vp.bottomMargin = checkHeight ? ScreenAdapter.getInstance()
                    .scaleWidth(marginBottom) : ScreenAdapter.getInstance()
                    .scaleHeight(marginBottom);

            // The params go back through setLayoutParams, which requests a new layout.
            view.setLayoutParams(vp);
        }
    }

    /**
     * Sets only the four margins, scaled by the width ratio; the size is left as it is.
     */
    public static void setMargins(View view, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // No MATCH_PARENT check is made here, so every value is scaled; for example, a margin of
        // 20 becomes round(28.8) = 29 with a ratio of 1.44.
        ViewGroup.MarginLayoutParams vp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (null != vp) {
            vp.setMargins(ScreenAdapter.getInstance().scaleWidth(marginLeft), ScreenAdapter.getInstance().scaleWidth(marginTop),
                    ScreenAdapter.getInstance().scaleWidth(marginRight), ScreenAdapter.getInstance().scaleWidth(marginBottom));
            view.setLayoutParams(vp);
        }
    }

    /**设置Relative的size*/
    public static void setRelativeSize(View view, int width, int height, boolean checkHeight) {
        // The margins passed are 0, so any existing margins are overwritten with 0.
        setRelativeLayout(view, width, height, 0, 0, 0, 0, checkHeight);
    }

    public static void setLinearLayout(View view, int width, int height, int marginLeft, int marginTop,
                                       int marginRight, int marginBottom, boolean checkHeight) {
        // The params must be LinearLayout.LayoutParams, or the cast throws.
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) view
                .getLayoutParams();
        if (null != vp) {
            if (width != ViewGroup.LayoutParams.MATCH_PARENT
                    && width != ViewGroup.LayoutParams.WRAP_CONTENT
                    && width != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.width = ScreenAdapter.getInstance().scaleWidth(width);
            } else {
                vp.width = width;
            }
            if (height != ViewGroup.LayoutParams.MATCH_PARENT
                    && height != ViewGroup.LayoutParams.WRAP_CONTENT
                    && height != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.height = checkHeight ? ScreenAdapter.getInstance()
                        .scaleWidth(height) : ScreenAdapter
                        .getInstance().scaleHeight(height);
            } else {
                vp.height = height;
            }
            vp.leftMargin = ScreenAdapter.getInstance().scaleWidth(marginLeft);
            vp.topMargin = checkHeight ? ScreenAdapter.getInstance()
                    .scaleWidth(marginTop) : ScreenAdapter.getInstance()
                    .scaleHeight(marginTop);
            vp.rightMargin = ScreenAdapter.getInstance().scaleWidth(marginRight);
            vp.bottomMargin = checkHeight ? ScreenAdapter.getInstance()
                    .scaleWidth(marginBottom) : ScreenAdapter.getInstance()
                    .scaleHeight(marginBottom);

            view.setLayoutParams(vp);
        }
    }

    /**设置linearLayout的size*/
    public static void setLinearSize(View view, int width, int height, boolean checkHeight) {
        // This also resets all four margins to 0.
        setLinearLayout(view, width, height, 0, 0, 0, 0, checkHeight);
    }

    public static void setFrameLayout(View view, int width, int height, int marginLeft, int marginTop,
                                      int marginRight, int marginBottom, boolean checkHeight) {
        // The params must be FrameLayout.LayoutParams, or the cast throws.
        FrameLayout.LayoutParams vp = (FrameLayout.LayoutParams) view
                .getLayoutParams();
        if (null != vp) {
            if (width != ViewGroup.LayoutParams.MATCH_PARENT
                    && width != ViewGroup.LayoutParams.WRAP_CONTENT
                    && width != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.width = ScreenAdapter.getInstance().scaleWidth(width);
            } else {
                vp.width = width;
            }
            if (height != ViewGroup.LayoutParams.MATCH_PARENT
                    && height != ViewGroup.LayoutParams.WRAP_CONTENT
                    && height != LinearLayout.LayoutParams.FILL_PARENT) {
                vp.height = checkHeight ? ScreenAdapter.getInstance()
                        .scaleWidth(height) : ScreenAdapter
                        .getInstance().scaleHeight(height);
            } else {
                vp.height = height;
            }
            vp.leftMargin = ScreenAdapter.getInstance().scaleWidth(marginLeft);
            vp.topMargin = checkHeight ? ScreenAdapter.getInstance()
                    .scaleWidth(marginTop) : ScreenAdapter.getInstance()
                    .scaleHeight(marginTop);
            vp.rightMargin = ScreenAdapter.getInstance().scaleWidth(marginRight);
            vp.bottomMargin = checkHeight ? ScreenAdapter.getInstance()
                    .scaleWidth(marginBottom) : ScreenAdapter.getInstance()
                    .scaleHeight(marginBottom);

            view.setLayoutParams(vp);
        }
    }

    public static void setTextSizeScaled(TextView tv, int textSize) {
        // The size is set in raw pixels from the height ratio, so the user's font-scale setting
        // does not change it. Example: 28 with a long side of 1920 becomes round(40.30) = 40 px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenAdapter.getInstance().scaleHeight(textSize));
    }

    public static void setPaddingScaled(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Horizontal padding uses the width ratio and vertical padding the height ratio, with no
        // checkHeight choice; all four values are replaced.
        view.setPadding(ScreenAdapter.getInstance().scaleWidth(paddingLeft),
                ScreenAdapter.getInstance().scaleHeight(paddingTop),
                ScreenAdapter.getInstance().scaleWidth(paddingRight),
                ScreenAdapter.getInstance().scaleHeight(paddingBottom));
    }
}
