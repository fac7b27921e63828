/*
 * Binds one image per position of a vlayout section: the item at that position supplies the
 * foreground and background images of the iv_pic view, and a click on that view goes to
 * LayoutItemImageClickListener, which passes the item to ActionRouter.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class LayoutItemImageAdapter extends BaseDelegateAdapter {
    final /* synthetic */ LayoutContract.Presenter presenter;
    final /* synthetic */ List beanList;

    LayoutItemImageAdapter(LayoutContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.beanList = list;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        // The position is used directly as the list index, so the count given to the base
        // constructor must not exceed the list size, or get throws.
        HomeItemsBean homeItemsBean = (HomeItemsBean) this.beanList.get(i);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_pic);
        ImageLoaderUtil.loadImage(homeItemsBean.getSrc(), imageView, R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(homeItemsBean.getBackSrc(), imageView);
        // A new listener is made on every bind, so a recycled view always dispatches the item it
        // shows now rather than an earlier one.
        imageView.setOnClickListener(new LayoutItemImageClickListener(this, homeItemsBean));
    }
}
