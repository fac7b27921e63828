/*
 * Binds one row per position for a like notice list. Each row shows the member's avatar, title,
 * content and relative time from getCt(), a goods image from the notice's url, and a new_msg
 * marker shown only while status is 0. Each bind attaches a new GrowgrassLikeNoticeClickListener
 * holding this adapter and the row's notice.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class GrowgrassLikeNoticeAdapter extends BaseDelegateAdapter {
    /**
     * The click listener reaches the context activity and setNoticeStatus through this.
     */
    final GrowgrassLikeContract.Presenter presenter;
    final List dataBean;

    GrowgrassLikeNoticeAdapter(GrowgrassLikeContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, int count, int order, List dataBean) {
        super(context, helper, layoutId, count, order);
        this.presenter = presenter;
        this.dataBean = dataBean;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes the raw list directly and is cast per row, so it must be below
        // dataBean.size() and point at a NoticeBean.
        final NoticeModel.NoticeBean noticeBean = (NoticeModel.NoticeBean) this.dataBean.get(position);
        ImageLoaderUtil.loadImage(noticeBean.getMember().getAvatarUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(noticeBean.getTitle());
        ((TextView) holder.getView(R.id.memberContent)).setText(noticeBean.getContent());
        ((TextView) holder.getView(R.id.tv_time)).setText(DateUtils.getRelativeTime(noticeBean.getCt()));
        // A null or empty url sets the placeholder directly instead of calling the loader, which
        // also replaces any image a reused holder still shows from an earlier row.
        if (noticeBean.getUrl() == null || noticeBean.getUrl().equals("")) {
            ((ImageView) holder.getView(R.id.iv_goodsUrl)).setImageResource(R.drawable.default_loading);
        } else {
            ImageLoaderUtil.loadImage(noticeBean.getUrl(), (ImageView) holder.getView(R.id.iv_goodsUrl), R.drawable.default_loading);
        }
        if (noticeBean.getStatus() == 0) {
            holder.getView(R.id.new_msg).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.new_msg).setVisibility(View.GONE);
        }
        holder.getItemView().setOnClickListener(new GrowgrassLikeNoticeClickListener(this, noticeBean));
    }
}
