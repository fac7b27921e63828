package com.rennofen.mall.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The app's sliding tab strip, used in layouts in place of the library's SlidingTabLayout.
 */
public class MySlidingTabLayout extends SlidingTabLayout {

    /**
     * Passes straight to the library; layouts inflate through the two-argument constructor.
     */
    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
