/*
 * Binds each notice to a row of adapter_notice_msg, filling title, content, time and image from a
 * NoticeMsgModel.ContentBean. It hides the unread marker once the notice is read, the same way
 * LogisticsMsgAdapter does but without an order number.
 */
package com.rennofen.mall.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.message.NoticeMsgModel;

import java.util.List;

public class NoticeMsgAdapter extends BaseAdapter {

    public NoticeMsgAdapter(List infos) {
        super(infos);
    }

    @Override
    protected void convert(BaseHolder holder, Object infoBean) {
        // Items must be NoticeMsgModel.ContentBean instances; any other type makes this cast
        // throw.
        convertNotice(holder, (NoticeMsgModel.ContentBean) infoBean);
    }

    protected void convertNotice(BaseHolder holder, NoticeMsgModel.ContentBean contentBean) {
        TextView tvUnreadnum = holder.getView(R.id.tv_unreadnum);
        ImageView iv_pic = holder.getView(R.id.iv_pic);

        holder.setText(R.id.tv_status, contentBean.getTitle());
        holder.setText(R.id.tv_title, contentBean.getContent());
        holder.setText(R.id.tv_time, contentBean.getCreateTime());
        // Set on every bind, not just when unread, because rows are recycled and would otherwise
        // keep the previous item's marker.
        tvUnreadnum.setVisibility(contentBean.isRead()?View.GONE:View.VISIBLE);
        ImageLoaderUtil.loadImageWithPlaceholder(contentBean.getNotifyImage(), iv_pic, R.drawable.default_loading);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_notice_msg;
    }

}
