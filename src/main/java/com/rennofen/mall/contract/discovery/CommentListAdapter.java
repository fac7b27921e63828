/*
 * Binds one comment row per list entry. It fills the avatar, name, time, upvote count, comment
 * text and reply count from a CommentListModel, and styles the upvote label by the comment's
 * upvote state. It then attaches three click listeners that call back into the adapter's
 * presenter. Through the upvote listener, the presenter that built this adapter later repaints the
 * same row's label once the server answers.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;

/**
 * The row count and view type come from the constructor arguments passed to BaseDelegateAdapter.
 * onBindViewHolder indexes dataList by position, so the list must hold at least count entries.
 */
class CommentListAdapter extends BaseDelegateAdapter {
  CommentListAdapter(CommentListContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list) {
    super(context, layoutHelper, layoutId, count, viewType);
    this.presenter = presenter;
    // The list is stored by reference, not copied, so changes made to that same list show up on
    // the next bind.
    this.dataList = list;
  }

  final CommentListContract.Presenter presenter;
  final List dataList;

  @Override
  public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    CommentListModel model = (CommentListModel)dataList.get(position);
    ImageLoaderUtil.loadImage(model.getCommunityComment().getMemberUrl(), (CircleImageView)holder.getView(R.id.memberUrl), R.drawable.default_loading);
    ((TextView)holder.getView(R.id.memberName)).setText(model.getCommunityComment().getMemberName());
    ((TextView)holder.getView(R.id.createTime)).setText(model.getCommunityComment().getCreateTime());
    ((TextView)holder.getView(R.id.iv_gz)).setText(String.valueOf(model.getCommunityComment().getUpvoteAmount()));
    // An upvote flag of 0 gets the dz_icon drawable with color_333333 text. Any other value gets
    // gz_icon_red with color_FF0D86 text, the same mapping setUserAction applies after a toggle.
    if (model.getCommunityComment().getUpvote() == 0) {
      ((TextView)holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
      ((TextView)holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
    } else {
      ((TextView)holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
      ((TextView)holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
    }

    ((TextView)holder.getView(R.id.iv_gz)).setOnClickListener(new CommentListUpvoteClickListener(this, model, position, holder));
    // Listeners are created anew on every bind, so each one holds the model and position of the
    // row's current binding, not of an earlier one.
    holder.getView(R.id.memberUrl).setOnClickListener(new CommentListAvatarClickListener(this, model));
    // The comment text is written into the view by this utility call rather than by a plain
    // setText.
    SimpleCommonUtils.spannableEmoticonFilter((TextView)holder.getView(R.id.communityText), model.getCommunityComment().getCommentText());
    ((TextView)holder.getView(R.id.tv_replyNum)).setText(String.valueOf(model.getReplyTotal()));
    // A tap anywhere else on the row opens the reply list for this comment.
    holder.getItemView().setOnClickListener(new CommentListItemClickListener(this, model));
  }
}
