/*
 * Binds each logistics notification to one row of adapter_logistics_msg. BaseAdapter hands every
 * list item to convert, which casts it. convertLogistics then fills in status, time, content, a
 * formatted order number, an image with a placeholder and an unread marker.
 */
package com.rennofen.mall.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.message.LogisticsMsgModel;

import java.util.List;

public class LogisticsMsgAdapter extends BaseAdapter {
    public LogisticsMsgAdapter(List infos) {
        super(infos);
    }

    @Override
    protected void convert(BaseHolder holder, Object infoBean) {
        // Every item in the list given to the constructor must be a LogisticsMsgModel.ContentBean,
        // or this cast throws ClassCastException.
        convertLogistics(holder,(LogisticsMsgModel.ContentBean) infoBean);
    }

    protected void convertLogistics(BaseHolder holder, LogisticsMsgModel.ContentBean contentBean) {
        TextView status = holder.getView(R.id.tv_status);
        TextView time = holder.getView(R.id.tv_time);
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        TextView title = holder.getView(R.id.tv_title);
        TextView orderno = holder.getView(R.id.tv_orderno);
        TextView tvUnreadnum = holder.getView(R.id.tv_unreadnum);

        status.setText(contentBean.getTitle());
        time.setText(contentBean.getCreateTime());
        title.setText(contentBean.getContent());
        // The order number goes into the R.string.order_no format string rather than being shown
        // raw.
        orderno.setText(orderno.getResources().getString(R.string.order_no,contentBean.getOrderNo()));
        ImageLoaderUtil.loadImageWithPlaceholder(contentBean.getNotifyImage(), iv_pic, R.drawable.default_loading);
        // GONE rather than INVISIBLE, so a read message's row frees the marker's space. It is set
        // on every bind, so a recycled row never keeps the previous item's marker.
        tvUnreadnum.setVisibility(contentBean.isRead()?View.GONE:View.VISIBLE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_logistics_msg;
    }
}
