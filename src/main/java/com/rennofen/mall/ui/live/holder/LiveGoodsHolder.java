/*
 * Fills one goods row from a LiveGoodsModel: the product image, name and formatted activity price,
 * the anchor's avatar, nickname and start time, and a watch count inserted into a string resource.
 */
package com.rennofen.mall.ui.live.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;

public class LiveGoodsHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object value) {
        // The cast means any item that is not a LiveGoodsModel throws ClassCastException.
        bindGoodsItem(position, (LiveGoodsModel)value);
    }

    public LiveGoodsHolder(View itemView) {
        super(itemView);
    }

    public void bindGoodsItem(int position, LiveGoodsModel item){
        // The base setData receives the same position and item before any view is filled.
        super.setData(position, item);
        ImageLoaderUtil.loadImage(item.getImgUrl(), (ImageView) getView(R.id.iv), R.mipmap.default_load);
        setText(R.id.tv_goods, item.getGoodsName());
        setText(R.id.tv_price, ViewUtils.formatPrice(item.getActPrice()));
        ImageLoaderUtil.loadImage(item.getAnchorAvatar(), (ImageView) getView(R.id.iv_head), R.mipmap.default_head);
        setText(R.id.tv_name, item.getAnchorNickName());
        setText(R.id.tv_time, item.getStartTime());
        setVisible(R.id.ll_liveing, false);
        setVisible(R.id.tv_playback, false);
        setVisible(R.id.ll_liveing, true);
        // The count becomes text with String.valueOf and is placed into the watch_count template.
        setText(R.id.tv_watch, itemView.getResources().getString(R.string.watch_count,String.valueOf(item.getWatchSumCount())));
    }
}
