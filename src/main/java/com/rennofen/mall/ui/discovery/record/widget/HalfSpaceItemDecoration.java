package com.rennofen.mall.ui.discovery.record.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half of the given space (in px) on every side of each item, so neighbouring items end up a
 * full space apart and the list edges get half of it.
 */
public class HalfSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpace;

    public HalfSpaceItemDecoration(int space) {
        // Integer halving drops an odd pixel: a space of 15 gives 7 per side, so neighbours end up
        // 14 apart.
        this.halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, whatever its position.
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
