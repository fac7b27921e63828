/*
 * Binds one row per position for a system notice list. Each row shows the title, content and
 * relative time, an icon chosen by noticeStatus, an optional remark, and a new_msg marker shown
 * only while status is 0. Unlike the like and comment adapters, it loads no image from a url. Each
 * bind attaches a new GrowgrassSystemNoticeClickListener for the row's notice.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class GrowgrassSystemNoticeAdapter extends BaseDelegateAdapter {
    final GrowgrassLikeContract.Presenter presenter;
    final List dataBean;

    GrowgrassSystemNoticeAdapter(GrowgrassLikeContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, int count, int order, List dataBean) {
        super(context, helper, layoutId, count, order);
        this.presenter = presenter;
        this.dataBean = dataBean;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes the raw list directly and is cast per row, so it must be below
        // dataBean.size().
        final NoticeModel.NoticeBean noticeBean = (NoticeModel.NoticeBean) this.dataBean.get(position);
        ((TextView) holder.getView(R.id.memberName)).setText(noticeBean.getTitle());
        ((TextView) holder.getView(R.id.memberContent)).setText(noticeBean.getContent());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtils.getRelativeTime(noticeBean.getCt()));
        // Hidden first on every bind because holders are reused: a remark shown for one row would
        // otherwise stay visible on a row bound later.
        holder.getView(R.id.tv_remark).setVisibility(View.GONE);
        // noticeStatus 1 to 4 each pick a fixed icon as the background of the avatar view.
        if (noticeBean.getNoticeStatus() == 1) {
            ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.zctj_icon);
        } else if (noticeBean.getNoticeStatus() == 2) {
            ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.shtg_icon);
        } else if (noticeBean.getNoticeStatus() == 3) {
            ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.shjj_icon);
            // Only noticeStatus 3 shows a remark, and only a non-null, non-empty one; a status-3
            // notice with a null remark keeps tv_remark hidden.
            if (!(noticeBean.getRemark() == null || noticeBean.getRemark().equals(""))) {
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_remark)).setText(noticeBean.getRemark());
            }
        } else if (noticeBean.getNoticeStatus() == 4) {
            ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.sphm_icon);
        }
        // Status 0 shows the marker; once the presenter sets status 1 and the list is re-shown,
        // the next bind hides it.
        if (noticeBean.getStatus() == 0) {
            holder.getView(R.id.new_msg).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.new_msg).setVisibility(View.GONE);
        }
        holder.getItemView().setOnClickListener(new GrowgrassSystemNoticeClickListener(this, noticeBean));
    }
}
