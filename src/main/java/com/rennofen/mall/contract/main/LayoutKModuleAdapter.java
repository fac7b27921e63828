/*
 * Binds the K module: a top image from topItemsBean, a module background fetched as a bitmap and
 * applied by LayoutKBackgroundCallback, and an inner RecyclerView grid of beanList shown by one
 * LayoutKGridAdapter. The activity and the shared view pool come from the presenter's view, so
 * presenter.getView() must return a LayoutContract.View whenever binding happens.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;

import java.util.List;

class LayoutKModuleAdapter extends BaseDelegateAdapter {
    final /* synthetic */ List beanList;
    final /* synthetic */ HomeModulesBean modulesBean;
    final /* synthetic */ HomeItemsBean topItemsBean;
    /**
     * Built once in the constructor and set on the inner RecyclerView at every bind, so the grid
     * always shows the list given at construction.
     */
    BaseAdapter<HomeItemsBean> adapter;
    /**
     * Null until the first bind; it then serves as the marker that the spacing has already been
     * added.
     */
    GridSpacingItemDecoration gridSpacingItemDecoration;
    final /* synthetic */ LayoutContract.Presenter presenter;

    LayoutKModuleAdapter(LayoutContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list, HomeModulesBean homeModulesBean, HomeItemsBean homeItemsBean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.beanList = list;
        this.modulesBean = homeModulesBean;
        this.topItemsBean = homeItemsBean;
        this.adapter = new LayoutKGridAdapter(this, this.beanList);
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        super.onBindViewHolder(baseViewHolder, i);
        // The background loads asynchronously, and the callback keeps the holder it was created
        // with to set ll's background when the bitmap arrives.
        ImageLoaderUtil.loadBitmapCallback(((LayoutContract.View) this.presenter.getView()).getContextActivity(), this.modulesBean.getExpandBackSrc(), new LayoutKBackgroundCallback(this, baseViewHolder));
        ImageLoaderUtil.loadImage(this.topItemsBean.getSrc(), (ImageView) baseViewHolder.getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(this.topItemsBean.getBackSrc(), (View) baseViewHolder.getView(R.id.iv_pic));
        // The top image's listener dispatches topItemsBean through the parent reference, so it
        // needs no per-bind data.
        baseViewHolder.getView(R.id.iv_pic).setOnClickListener(new LayoutKTopItemClickListener(this));
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerView);
        // The span count equals the item count, which puts every item in one row: 4 items give 4
        // columns. An empty list gives 0 spans, and GridLayoutManager rejects a span count below
        // 1.
        recyclerView.setLayoutManager(new GridLayoutManager(((LayoutContract.View) this.presenter.getView()).getContextActivity(), this.beanList.size()));
        // Adding the decoration only on the first bind keeps rebinds of the same RecyclerView from
        // stacking the spacing again.
        if (this.gridSpacingItemDecoration == null) {
            // The spacing is twice the module's itemSpace, so an itemSpace of 6 gives 12. The
            // decoration is given a column count of 3.
            this.gridSpacingItemDecoration = new GridSpacingItemDecoration(3, this.modulesBean.getItemSpace() * 2, true);
            recyclerView.addItemDecoration(this.gridSpacingItemDecoration);
        }
        // A pool shared through the view lets inner RecyclerViews reuse each other's cells.
        recyclerView.setRecycledViewPool(((LayoutContract.View) this.presenter.getView()).getViewPool());
        recyclerView.setAdapter(this.adapter);
    }
}
