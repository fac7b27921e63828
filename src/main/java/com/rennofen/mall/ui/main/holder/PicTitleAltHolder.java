/*
 * Binds one home item as a picture with a subtitle line. The picture loads with a placeholder and
 * gets its own background image. setData casts the incoming object to the item type and forwards
 * it to bindItem, which also stores it through the base holder before filling the views.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class PicTitleAltHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object data) {
        bindItem(position, (HomeItemsBean) data);
    }


    public PicTitleAltHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(int position, HomeItemsBean data) {
        super.setData(position, data);
        ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(data.getBackSrc(), getView(R.id.iv_pic));
        setText(R.id.tv_title,data.getSubTitle());
    }

}
