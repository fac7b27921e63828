/*
 * Binds the action row under one post in a member's post list: the delete, share, like or collect,
 * and comment controls with their counts, and a click listener on each. Which presenter is set
 * decides the path. With newMinePresenter, onBindViewHolder hands over to bindNewMine and none of
 * the later code runs. Otherwise the row is built from the post's status, fame flag and collection
 * state in model. Every listener keeps a reference to this adapter and reads model, index and
 * presenter from it at click time, so these fields must stay valid for as long as the row is
 * shown.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

//点赞等
class GrowgrassBottomAdapter extends BaseDelegateAdapter {
    /**
     * Position of this post in the presenter's list. The like and collect listeners pass it to
     * setUserAction, and the delete confirm passes it to deleteGrowgrass; both use it to index
     * commentList.
     */
    final int index;
    final GrowgrassPageModel model;
    /**
     * Set only by the first constructor. The old binding path and every listener it attaches
     * dereference it, so it must be non-null whenever newMinePresenter is null.
     */
    MyHomePageContract.Presenter presenter;
    /**
     * Set instead of presenter by the new mine home page, whose action row shows forward, comment
     * and like counts.
     */
    NewMineHomePageContract.Presenter newMinePresenter;

    /**
     * MyHomePageContract.Presenter.initGrowgrassBottom calls this with count 1 and view type 6, so
     * each post gets exactly one action row.
     */
    GrowgrassBottomAdapter(MyHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel model, int index) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    /**
     * Leaves presenter null. bindNewMine works only with the presenter handed to it, never with
     * the presenter field.
     */
    GrowgrassBottomAdapter(NewMineHomePageContract.Presenter presenter, Context context,
                           LayoutHelper layoutHelper, int layoutResId, int viewTypeItem, int itemCount, GrowgrassPageModel model, int index) {
        super(context, layoutHelper, layoutResId, viewTypeItem, itemCount);
        this.newMinePresenter = presenter;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The new page shows different counts and icons. It returns here, before any old-path code
        // that reads presenter.
        if (newMinePresenter != null) {
            bindNewMine(newMinePresenter, holder);
            return;
        }
        // The delete icon is shown only when the post's member id equals the logged-in user's id,
        // so only the author sees it.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        // Only status 1 shows share, like and comment. Any other status hides the whole row,
        // collect included.
        if (model.getCommunity().getStatus() == 1) {
            holder.getView(R.id.iv_forward).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_sc).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_msg).setVisibility(View.VISIBLE);
            // Famous posts replace like and comment with collect. Like and collect both show the
            // collection count, so either control shows the same number.
            if (!model.isFamous()) {
                holder.setVisible(R.id.iv_sc, true);
                holder.setVisible(R.id.iv_msg, true);
                holder.setVisible(R.id.iv_collect, false);
            } else {
                holder.setVisible(R.id.iv_sc, false);
                holder.setVisible(R.id.iv_msg, false);
                holder.setVisible(R.id.iv_collect, true);
            }
        } else {
            holder.getView(R.id.iv_forward).setVisibility(View.GONE);
            holder.getView(R.id.iv_sc).setVisibility(View.GONE);
            holder.getView(R.id.iv_msg).setVisibility(View.GONE);
            holder.setVisible(R.id.iv_collect, false);
        }
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount() + "");
        ((TextView) holder.getView(R.id.iv_collect)).setText(model.getCommunity().getCollectionAmount() + "");
        // Both like and collect use the neutral icon and color_333333 text here, and the
        // highlighted icon and color_FF0D86 text for any other value. setUserAction repeats the
        // same styling after a successful toggle.
        if (model.getIsCollection() == 0) { //未点赞
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
            ((TextView) holder.getView(R.id.iv_collect)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.goods_top_collect_n), null, null, null);
            ((TextView) holder.getView(R.id.iv_collect)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
            ((TextView) holder.getView(R.id.iv_collect)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.goods_top_collect_s), null, null, null);
            ((TextView) holder.getView(R.id.iv_collect)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView) holder.getView(R.id.iv_collect)).setOnClickListener(new GrowgrassCollectListener(this, holder));
        ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new GrowgrassLikeListener(this, holder));
        //评论
        ((TextView) holder.getView(R.id.iv_msg)).setOnClickListener(new GrowgrassCommentListener(this));
        //分享
        ((TextView) holder.getView(R.id.iv_forward)).setOnClickListener(new GrowgrassShareListener(this));
        // The like and collect listeners above also keep the holder, so that setUserAction can
        // restyle this holder's iv_sc and iv_collect once the request returns. The delete listener
        // needs only the adapter.
        holder.getView(R.id.iv_delete).setOnClickListener(new GrowgrassDeleteListener(this));

        //进入详情
        holder.getItemView().setOnClickListener(new GrowgrassDetailsListener(this));

    }

    /**
     * Fills the new page's row from the share, comment and upvote counts; here iv_sc counts
     * upvotes, not collections. getIsUpvote picks the neutral or highlighted icon, and each
     * control gets one of the new page's listeners, which receive this adapter.
     */
    private void bindNewMine(NewMineHomePageContract.Presenter presenter, BaseViewHolder holder) {
        ((TextView)holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount()+"");
        ((TextView)holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() +"");
        ((TextView)holder.getView(R.id.iv_sc)).setText(model.getCommunity().getUpvoteAmount() + "");
        if (model.getIsUpvote() == 0) {
            ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView)holder.getView(R.id.iv_sc)).setOnClickListener(new LikeClickListener(this, holder));
        ((TextView)holder.getView(R.id.iv_msg)).setOnClickListener(new CommentClickListener(this));
        ((TextView)holder.getView(R.id.iv_forward)).setOnClickListener(new ForwardClickListener(this));

        // Taps on the three counters go to their own listeners. Taps anywhere else on the row go
        // to BottomItemClickListener.
        holder.getItemView().setOnClickListener(new BottomItemClickListener(this));
    }
}
