/*
 * Binds the bottom bar of one collected growgrass post. It shows the share, comment and upvote
 * counts of the single model in val$array and styles the upvote view from the post's like flag. It
 * also attaches click listeners to the three count views and to the whole item. Each listener is
 * built with this adapter and reads val$array and this$0 through it. All resources and started
 * screens come from this$0.getView().getContextActivity().
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CollectGrowgrassBottomAdapter extends BaseDelegateAdapter {
    final GrowgrassPageModel val$array;
    final int val$index;
    final MyCollectContract.Presenter this$0;

    CollectGrowgrassBottomAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int itemViewType, GrowgrassPageModel growgrassPageModel, int index) {
        super(context, layoutHelper, layoutId, count, itemViewType);
        this.this$0 = presenter;
        this.val$array = growgrassPageModel;
        this.val$index = index;
    }

    /**
     * Runs on every bind, including for a recycled holder. The counts, the upvote style and all
     * four listeners are set again each time, so a reused row never keeps values from an earlier
     * post. The "" + prefix turns each count into a String before setText.
     */
    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, int i) {
        // Base binding runs first, then the lines below overwrite the count views of this holder.
        super.onBindViewHolder(baseViewHolder, i);
        ((TextView) baseViewHolder.getView(R.id.iv_forward)).setText("" + this.val$array.getCommunity().getShareAmount());
        ((TextView) baseViewHolder.getView(R.id.iv_msg)).setText("" + this.val$array.getCommunity().getCommentAmount());
        ((TextView) baseViewHolder.getView(R.id.iv_sc)).setText("" + this.val$array.getCommunity().getUpvoteAmount());
        // A like flag of 0 gives the dz_icon drawable and color_333333 text. Any other value, for
        // example 1, gives gz_icon_red and color_FF0D86. Both branches set both the drawable and
        // the color, so neither style carries over after a rebind.
        if (this.val$array.getIsUpvote() == 0) {
            ((TextView) baseViewHolder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) baseViewHolder.getView(R.id.iv_sc)).setTextColor(this.this$0.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) baseViewHolder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) baseViewHolder.getView(R.id.iv_sc)).setTextColor(this.this$0.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView) baseViewHolder.getView(R.id.iv_sc)).setOnClickListener(new CollectGrowgrassLikeClickListener(this, baseViewHolder));
        ((TextView) baseViewHolder.getView(R.id.iv_msg)).setOnClickListener(new CollectGrowgrassCommentClickListener(this));
        ((TextView) baseViewHolder.getView(R.id.iv_forward)).setOnClickListener(new CollectGrowgrassForwardClickListener(this));
        // The item view gets its own listener. The like listener is the only one of the four that
        // also receives the holder.
        baseViewHolder.getItemView().setOnClickListener(new CollectGrowgrassItemClickListener(this));
    }
}
