/*
 * A VBaseAdapter section whose rows contain a nested RecyclerView, set up through chained setters
 * for child id, view pool, decoration and layout manager. RecyclerView callbacks are passed on
 * here: bind goes to bindHolder, attach to restoreScrollState and detach to saveScrollState. Each
 * of these first calls findRecyclerView, which overwrites the shared recyclerView field, so
 * getRecyclerView returns the view of the holder handled most recently. The saved position and
 * offset are single fields shared by all rows.
 */
package com.rennofen.mall.ui.main.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class VRecyclerDelegateAdapter<T> extends VBaseAdapter {
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * When set, this one manager instance is moved between nested views as they bind; when null,
     * each bind makes a new horizontal LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Looked up again from each holder passed in, so every nested RecyclerView is configured and
     * scrolled.
     */
    private RecyclerView recyclerView;
    private int rvId = 0;
    /**
     * Filled by saveScrollState and used by restoreScrollState; both start at 0.
     */
    private int position;
    private int xOffset;
    // Support 25.4.0 RecyclerView has no getItemDecorationCount(); decorated views are tracked here.
    private final Set<RecyclerView> decoratedViews =
            Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());
    /**
     * The nested view that currently holds layoutManager, so it can be unset before the manager is
     * given to another view.
     */
    private RecyclerView managedView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VBaseHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        restoreScrollState((VBaseHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        saveScrollState((VBaseHolder) holder);
    }

    public VRecyclerDelegateAdapter(Context mContext,
                                    int layoutId) {
        super(mContext, layoutId);
    }


    /**
     * The setters return this for chaining; bindHolder reads the fields on each bind, so later
     * changes take effect only on the next bind.
     */
    public VRecyclerDelegateAdapter setRvId(int rvId) {
        this.rvId = rvId;
        return this;
    }


    public VRecyclerDelegateAdapter setViewPool(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
        return this;
    }


    public VRecyclerDelegateAdapter setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        return this;
    }

    public VRecyclerDelegateAdapter setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Can be null when the last handled holder had no nested RecyclerView.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void findRecyclerView(VBaseHolder holder) {
        // The view is looked up from the holder passed in on every call.
        recyclerView = null;
        // The rvId child is preferred; the item root is the fallback.
        if (rvId != 0 && holder.getView(rvId) instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.getView(rvId);
        } else if (holder.itemView instanceof RecyclerView) {
            recyclerView = (RecyclerView) holder.itemView;
        }
    }

    @Override
    public void bindHolder(VBaseHolder holder, int position) {
        findRecyclerView(holder);
        if (recyclerView != null) {
            if (viewPool != null) {
                recyclerView.setRecycledViewPool(viewPool);
            }
            // add returns false for a view already in the set, so the decoration is added only
            // once per view; weak keys let views that are no longer used drop out.
            if (itemDecoration != null && decoratedViews.add(recyclerView)) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            if (layoutManager != null) {
                // A layout manager serves one RecyclerView at a time, so it is taken from the view
                // it was last set on.
                if (managedView != null && managedView != recyclerView) {
                    // Unsets the manager on its previous view before attaching it to this one.
                    managedView.setLayoutManager(null);
                }
                managedView = recyclerView;
                recyclerView.setLayoutManager(layoutManager);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            // Holders that are not RvAdapterHolder keep whatever adapter their nested view already
            // has.
            if (holder instanceof RvAdapterHolder) {
                RvAdapterHolder rvAdapterHolder = (RvAdapterHolder) holder;
                RecyclerView.Adapter adapter = null;
                if (rvAdapterHolder.getRvAdapter() != null) {
                    adapter = rvAdapterHolder.getRvAdapter();
                } else {
                    // A holder that returns no adapter stops binding with a RuntimeException.
                    throw new RuntimeException("rvAdapter is null,please check your params !");
                }
                recyclerView.setAdapter(adapter);
            }
        }
        // The superclass bind runs after the nested view is set up, including when no nested view
        // was found.
        super.bindHolder(holder, position);
    }


    public void saveScrollState(@NonNull VBaseHolder<T> holder) {
        findRecyclerView(holder);
        // The instanceof test also rejects a null manager, so custom non-linear managers keep the
        // earlier saved state.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                position = lm.findFirstVisibleItemPosition();
                View view = lm.findViewByPosition(position);
                if (view != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Measured to the item's outer edge: left 40 with leftMargin 12 stores 28.
                    xOffset = view.getLeft() - params.leftMargin;
                }
            }
        }
        // The superclass detach runs after the state is read.
        super.onViewDetachedFromWindow(holder);
    }


    public void restoreScrollState(@NonNull VBaseHolder<T> holder) {
        // The superclass attach runs before scrolling.
        super.onViewAttachedToWindow(holder);
        findRecyclerView(holder);
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                // Replays the one shared pair, so the row attaching gets the state of whichever
                // row detached last.
                lm.scrollToPositionWithOffset(position, xOffset);
            }
        }
    }
}
