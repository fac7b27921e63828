/*
 * Binds a post's bottom bar. The delete button appears only on the signed-in user's own posts, the
 * comment and collection counts are filled in, and the collection view is styled by the post's
 * isCollection flag. Each bind installs new listeners for collect, comment, share, delete and the
 * whole row. Each listener holds this adapter to reach the presenter, the post model and the
 * index.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

class FollowGrowgrassBottomAdapter extends BaseDelegateAdapter {
    final  FollowGrowgrassContract.Presenter presenter;
    final  GrowgrassPageModel model;
    /**
     * Position of this post in the presenter's commentList, taken from initModuleAdapter's loop.
     * The collect and delete actions use it to find the post there.
     */
    final  int index;


    FollowGrowgrassBottomAdapter(FollowGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel, int index) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = growgrassPageModel;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Compares the post author's member id with the id of the stored user. A match shows
        // iv_delete; any other id hides it.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount() + "");
        // isCollection 0 gets dz_icon and color_333333; any other value gets gz_icon_red and
        // color_FF0D86. setUserAction applies the same rule after a toggle, so a later rebind
        // shows the same style.
        if (model.getIsCollection() == 0) {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity()
                    .getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity()
                    .getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity()
                    .getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity()
                    .getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new FollowGrowgrassBottomCollectClickListener(this, holder));
        //评论
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new FollowGrowgrassBottomCommentClickListener(this));
        //分享
        ((TextView) holder.getView(R.id.iv_forward)).setOnClickListener(new FollowGrowgrassBottomShareClickListener(this));
        // Listeners are replaced on every bind, so a recycled holder acts on the post it currently
        // shows.
        holder.getView(R.id.iv_delete).setOnClickListener(new FollowGrowgrassBottomDeleteClickListener(this));
        // A tap elsewhere on the bar opens the detail screen, as the head and body do.
        holder.getItemView().setOnClickListener(new FollowGrowgrassBottomItemClickListener(this));
    }
}
