package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * Bottom bar with view, comment and upvote counts. index is the entry's position in the
 * presenter's commentList.
 */
class GrowgrassBottomAdapter extends BaseDelegateAdapter {
    final QuestionMoudleContract.Presenter presenter;
    final GrowgrassPageModel model;
    final int index;

    GrowgrassBottomAdapter(QuestionMoudleContract.Presenter presenter, Context mContext, LayoutHelper layoutHelper, int layoutId,
                           int count, int viewType, GrowgrassPageModel model, int index) {
        super(mContext, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ((TextView) holder.getView(R.id.iv_eye)).setText(model.getCommunity().getViewAmount() + "");//查看数量
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");//评论
        ((TextView) holder.getView(R.id.iv_star)).setText(model.getCommunity().getUpvoteAmount() + "");//点赞数量
        // Same icon and colour rule as setUserAction, so a rebind and a live toggle look the same.
        if (model.getIsUpvote() == 0) {
            ((TextView) holder.getView(R.id.iv_star)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().
                    getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_star)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_star)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().
                    getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_star)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView) holder.getView(R.id.iv_star)).setOnClickListener(new BottomStarClickListener(this, holder));
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new BottomCommentClickListener(this));
        // A tap anywhere else on the row goes to the share handler.
        holder.getItemView().setOnClickListener(new BottomShareClickListener(this));
    }
}
