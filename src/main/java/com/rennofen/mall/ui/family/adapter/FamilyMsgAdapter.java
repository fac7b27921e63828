/*
 * Renders family notification messages with picture, content and time, in one of two modes fixed
 * at construction. Mode 1 shows an action button whose text depends on the message type, plus an
 * unread dot driven by isRead(). Any other mode hides the button and the dot. Clicks on tv_get are
 * routed to the holder.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyMsgModel;

import java.util.List;

public class FamilyMsgAdapter extends BaseAdapter {
    //0正常显示1待领取,待查看
    private int mode;

    public FamilyMsgAdapter(List list, int mode) {
        super(list, R.layout.adp_family_msg);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyMsgModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyMsgModel model) {
        // Only mode 1 takes this branch. Any other value, for example 2, behaves the same as 0.
        if (mode == 1) {
            holder.setVisible(R.id.tv_get, true);
            // Express-agent messages get "立即查看" and hide the time; other messages get "立即领取" and
            // show it.
            if (model.isExpressAgentType()) {
                holder.setVisible(R.id.tv_time, false);
                holder.setText(R.id.tv_get, "立即查看");
            } else {
                holder.setVisible(R.id.tv_time, true);
                holder.setText(R.id.tv_get, "立即领取");
            }

            if (model.isRead()) {
                holder.setVisible(R.id.tv_unreadnum, false);
            } else {
                holder.setVisible(R.id.tv_unreadnum, true);
            }
        } else {
            holder.setVisible(R.id.tv_get, false);
            holder.setVisible(R.id.tv_time, true);
            //已读红点
            holder.setVisible(R.id.tv_unreadnum, false);
        }

        ImageLoaderUtil.loadImage(model.getNotifyImage(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.setText(R.id.tv_title, model.getContent());
        // The time text is written in every mode, even when tv_time was hidden above, so only its
        // visibility varies.
        holder.setText(R.id.tv_time, model.getCreateTime());
        // The listener is attached on every bind, including mode 0 where tv_get is hidden.
        holder.getView(R.id.tv_get).setOnClickListener(holder);
    }

}
