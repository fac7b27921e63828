package com.rennofen.mall.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * The app's title bar, used in layouts in place of the library's CommonTitleBar.
 */
public class MyCommonTitleBar extends CommonTitleBar {

    /**
     * Passes straight to the library; layouts inflate through the two-argument constructor.
     */
    public MyCommonTitleBar(Context context) {
        super(context);
    }

    public MyCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
