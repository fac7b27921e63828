package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid manager for grids inside scrolling parents: measures all rows and leaves scrolling to the
 * parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is always off, so the parent scrolls instead. Horizontal scrolling is
        // left to the superclass.
        return false;
    }
}
