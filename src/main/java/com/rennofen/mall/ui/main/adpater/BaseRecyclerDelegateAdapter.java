/*
 * Shows a nested, horizontally scrolling RecyclerView as one section of a vlayout delegate list
 * and gives it the BaseAdapter passed to the constructor. onBindViewHolder finds the nested view
 * and sets it up with an optional shared view pool, a new horizontal LinearLayoutManager and the
 * adapter. onViewDetachedFromWindow saves the first visible item and its left offset into fields,
 * and onViewAttachedToWindow scrolls back to them, so the row keeps its horizontal position when
 * it leaves the screen and comes back. The saved position and offset form one pair per adapter
 * instance, shared by every holder it binds.
 */
package com.rennofen.mall.ui.main.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;

@Deprecated
public class BaseRecyclerDelegateAdapter<T> extends BaseDelegateAdapter<T> {
    private BaseAdapter baseAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Zero means no child id was given, so only a RecyclerView item root is used.
     */
    private int rvId = 0;
    /**
     * Written on detach and read on attach; both start at 0, so the first attach scrolls to item 0
     * with no offset.
     */
    private int position;
    private int xOffset;

    public BaseRecyclerDelegateAdapter(Context mContext,
                                       LayoutHelper layoutHelper,
                                       BaseAdapter baseAdapter,
                                       int viewTypeItem,
                                       int count) {
        // Uses the fixed layout_recyclerview layout and leaves rvId at 0, so the inflated root
        // itself must be the RecyclerView for anything to be set up.
        super(mContext, layoutHelper, R.layout.layout_recyclerview, viewTypeItem, count);
        this.baseAdapter = baseAdapter;
    }

    public BaseRecyclerDelegateAdapter(Context mContext,
                                       LayoutHelper layoutHelper,
                                       BaseAdapter baseAdapter,
                                       RecyclerView.RecycledViewPool recycledViewPool,
                                       int viewTypeItem,
                                       int count) {
        // With the shorter constructor viewPool stays null, and each nested view keeps its own
        // pool.
        this(mContext, layoutHelper, baseAdapter, viewTypeItem, count);
        this.viewPool = recycledViewPool;
    }

    public BaseRecyclerDelegateAdapter(Context mContext,
                                       LayoutHelper layoutHelper,
                                       BaseAdapter baseAdapter,
                                       int viewLayoutId,
                                       int rvId,
                                       RecyclerView.RecycledViewPool recycledViewPool,
                                       int viewTypeItem,
                                       int count) {
        super(mContext, layoutHelper, viewLayoutId, viewTypeItem, count);
        this.baseAdapter = baseAdapter;
        this.viewPool = recycledViewPool;
        this.rvId = rvId;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecyclerView recyclerView = null;
        // The child with rvId is tried first, then the item root; if neither is a RecyclerView,
        // binding does nothing.
        if (rvId != 0 && holder.getView(rvId) instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.getView(rvId);
        } else if (holder.itemView instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.itemView;
        }
        if (recyclerView != null) {
            if (viewPool != null) {
                recyclerView.setRecycledViewPool(viewPool);
            }
            // A new manager is made on every bind, which drops that view's scroll state; the
            // detach and attach hooks save and restore it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(baseAdapter);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        RecyclerView recyclerView = null;
        if (rvId != 0 && holder.getView(rvId) instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.getView(rvId);
        } else if (holder.itemView instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.itemView;
        }
        if (recyclerView != null) {
            // The cast relies on the manager set in onBindViewHolder being a LinearLayoutManager.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                // When nothing is laid out this returns RecyclerView.NO_POSITION,
                // findViewByPosition yields null and xOffset keeps its earlier value.
                position = lm.findFirstVisibleItemPosition();
                View view = lm.findViewByPosition(position);
                if (view != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The margin is taken off so the offset is measured to the item's outer edge;
                    // for example, left 24 with leftMargin 8 saves 16.
                    xOffset = view.getLeft() - params.leftMargin;
                }
            }
        }
        // The scroll state is read before the superclass handles the detach.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView recyclerView = null;
        if (rvId != 0 && holder.getView(rvId) instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.getView(rvId);
        } else if (holder.itemView instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.itemView;
        }
        if (recyclerView != null) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                // Restores the single saved pair, so a row that attaches after a different row
                // detached takes that row's scroll state.
                lm.scrollToPositionWithOffset(position, xOffset);
            }
        }
    }
}
