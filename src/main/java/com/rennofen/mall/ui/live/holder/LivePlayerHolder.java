/*
 * Fills an anchor header from a LivePlayerModel: the avatar, the nickname, the follow count
 * followed by the fans string, one of two follow views chosen by isAttention, and a live badge. It
 * also sets click handling on both follow views.
 */
package com.rennofen.mall.ui.live.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class LivePlayerHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object value) {
        // The cast means any item that is not a LivePlayerModel throws ClassCastException.
        bindPlayerItem(position, (LivePlayerModel)value);
    }

    public LivePlayerHolder(View itemView) {
        super(itemView);
    }

    public void bindPlayerItem(int position, LivePlayerModel item){
        super.setData(position, item);
        ImageLoaderUtil.loadImage(item.getAnchorAvatar(), (ImageView) getView(R.id.iv_head), R.mipmap.default_head);
        setText(R.id.tv_name, item.getAnchorNickName());
        setText(R.id.tv_fans, item.getFollowCount() + itemView.getResources().getString(R.string.fans));
        // Exactly one follow view is visible: tv_follow_on when already attending, tv_follow
        // otherwise.
        if (item.isAttention()) {
            setVisible(R.id.tv_follow, false);
            setVisible(R.id.tv_follow_on, true);
        } else {
            setVisible(R.id.tv_follow, true);
            setVisible(R.id.tv_follow_on, false);
        }
        // The badge is hidden first and shown only for state 1; state 0 and any other value leave
        // it hidden.
        setVisible(R.id.ll_liveing, false);
        switch (item.getLiveBroadcastState()) {
            case 0:
                break;
            case 1:
                setVisible(R.id.ll_liveing, true);
                break;
        }
        // Both follow views get click handling from the base setClickListener on every bind,
        // whichever one is visible.
        setClickListener(R.id.tv_follow);
        setClickListener(R.id.tv_follow_on);
    }
}
