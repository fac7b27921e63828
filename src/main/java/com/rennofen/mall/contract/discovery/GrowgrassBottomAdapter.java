/*
 * Draws the action bar under each post and wires its taps. onBindViewHolder checks the presenter's
 * runtime type and hands search-list, new-discovery and question-module presenters to their own
 * bind method. Any other presenter gets the default bar, whose listeners read presenter, model and
 * index from this adapter at tap time. The default bar's like, comment, share, delete and item
 * listeners cast the presenter or its view to GrowgrassCollectContract types, so that branch needs
 * a GrowgrassCollectContract presenter.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

/**
 * Bottom bar of a post with like, comment, share, delete and whole-item click. index is the post's
 * position in the presenter's commentList, not the adapter-local position passed to
 * onBindViewHolder. The search list, the new discovery feed and the question module each draw
 * their own bar, chosen by the type of the presenter that built the adapter.
 */
class GrowgrassBottomAdapter extends BaseDelegateAdapter {
    /**
     * Kept as the base type so presenters from several screens fit. The instanceof checks decide
     * how this adapter draws.
     */
    final BasePresenter<? extends BaseView> presenter;
    final GrowgrassPageModel model;
    /**
     * The like listener and the delete confirmation pass this on to the presenter, which uses it
     * as an index into commentList.
     */
    final int index;

    GrowgrassBottomAdapter(BasePresenter<? extends BaseView> presenter, Context mContext, LayoutHelper mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model, int index) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The first matching type wins. Each branch returns, so the default bar below never
        // overwrites its views or listeners.
        if (presenter instanceof GrowgrassSearchListContract.Presenter) {
            bindSearchList(holder);
            return;
        }
        if (presenter instanceof NewDiscoveryContract.Presenter) {
            bindNewDiscovery(holder);
            return;
        }
        if (presenter instanceof QuestionMoudleContract.Presenter) {
            bindQuestion(holder);
            return;
        }
        // The delete icon shows only when the post author's id equals the signed-in user's id.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            // Both branches set visibility because holders are recycled. Setting only VISIBLE
            // would leave the icon showing on other users' posts.
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount() + "");
        // A flag of 0 draws dz_icon with color_333333; any other value draws gz_icon_red with
        // color_FF0D86. The presenter's setUserAction draws the same pair after a toggle, so both
        // places must stay in step. New listeners are set on every bind, so a recycled holder
        // never keeps the previous post's handlers.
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

    /**
     * @des 转发、评论、收藏
     */
    private void bindSearchList(final BaseViewHolder holder) {
        ((TextView)holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount()+"");
        ((TextView)holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount()+"");
        ((TextView)holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount()+"");
        // Search-list bar. It also shows the share count, has no delete handling, and takes the
        // collection flag and count like the default bar. Its listeners each receive this adapter,
        // and the collect listener also takes the holder.
        if(model.getIsCollection() == 0){
            ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds( presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        }else{
            ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds( presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView)holder.getView(R.id.iv_sc)).setOnClickListener(new CollectClickListener(this,holder));
        ((TextView)holder.getView(R.id.iv_msg)).setOnClickListener(new CommentClickListener(this));
        ((TextView)holder.getView(R.id.iv_forward)).setOnClickListener(new ForwardClickListener(this));
        // BottomItemClickListener is shared with the new-discovery bar; the question bar uses
        // different listener classes.
        holder.getItemView().setOnClickListener(new BottomItemClickListener(this));
    }

    /**
     * New-discovery bar. The iv_sc view shows upvotes instead of collections: the count comes from
     * getUpvoteAmount and the icon from isUpvote, using the same 0 versus non-zero look.
     */
    private void bindNewDiscovery(BaseViewHolder holder) {
        ((TextView) holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount() + "");
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");
        ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getUpvoteAmount() + "");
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
        holder.getItemView().setOnClickListener(new BottomItemClickListener(this));
    }

    /**
     * Bottom bar with view, comment and upvote counts.
     */
    private void bindQuestion(BaseViewHolder holder) {
        ((TextView) holder.getView(R.id.iv_eye)).setText(model.getCommunity().getViewAmount() + "");//查看数量
        ((TextView) holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() + "");//评论
        ((TextView) holder.getView(R.id.iv_star)).setText(model.getCommunity().getUpvoteAmount() + "");//点赞数量
        // The question bar uses iv_star for upvotes and iv_eye for views. The look follows
        // isUpvote, as in the other bars.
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
        // This bar wires no forward view; a tap on the whole item goes to
        // BottomShareClickListener.
        holder.getItemView().setOnClickListener(new BottomShareClickListener(this));
    }
}
