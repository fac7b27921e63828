/*
 * Binds the single bottom row of a post: the share, comment and upvote counts as text, the upvote
 * view's icon and colour from the model's upvote flag, and click listeners for upvote, comment and
 * the row itself. It keeps index, the post's position in the list given to initModuleAdapter, so
 * the like listener can tell the presenter which entry of its comment list to update.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class GrowgrassBottomAdapter extends BaseDelegateAdapter {

    final ProductCommentContract.Presenter presenter;
    final GrowgrassPageModel model;
    final int index;

    GrowgrassBottomAdapter(final ProductCommentContract.Presenter presenter,
                           Context context, LayoutHelper layoutHelper,
                           int layoutId, int count, final int type, final
    GrowgrassPageModel model, final int index) {
        super(context, layoutHelper, layoutId, count, type);
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.iv_forward)).
                setText(model.getCommunity().getShareAmount() + "");
        ((TextView) holder.getView(R.id.iv_msg)).
                setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).
                setText(model.getCommunity().getUpvoteAmount() + "");


        // Flag 0 gives dz_icon with color_333333, and any other value gives gz_icon_red with
        // color_FF0D86. setUserAction applies the same mapping after a successful toggle, so both
        // places must change together.
        if (model.getIsUpvote() == 0) {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }


        ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new GrowgrassBottomLikeListener(this, holder));
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new GrowgrassBottomCommentListener(this));

        // The like listener also gets the holder, so the presenter can restyle this holder's iv_sc
        // once the request succeeds; the comment and row listeners need only the adapter.
        holder.getItemView().setOnClickListener(new GrowgrassBottomItemListener(this));
    }
}
