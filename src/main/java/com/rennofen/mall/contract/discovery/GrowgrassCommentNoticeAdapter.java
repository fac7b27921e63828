/*
 * Binds one row per list position for a comment notice list. Each row shows the member's avatar,
 * the title, the relative time from getCt() and the content, plus a new_msg marker shown only
 * while the notice's status is 0. Each bind attaches a new GrowgrassCommentNoticeClickListener
 * holding this adapter and the row's notice, which is how a tap later reaches the presenter.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class GrowgrassCommentNoticeAdapter extends BaseDelegateAdapter {
    /**
     * Kept so the click listener can reach the presenter's view activity and call setNoticeStatus.
     */
    final GrowgrassLikeContract.Presenter presenter;
    final List dataBean;

    GrowgrassCommentNoticeAdapter(GrowgrassLikeContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, int count, int order, List dataBean) {
        super(context, helper, layoutId, count, order);
        this.presenter = presenter;
        this.dataBean = dataBean;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The raw list is cast per row, and position indexes it directly, so an element that is
        // not a NoticeBean fails here with ClassCastException.
        final NoticeModel.NoticeBean noticeBean = (NoticeModel.NoticeBean) this.dataBean.get(position);
        ImageLoaderUtil.loadImage(noticeBean.getMember().getAvatarUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(noticeBean.getTitle());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtils.getRelativeTime(noticeBean.getCt()));
        ((TextView) holder.getView(R.id.tv_content)).setText(noticeBean.getContent());
        if (noticeBean.getStatus() == 0) {
            holder.getView(R.id.new_msg).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.new_msg).setVisibility(View.GONE);
        }
        holder.getItemView().setOnClickListener(new GrowgrassCommentNoticeClickListener(this, noticeBean));
    }
}
