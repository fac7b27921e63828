/*
 * Binds the stats row of a collected post. It shows the view, comment and like counts from the
 * post's community data, picks a like icon and text colour from the upvote flag, and sets click
 * handlers for liking, for comments and for the whole row. Each bind attaches new listener
 * instances that keep a reference back to this adapter, so a tap reads the presenter and post held
 * here.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CollectStatAdapter extends BaseDelegateAdapter {
    final MyCollectContract.Presenter presenter;
    final GrowgrassPageModel growgrass;
    final int index;

    CollectStatAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel growgrass, int index) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.growgrass = growgrass;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.iv_eye)).setText(growgrass.getCommunity().getViewAmount() + "");
        ((TextView) holder.getView(R.id.iv_msg)).setText(growgrass.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_star)).setText(growgrass.getCommunity().getUpvoteAmount() + "");
        // An upvote flag of 0 gets the dz_icon drawable with colour color_333333; any other value,
        // not only 1, gets gz_icon_red with color_FF0D86. The drawable goes in the left slot of
        // the compound drawables.
        if (growgrass.getIsUpvote() == 0) {
            ((TextView) holder.getView(R.id.iv_star)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_star)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_star)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_star)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }

        //点赞
        ((TextView) holder.getView(R.id.iv_star)).setOnClickListener(new LikeClickListener(this, holder));


        // 评论
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new CommentClickListener(this));

        // A tap anywhere else on the row only shows a toast through ToastClickListener.
        holder.getItemView().setOnClickListener(new ToastClickListener(this));
    }
}
