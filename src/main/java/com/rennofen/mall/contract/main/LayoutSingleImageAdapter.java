/*
 * Binds a section holding one banner image from a single captured HomeItemsBean. Each bind loads
 * the bean's src into the picture view, with a loading placeholder, and its backSrc as that view's
 * background. It then attaches a click listener that dispatches the bean.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class LayoutSingleImageAdapter
        extends BaseDelegateAdapter {
    final LayoutContract.Presenter this$0;
    final HomeItemsBean val$bean;

    LayoutSingleImageAdapter(LayoutContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, HomeItemsBean bean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this$0 = presenter;
        val$bean = bean;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        // Every position shows the same bean, because nothing here reads the bound position.
        ImageLoaderUtil.loadImage(this.val$bean.getSrc(), imageView, R.drawable.default_loading);
        // The background is set on the same ImageView as the foreground, so it shows behind the
        // loaded or placeholder image.
        ImageLoaderUtil.loadBackground(this.val$bean.getBackSrc(), imageView);
        // The listener gets this adapter, and it reads val$bean from it when clicked.
        imageView.setOnClickListener(new LayoutSingleImageClickListener(this));
    }
}
