package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

/**
 * Bottom bar of a post with like, comment, share, delete and whole-item click. index is the post's
 * position in the presenter's commentList.
 */
class GrowgrassBottomAdapter extends BaseDelegateAdapter {
    final GrowgrassCollectContract.Presenter presenter;
    final GrowgrassPageModel model;
    final int index;

    GrowgrassBottomAdapter(GrowgrassCollectContract.Presenter presenter, Context mContext, c mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model, int index) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Delete is offered only when the post's author is the signed-in user.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount() + "");
        // The collected icon and colour here must match the ones setUserAction applies after a
        // toggle.
        if (model.getIsCollection() == 0) {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }


        // 点赞点击事件
        ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new GrowgrassBottomLikeClick(this, holder));
        // 评论点击事件
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new GrowgrassBottomCommentClick(this));
        // 转发点击事件
        ((TextView) holder.getView(R.id.iv_forward)).setOnClickListener(new GrowgrassBottomShareClick(this));
        // 删除点击事件
        holder.getView(R.id.iv_delete).setOnClickListener(new GrowgrassBottomDeleteClick(this));
        // itemView点击事件
        holder.getItemView().setOnClickListener(new GrowgrassBottomItemClick(this));
    }
}
