package com.rennofen.mall.ui.main.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hosts a nested RecyclerView cell with an optional custom layout manager, decoration and shared
 * pool, and keeps its horizontal scroll position across detach and reattach.
 */
public class VRecyclerDelegateAdapter<T> extends VBaseAdapter {
    private RecyclerView.RecycledViewPool viewPool;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Cached from the first holder found, so only one nested RecyclerView per adapter is ever
     * configured or scrolled.
     */
    private RecyclerView recyclerView;
    private int rvId = 0;
    private int position;
    private int xOffset;
    // Support 25.4.0 RecyclerView has no getItemDecorationCount(); the one cached view is tracked here.
    private boolean decorationAdded;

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

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void findRecyclerView(VBaseHolder holder) {
        // After the first lookup the cached view is reused whatever holder is passed in.
        if (recyclerView == null) {
            if (rvId != 0 && holder.getView(rvId) instanceof RecyclerView) {
                recyclerView = (RecyclerView) holder.getView(rvId);
            } else if (holder.itemView instanceof RecyclerView) {
                recyclerView = (RecyclerView) holder.itemView;
            }
        }
    }

    @Override
    public void bindHolder(VBaseHolder holder, int position) {
        findRecyclerView(holder);
        if (recyclerView != null) {
            if (viewPool != null) {
                recyclerView.setRecycledViewPool(viewPool);
            }
            // The decoration count check stops the same decoration being added again on each
            // rebind.
            if (itemDecoration != null && !decorationAdded) {
                recyclerView.addItemDecoration(itemDecoration);
                decorationAdded = true;
            }
            // A custom manager is set again on every bind; when it is not a LinearLayoutManager,
            // scroll state is neither saved nor restored.
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            if (holder instanceof RvAdapterHolder) {
                RvAdapterHolder rvAdapterHolder = (RvAdapterHolder) holder;
                RecyclerView.Adapter adapter = null;
                if (rvAdapterHolder.getRvAdapter() != null) {
                    adapter = rvAdapterHolder.getRvAdapter();
                } else {
                    // A RvAdapterHolder must provide its inner adapter; a null one fails binding
                    // at once.
                    throw new RuntimeException("rvAdapter is null,please check your params !");
                }
                recyclerView.setAdapter(adapter);
            }
        }
        super.bindHolder(holder, position);
    }


    public void saveScrollState(@NonNull VBaseHolder<T> holder) {
        findRecyclerView(holder);
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                // Stores the first visible item and its left edge minus its margin, so
                // scrollToPositionWithOffset can restore the same x.
                position = lm.findFirstVisibleItemPosition();
                View view = lm.findViewByPosition(position);
                // With no laid out child the previous xOffset is kept.
                if (view != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    xOffset = view.getLeft() - params.leftMargin;
                }
            }
        }
        super.onViewDetachedFromWindow(holder);
    }


    public void restoreScrollState(@NonNull VBaseHolder<T> holder) {
        // The super call runs before the restore; the scroll target is the last saved state, which
        // starts at 0 and 0.
        super.onViewAttachedToWindow(holder);
        findRecyclerView(holder);
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (lm != null) {
                lm.scrollToPositionWithOffset(position, xOffset);
            }
        }
    }
}
