/*
 * Binds one HomeItemsBean as a picture with a title and a description. Its src and backSrc load
 * into iv_pic as image and background, subTitle fills tv_title and descr fills tv_subtitle.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

/**
 * 图片下面有标题 有描述
 */
public class TitleImageHolder extends VBaseHolder {
    public TitleImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, Object data) {
        // As with the other item holders, data must be a HomeItemsBean for the cast to succeed.
        bind(position, (HomeItemsBean) data);
    }

    public void bind(int position, HomeItemsBean bean) {
        super.setData(position, bean);
        ImageLoaderUtil.loadImageWithPlaceholder(bean.getSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackgroundImage(bean.getBackSrc(), (View) getView(R.id.iv_pic));
        setText(R.id.tv_title,bean.getSubTitle());
        setText(R.id.tv_subtitle,bean.getDescr());
    }
}
