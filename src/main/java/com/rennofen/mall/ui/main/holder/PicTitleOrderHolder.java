/*
 * Binds one home item to a cell with a subtitle and a picture. The subtitle is set before the
 * images load, and the picture keeps a placeholder until its image arrives. setData casts the
 * object and forwards it to bindItem, which first records the item through the base holder.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class PicTitleOrderHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object data) {
        bindItem(position, (HomeItemsBean) data);
    }


    public PicTitleOrderHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(int position, HomeItemsBean data) {
        super.setData(position, data);
        setText(R.id.tv_title, data.getSubTitle());
        ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(data.getBackSrc(), getView(R.id.iv_pic));
    }


}
