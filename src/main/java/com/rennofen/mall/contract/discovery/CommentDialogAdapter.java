/*
 * Binds one row of the comment dialog's list. A row shows the commenter's avatar, name, time,
 * upvote count and upvote state, and the comment text, plus up to two inline replies and a
 * reply-count row. Each row is a CommentListModel taken from the shared list by the bind position.
 * The presenter supplies the activity used for resources and for starting screens. Every clickable
 * area gets a new listener that captures the model, the position and the holder. The upvote
 * listeners call the presenter's setUserAction, which updates the presenter's comment list and
 * repaints the tapped TextView. The reply areas and the count row open the reply list, and the row
 * itself opens the full comment list.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;

/**
 * vlayout delegate adapter for the comment_dialog_item rows. It holds no state of its own beyond
 * the presenter and the list it was built with.
 */
class CommentDialogAdapter
        extends BaseDelegateAdapter {
    /**
     * The click listeners read this package-private field as adapter.presenter, both to reach the
     * view's activity and to call setUserAction.
     */
    final CommentDialogContract.Presenter presenter;
    /**
     * Raw list that onBindViewHolder casts element by element to CommentListModel, so it must hold
     * only that type. The adapter keeps the caller's list object, so each bind reads its current
     * contents.
     */
    final List finalDataBean;

    /**
     * The layout id, count and view type go to the base adapter unchanged. initGrowgrassComment
     * passes comment_dialog_item, the list size and view type 8.
     */
    CommentDialogAdapter(CommentDialogContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                                      int layoutId, int count, int viewType, List list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.finalDataBean = list;
    }

    /**
     * Runs for each row bind. It sets every view on both sides of every branch, because a row's
     * views can be reused for a different comment.
     */
    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The bind position indexes the list directly, so adapter positions must match list
        // indexes. The same position is handed to the upvote listeners, and setUserAction uses it
        // to index the presenter's commentList.
        CommentListModel commentListModel = (CommentListModel) finalDataBean.get(position);
        // default_loading is shown in the circular avatar view until the image from getMemberUrl
        // loads.
        ImageLoaderUtil.loadCircleImageWithPlaceholder(
                commentListModel.getCommunityComment().getMemberUrl(),
                (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).
                setText(commentListModel.getCommunityComment().getMemberName());
        ((TextView) holder.getView(R.id.createTime)).
                setText(commentListModel.getCommunityComment().getCreateTime());
        ((TextView) holder.getView(R.id.iv_gz)).
                setText(commentListModel.getCommunityComment().getUpvoteAmount() + "");
        // An upvote value of 0 means not upvoted, shown with dz_icon and color_333333. Any other
        // value means upvoted, shown with gz_icon_red and color_FF0D86. setUserAction repaints
        // with the same rule, so a tap and a later bind agree. Both branches set the icon and the
        // colour, so a reused row never keeps the previous comment's look.
        if (commentListModel.getCommunityComment().getUpvote() == 0) {
            ((TextView) holder.getView(R.id.iv_gz)).
                    setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_gz)).
                    setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_gz)).
                    setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_gz)).
                    setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView) holder.getView(R.id.iv_gz)).setOnClickListener(new CommentDialogUpvoteClickListener(this, commentListModel, position, holder));//点赞评论
        // The comment text goes through SimpleCommonUtils.spannableEmoticonFilter rather than setText.
        SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText), commentListModel.getCommunityComment().getCommentText());
        // Up to two replies are shown inline; with more, the reply count row is shown as well.
        if (commentListModel.getReplyCommentList() != null && commentListModel.getReplyCommentList().size() != 0) {
            // With exactly one reply, only ll_reply_one is visible. ll_reply_two and ll_replyNum
            // are hidden so a reused row does not keep a second reply or a count from an earlier
            // comment.
            if (commentListModel.getReplyCommentList().size() == 1) {
                ((LinearLayout) holder.getView(R.id.ll_reply_one)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.ll_reply_two)).setVisibility(View.GONE);
                ((LinearLayout) holder.getView(R.id.ll_replyNum)).setVisibility(View.GONE);
                // The reply's time is formatted with DateUtils.getRelativeTime, while the main
                // comment's createTime is shown as received.
                ImageLoaderUtil.loadCircleImageWithPlaceholder(commentListModel.getReplyCommentList().get(0).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl_one), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.memberName_one)).setText(commentListModel.getReplyCommentList().get(0).getMemberName());
                ((TextView) holder.getView(R.id.iv_gz_one)).setText(commentListModel.getReplyCommentList().get(0).getUpvoteAmount() + "");
                // Reply 0 uses the same 0 versus non-zero rule. Its listener,
                // CommentDialogSingleReplyUpvoteClickListener, sends reply 0's id with action type
                // 8 and repaints iv_gz_one.
                if (commentListModel.getReplyCommentList().get(0).getUpvote() == 0) {
                    ((TextView) holder.getView(R.id.iv_gz_one)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_one)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) holder.getView(R.id.iv_gz_one)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_one)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                }
                ((TextView) holder.getView(R.id.iv_gz_one)).setOnClickListener(new CommentDialogSingleReplyUpvoteClickListener(this, commentListModel, position, holder));//点赞回复
                ((TextView) holder.getView(R.id.tv_date_one)).setText(DateUtils.getRelativeTime(commentListModel.getReplyCommentList().get(0).getCreateTime()));
                // Reply text goes through the emoticon filter, like the main comment text.
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText_one), commentListModel.getReplyCommentList().get(0).getCommentText());
            }
            else if (commentListModel.getReplyCommentList().size() == 2) {
                ((LinearLayout) holder.getView(R.id.ll_reply_one)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.ll_reply_two)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.ll_replyNum)).setVisibility(View.GONE);
                // The two-reply case uses the pair listeners for indexes 0 and 1, so each click
                // targets the reply it belongs to.
                ImageLoaderUtil.loadCircleImageWithPlaceholder(commentListModel.getReplyCommentList().get(0).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl_one), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.memberName_one)).setText(commentListModel.getReplyCommentList().get(0).getMemberName());
                ((TextView) holder.getView(R.id.iv_gz_one)).setText(commentListModel.getReplyCommentList().get(0).getUpvoteAmount() + "");
                // Reply 0 in the two-reply layout is bound to the same views as in the one-reply
                // case. Only the listener class differs.
                if (commentListModel.getReplyCommentList().get(0).getUpvote() == 0) {
                    ((TextView) holder.getView(R.id.iv_gz_one)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_one)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) holder.getView(R.id.iv_gz_one)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_one)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                }
                ((TextView) holder.getView(R.id.iv_gz_one)).setOnClickListener(new CommentDialogPairFirstReplyUpvoteClickListener(this, commentListModel, position, holder));
                ((TextView) holder.getView(R.id.tv_date_one)).setText(DateUtils.getRelativeTime(commentListModel.getReplyCommentList().get(0).getCreateTime()));
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText_one), commentListModel.getReplyCommentList().get(0).getCommentText());
                // Reply 1 fills the _two views. This branch is only entered when the list size is
                // 2, so get(1) exists.
                ImageLoaderUtil.loadCircleImageWithPlaceholder(
                        commentListModel.getReplyCommentList().get(1).getMemberUrl(),
                        (CircleImageView) holder.getView(R.id.memberUrl_two), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.memberName_two)).
                        setText(commentListModel.getReplyCommentList().get(1).getMemberName());
                ((TextView) holder.getView(R.id.iv_gz_two)).
                        setText(commentListModel.getReplyCommentList().get(1).getUpvoteAmount() + "");
                // Reply 1's upvote state sets the icon and colour of iv_gz_two.
                if (commentListModel.getReplyCommentList().get(1).getUpvote() == 0) {
                    ((TextView) holder.getView(R.id.iv_gz_two)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_two)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) holder.getView(R.id.iv_gz_two)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_two)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                }
                ((TextView) holder.getView(R.id.iv_gz_two)).setOnClickListener(new CommentDialogPairSecondReplyUpvoteClickListener(this, commentListModel, position, holder));
                ((TextView) holder.getView(R.id.tv_date_two)).setText(DateUtils.getRelativeTime(commentListModel.getReplyCommentList().get(1).getCreateTime()));
                // Emoticon filtering for the second reply's text.
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText_two), commentListModel.getReplyCommentList().get(1).getCommentText());
            }
            else {
                ((LinearLayout) holder.getView(R.id.ll_reply_one)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.ll_reply_two)).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.getView(R.id.ll_replyNum)).setVisibility(View.VISIBLE);
                // With three or more replies, only indexes 0 and 1 are bound, and ll_replyNum is
                // shown as the way into the rest. For example, with five replies, replies 0 and 1
                // appear inline. The count row then shows getReplyTotal(), which comes from the
                // model, not from the list size.
                ImageLoaderUtil.loadCircleImageWithPlaceholder(commentListModel.getReplyCommentList().get(0).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl_one), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.memberName_one)).setText(commentListModel.getReplyCommentList().get(0).getMemberName());
                ((TextView) holder.getView(R.id.iv_gz_one)).setText(commentListModel.getReplyCommentList().get(0).getUpvoteAmount() + "");
                // Upvote state of reply 0 in the many-replies layout. The listener is
                // CommentDialogManyFirstReplyUpvoteClickListener.
                if (commentListModel.getReplyCommentList().get(0).getUpvote() == 0) {
                    ((TextView) holder.getView(R.id.iv_gz_one)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_one)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) holder.getView(R.id.iv_gz_one)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_one)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                }
                ((TextView) holder.getView(R.id.iv_gz_one)).setOnClickListener(new CommentDialogManyFirstReplyUpvoteClickListener(this, commentListModel, position, holder));
                ((TextView) holder.getView(R.id.tv_date_one)).setText(DateUtils.getRelativeTime(commentListModel.getReplyCommentList().get(0).getCreateTime()));
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText_one), commentListModel.getReplyCommentList().get(0).getCommentText());
                // Reply 1 in the many-replies layout. It is bound exactly as in the two-reply
                // branch, and get(1) is safe because the size is at least 3 here.
                ImageLoaderUtil.loadCircleImageWithPlaceholder(commentListModel.getReplyCommentList().get(1).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl_two), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.memberName_two)).setText(commentListModel.getReplyCommentList().get(1).getMemberName());
                ((TextView) holder.getView(R.id.iv_gz_two)).setText(commentListModel.getReplyCommentList().get(1).getUpvoteAmount() + "");
                // Reply 1's icon and colour use the same 0 versus non-zero rule.
                if (commentListModel.getReplyCommentList().get(1).getUpvote() == 0) {
                    ((TextView) holder.getView(R.id.iv_gz_two)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_two)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) holder.getView(R.id.iv_gz_two)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_gz_two)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                }
                ((TextView) holder.getView(R.id.iv_gz_two)).setOnClickListener(new CommentDialogManySecondReplyUpvoteClickListener(this, commentListModel, position, holder));
                ((TextView) holder.getView(R.id.tv_date_two)).setText(DateUtils.getRelativeTime(commentListModel.getReplyCommentList().get(1).getCreateTime()));
                // Last step of the many-replies branch. The rows hidden in the null or empty case
                // are set back to visible above.
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText_two), commentListModel.getReplyCommentList().get(1).getCommentText());
            }
        }
        else {
            ((LinearLayout) holder.getView(R.id.ll_reply_one)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.ll_reply_two)).setVisibility(View.GONE);
            ((LinearLayout) holder.getView(R.id.ll_replyNum)).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_replyNum)).setText(commentListModel.getReplyTotal() + "");
        ((LinearLayout) holder.getView(R.id.ll_reply_one)).setOnClickListener(new CommentDialogFirstReplyClickListener(this, commentListModel));
        ((LinearLayout) holder.getView(R.id.ll_reply_two)).setOnClickListener(new CommentDialogSecondReplyClickListener(this, commentListModel));
        ((LinearLayout) holder.getView(R.id.ll_replyNum)).setOnClickListener(new CommentDialogReplyNumClickListener(this, commentListModel));

        // The three reply-area listeners above are attached even when their rows are GONE. Each
        // opens ReplyListActivity with the whole comment model. The row click here opens
        // CommentListActivity with the presenter's current post, not with this comment.
        holder.getItemView().setOnClickListener(new CommentDialogItemClickListener(this));
    }
}
