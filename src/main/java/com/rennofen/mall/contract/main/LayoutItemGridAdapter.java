/*
 * Binds a grid section of the home layout from a captured list of HomeItemsBean. For each position
 * it loads that bean's src as the picture, with a loading placeholder, and its backSrc as the
 * background of the same view. It then attaches a click listener to the item's container view.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class LayoutItemGridAdapter
        extends BaseDelegateAdapter {
    final LayoutContract.Presenter this$0;
    final List val$beanList;

    LayoutItemGridAdapter(LayoutContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List beanList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this$0 = presenter;
        val$beanList = beanList;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        // The list must hold HomeItemsBean entries for every bound position. A missing entry
        // throws, and an entry of the wrong type fails the cast.
        HomeItemsBean bean = (HomeItemsBean) this.val$beanList.get(position);
        ImageLoaderUtil.loadImage(bean.getSrc(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // The foreground image and the background are both applied to R.id.iv_pic, so the
        // background shows only where the foreground leaves space.
        ImageLoaderUtil.loadBackground(bean.getBackSrc(), (View) holder.getView(R.id.iv_pic));
        // Each bind attaches a new listener, replacing the one left on a recycled item.
        holder.getView(R.id.ll_gv_item).setOnClickListener(new LayoutItemGridClickListener(this));
    }
}
