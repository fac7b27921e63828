/*
 * Binds one HomeItemsBean as a plain picture, repeating ImageItemHolder step for step. Its src
 * loads into iv_pic behind the loading placeholder, and its backSrc becomes that view's
 * background.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

/**
 * 简单图片点击 module
 */
public class SimpleImageHolder extends VBaseHolder {

    public SimpleImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, Object data) {
        // The cast is unchecked, so data must be a HomeItemsBean.
        bind(position, (HomeItemsBean) data);
    }

    public void bind(int position, HomeItemsBean bean) {
        super.setData(position, bean);
        ImageLoaderUtil.loadImageWithPlaceholder(bean.getSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackgroundImage(bean.getBackSrc(), (View) getView(R.id.iv_pic));
    }
}
