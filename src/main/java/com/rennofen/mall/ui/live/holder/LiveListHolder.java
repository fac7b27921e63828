/*
 * Fills a live-list card from a LiveListModel: the shop's avatar and name, praise count, cover
 * picture and title, plus at most one of two state badges.
 */
package com.rennofen.mall.ui.live.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class LiveListHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object value) {
        // The cast means any item that is not a LiveListModel throws ClassCastException.
        bindLiveItem(position, (LiveListModel)value);
    }

    public LiveListHolder(View itemView) {
        super(itemView);
    }

    public void bindLiveItem(int position, LiveListModel item){
        super.setData(position, item);
        ImageLoaderUtil.loadImage(item.getShopAvatar(),(ImageView) getView(R.id.iv_head), R.mipmap.default_head);
        setText(R.id.tv_name, item.getShopName());
        // The praise count is shown as plain text, so a count of 0 displays as 0.
        setText(R.id.iv_like, String.valueOf(item.getPraiseSumCount()));
        // Both badges are hidden first so a reused holder shows at most one. State 1 shows
        // tv_live, state 0 shows tv_live_back, and any other value shows neither.
        setVisible(R.id.tv_live, false);
        setVisible(R.id.tv_live_back, false);
        switch (item.getState()) {
            case 1:
                setVisible(R.id.tv_live, true);
                break;
            case 0:
                setVisible(R.id.tv_live_back, true);
                break;
        }
        ImageLoaderUtil.loadImage(item.getMainPicture(), (ImageView) getView(R.id.iv_pic), R.mipmap.default_live_bg);
        setText(R.id.tv_title, item.getLiveBroadcastName());

    }
}
