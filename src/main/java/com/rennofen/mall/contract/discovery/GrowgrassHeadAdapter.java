package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Header section of one post, showing avatar, name, relative time, text, title and the author-only
 * review status.
 */
class GrowgrassHeadAdapter extends BaseDelegateAdapter {
    final GrowgrassCollectContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassHeadAdapter(GrowgrassCollectContract.Presenter presenter, Context mContext, c mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(DateUtils.getRelativeTime(model.getCommunity().getCreateTime()));
        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        // A null or empty title hides the view. It is set VISIBLE again in the other branch
        // because recycled holders may still be hidden.
        if (model.getCommunity().getTitle() == null || model.getCommunity().getTitle().equals("")) {
            ((TextView) holder.getView(R.id.title)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.title)).setText(model.getCommunity().getTitle());
            ((TextView) holder.getView(R.id.title)).setVisibility(View.VISIBLE);
        }

        //0未审核 1审核通过 2驳回
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            // The status is shown only on the current user's own posts. Status values other than
            // 0, 1 or 2 leave the previous text in place.
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            if (model.getCommunity().getStatus() == 0) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.realname_audit));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));

            } else if (model.getCommunity().getStatus() == 1) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.published));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
            } else if (model.getCommunity().getStatus() == 2) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.audit_failure));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));

            }
        } else {
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
        }


        // 圆形头像点击事件
        holder.getView(R.id.memberUrl).setOnClickListener(new GrowgrassHeadAvatarClick(this));
        // item 点击事件
        holder.getItemView().setOnClickListener(new GrowgrassHeadItemClick(this));

    }
}
