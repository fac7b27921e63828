/*
 * Shows a nested horizontal RecyclerView as one vlayout delegate section and sets its adapter to
 * the RecyclerBaseAdapter passed in. Binding finds the nested view, applies an optional shared
 * pool, a new horizontal LinearLayoutManager and the adapter. The detach callback stores the first
 * visible position and its left offset, and the attach callback scrolls back to them. That
 * position-offset pair lives in instance fields, so all holders of one adapter share it.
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
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;

@Deprecated
public class RecyclerBaseDelegateAdapter<T> extends BaseDelegateAdapter<T> {
    private RecyclerBaseAdapter baseAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * The default 0 disables the child lookup, leaving only the item root as a candidate.
     */
    private int rvId = 0;
    /**
     * The scroll state is saved on detach and replayed on attach; until the first detach it is
     * item 0 at offset 0.
     */
    private int position;
    private int xOffset;

    public RecyclerBaseDelegateAdapter(Context mContext,
                                       LayoutHelper layoutHelper,
                                       RecyclerBaseAdapter baseAdapter,
                                       int viewTypeItem,
                                       int count) {
        // Inflates layout_recyclerview with no child id, so the layout root must be a
        // RecyclerView.
        super(mContext, layoutHelper, R.layout.layout_recyclerview, viewTypeItem, count);
        this.baseAdapter = baseAdapter;
    }

    public RecyclerBaseDelegateAdapter(Context mContext,
                                       LayoutHelper layoutHelper,
                                       RecyclerBaseAdapter baseAdapter,
                                       RecyclerView.RecycledViewPool recycledViewPool,
                                       int viewTypeItem,
                                       int count) {
        // The shorter constructor leaves viewPool null, so nested views keep their own pools.
        this(mContext, layoutHelper, baseAdapter, viewTypeItem, count);
        this.viewPool = recycledViewPool;
    }

    public RecyclerBaseDelegateAdapter(Context mContext,
                                       LayoutHelper layoutHelper,
                                       RecyclerBaseAdapter baseAdapter,
                                       int viewLayoutId,
                                       int rvId,
                                       RecyclerView.RecycledViewPool recycledViewPool,
                                       int viewTypeItem,
                                       int count) {
        // Use this constructor when the RecyclerView sits inside a larger item layout and is found
        // by rvId.
        super(mContext, layoutHelper, viewLayoutId, viewTypeItem, count);
        this.baseAdapter = baseAdapter;
        this.viewPool = recycledViewPool;
        this.rvId = rvId;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecyclerView recyclerView = null;
        // The rvId child takes priority over the item root; if neither is a RecyclerView, the
        // holder is left unchanged.
        if (rvId != 0 && holder.getView(rvId) instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.getView(rvId);
        } else if (holder.itemView instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.itemView;
        }
        if (recyclerView != null) {
            if (viewPool != null) {
                recyclerView.setRecycledViewPool(viewPool);
            }
            // Every bind replaces the manager with a new one, which resets the scroll; saved state
            // is applied again only on the attach callback.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The same adapter instance goes to every nested view this delegate binds.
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
            // The cast assumes the LinearLayoutManager that onBindViewHolder installs.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                // NO_POSITION comes back when no child is laid out; the view lookup then fails and
                // xOffset is not changed.
                position = lm.findFirstVisibleItemPosition();
                View view = lm.findViewByPosition(position);
                if (view != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // For example, a child at left 30 with leftMargin 10 stores an offset of 20.
                    xOffset = view.getLeft() - params.leftMargin;
                }
            }
        }
        // The state is captured before the superclass detach handling runs.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The superclass runs first, then the saved scroll is applied.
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
                // Every attaching row gets the one stored pair, whichever row saved it.
                lm.scrollToPositionWithOffset(position, xOffset);
            }
        }
    }
}
