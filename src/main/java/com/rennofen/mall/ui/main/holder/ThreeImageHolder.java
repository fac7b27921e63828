/*
 * Lays out three image slots separated by the module's item space and fills each slot from the
 * matching item of the module. Each filled slot gets the item's src with a placeholder, its
 * backSrc as background, and a click listener, while slots without an item are emptied by
 * clearSlot. setData routes to bindData, which stores the data through the base setData first.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class ThreeImageHolder extends VBaseHolder<HomeModulesBean> {
    public ThreeImageHolder(View itemView) {
        super(itemView);
    }

    public void bindData(int position, HomeModulesBean data) {
        super.setData(position, data);
        // The whole item space goes to ll_right, and half of it goes to each of iv_pic2 and
        // iv_pic3 in opposite margin slots. Integer division drops the remainder: an item space of
        // 7 gives ll_right 7 and each smaller image 3, so the gap between those two is 6.
        ViewLayoutUtil.setLinearLayout(getView(R.id.ll_right), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, data.getItemSpace(), 0, 0, 0, true);
        ViewLayoutUtil.setLinearLayout(getView(R.id.iv_pic2), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 0, data.getItemSpace() / 2, true);
        ViewLayoutUtil.setLinearLayout(getView(R.id.iv_pic3), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, data.getItemSpace() / 2, 0, 0, true);
        // Each slot is filled only if a matching item exists. With fewer than three items, the
        // remaining slots are cleared.
        if (data.getItems().size() > 0) {
            ImageLoaderUtil.loadImageWithPlaceholder(data.getItems().get(0).getSrc(), getView(R.id.iv_pic1), R.drawable.default_loading);
            ImageLoaderUtil.loadBackgroundImage(data.getItems().get(0).getBackSrc(), getView(R.id.iv_pic1));
            setClickListener(R.id.iv_pic1);
        } else {
            clearSlot(R.id.iv_pic1);
        }
        if (data.getItems().size() > 1) {
            ImageLoaderUtil.loadImageWithPlaceholder(data.getItems().get(1).getSrc(), getView(R.id.iv_pic2), R.drawable.default_loading);
            ImageLoaderUtil.loadBackgroundImage(data.getItems().get(1).getBackSrc(), getView(R.id.iv_pic2));
            setClickListener(R.id.iv_pic2);
        } else {
            clearSlot(R.id.iv_pic2);
        }
        if (data.getItems().size() > 2) {
            ImageLoaderUtil.loadImageWithPlaceholder(data.getItems().get(2).getSrc(), getView(R.id.iv_pic3), R.drawable.default_loading);
            ImageLoaderUtil.loadBackgroundImage(data.getItems().get(2).getBackSrc(), getView(R.id.iv_pic3));
            setClickListener(R.id.iv_pic3);
        } else {
            clearSlot(R.id.iv_pic3);
        }
    }

    /**
     * Removes the image, background and click handling, so a slot left over from an earlier bind
     * with more items shows nothing and ignores taps. The view must be an ImageView for the cast
     * to succeed.
     */
    private void clearSlot(int id) {
        View view = getView(id);
        ((ImageView) view).setImageDrawable(null);
        view.setBackground(null);
        view.setOnClickListener(null);
        view.setClickable(false);
    }

    @Override
    public void setData(int position, HomeModulesBean data) {
        bindData(position, data);
    }
}
