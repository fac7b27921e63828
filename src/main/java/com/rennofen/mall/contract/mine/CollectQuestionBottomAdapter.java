/*
 * Adapter section for the bottom bar of one collected question. On each bind it writes the view,
 * comment and upvote counts from the community object. It styles the star from getIsUpvote and
 * hides the delete view. It then sets fresh click listeners built around this adapter, so they can
 * reach this$0, val$array and val$index.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * Bottom bar of a collected question: view, comment and upvote counts; the star upvotes and the
 * comment count opens the comment list.
 */
class CollectQuestionBottomAdapter extends BaseDelegateAdapter {
    final MyCollectContract.Presenter this$0;
    final GrowgrassPageModel val$array;
    /**
     * Index of the question in the presenter's list, passed to setUserAction.
     */
    final int val$index;

    /**
     * The index is stored unchanged for the like listener; nothing here checks it against the
     * presenter's list.
     */
    CollectQuestionBottomAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                                   int layoutId, int count, int viewType, GrowgrassPageModel model, int index) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$array = model;
        this.val$index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.iv_eye)).setText(val$array.getCommunity().getViewAmount() + "");
        ((TextView) holder.getView(R.id.iv_msg)).setText(val$array.getCommunity().getCommentAmount() + "");
        TextView star = holder.getView(R.id.iv_star);
        // Concatenating with "" makes the count a String; a bare int would make setText look it up
        // as a string resource id.
        star.setText(val$array.getCommunity().getUpvoteAmount() + "");
        // IsUpvote 0 means not upvoted and gives the dark icon and text. Any other value, for
        // example 1, gives the red icon and pink text.
        if (val$array.getIsUpvote() == 0) {
            // The drawable and colour are looked up through the presenter's activity on every
            // bind, so that activity must still exist when the bar is bound.
            star.setCompoundDrawablesWithIntrinsicBounds(this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            star.setTextColor(this$0.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            star.setCompoundDrawablesWithIntrinsicBounds(this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            star.setTextColor(this$0.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        // The like listener gets the holder as well as this adapter, so it can reach this bar's
        // views for the bound question.
        star.setOnClickListener(new CollectQuestionLikeClickListener(this, holder));
        holder.getView(R.id.iv_msg).setOnClickListener(new CollectQuestionCommentClickListener(this));
    }
}
