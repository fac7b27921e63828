package com.rennofen.mall.weight.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap under the last item, so the end of the list is not flush with the bottom.
 */
public class LastItemDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compared with the state's item count, not the adapter's. Views with no position are
        // skipped, and all other items keep the offsets they were given.
        if (position >= 0 && position == state.getItemCount() - 1) {
            // 10 dp in pixels, e.g. 30 px at density 3.0.
            outRect.bottom = Math.round(GAP_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
