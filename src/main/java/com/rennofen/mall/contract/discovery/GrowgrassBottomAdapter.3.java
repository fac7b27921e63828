package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * Draws a post's footer: share, comment and like counts, and the actions for each.
 */
class GrowgrassBottomAdapter extends BaseDelegateAdapter {
    final NewDiscoveryContract.Presenter presenter;
    final GrowgrassPageModel model;
    /**
     * This is the post's index in the presenter's feed list, not the adapter-local position passed
     * to onBindViewHolder.
     */
    final int position;

    GrowgrassBottomAdapter(NewDiscoveryContract.Presenter presenter, Context context, c layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel model, int i) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.model = model;
        this.position = i;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ((TextView) holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount() + "");
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getUpvoteAmount() + "");
        // A value of 0 means not liked. The presenter's setUserAction uses the same two styles
        // when it redraws after a toggle.
        if (model.getIsUpvote() == 0) {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new UpvoteClickListener(this, holder));
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new CommentClickListener(this));
        ((TextView) holder.getView(R.id.iv_forward)).setOnClickListener(new ForwardClickListener(this));
        // Tapping anywhere else on the footer opens the post details, the same as tapping the
        // head.
        holder.getItemView().setOnClickListener(new BottomItemClickListener(this));
    }

}
