/*
 * Pauses image loading while a RecyclerView settles after a fling, and resumes it when the list is
 * idle or being dragged.
 */
package com.rennofen.mall.core.image;

import android.support.v7.widget.RecyclerView;

public class ImageScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
            case RecyclerView.SCROLL_STATE_DRAGGING:
                ImageLoaderUtil.resumeLoading(recyclerView.getContext());
                break;
            // SCROLL_STATE_SETTLING is the only other RecyclerView state, so this branch runs
            // during flings.
            default:
                ImageLoaderUtil.pauseLoading(recyclerView.getContext());
                break;
        }
    }
}
