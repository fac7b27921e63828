package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for lists inside scrolling parents; vertical scrolling can be turned off
 * so the parent scrolls instead.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both this flag and the superclass must allow it, so a horizontal list never scrolls
        // vertically whatever the flag says.
        return scrollEnabled && super.canScrollVertically();
    }
}
