/*
 * Binds one breakfast entry into a list row: a rounded picture and the breakfast name. setData is
 * the untyped entry point and casts the incoming object to BreakfastLifeListModel, so any other
 * type fails with ClassCastException.
 */
package com.rennofen.mall.ui.life.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.life.BreakfastLifeListModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class BreakfastListHolder extends VBaseHolder {
    public BreakfastListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, Object data) {
        bindBreakfastList(position, (BreakfastLifeListModel) data);
    }

    /**
     * Hands position and model to VBaseHolder's own setData before filling the views, then loads
     * the image with a corner value of 4 and a loading drawable as placeholder.
     */
    public void bindBreakfastList(int position, BreakfastLifeListModel model) {
        super.setData(position, model);
        ImageLoaderUtil.loadRoundImage(model.getImgUrl(), (ImageView) getView(R.id.iv_pic), 4, R.drawable.default_loading);
        setText(R.id.tv_title, model.getBreakfastName());
    }
}
