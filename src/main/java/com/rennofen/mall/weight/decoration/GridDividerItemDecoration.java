/*
 * Works out the column count from the RecyclerView's layout manager on every offset request, using
 * one column for any manager that is not a GridLayoutManager. It then hands the spacing maths to
 * GridSpacingItemDecoration with that count, so a later span change is picked up.
 */
package com.rennofen.mall.weight.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between grid cells, the column count taken from the list's GridLayoutManager.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    /**
     * @param space gap in px
     */
    public GridDividerItemDecoration(Context context, int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // A new delegate per call holds only the three values passed in, so its offsets match
        // those a reused one would give.
        new GridSpacingItemDecoration(spanCount, space, includeEdge).getItemOffsets(outRect, view, parent, state);
    }
}
