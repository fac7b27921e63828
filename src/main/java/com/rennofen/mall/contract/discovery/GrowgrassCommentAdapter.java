/*
 * Fills one comment row per position of a post's comment list. Each bind reads the
 * CommentListModel at that position and shows the avatar, name, time, upvote count and state,
 * comment text and reply count. It then attaches new upvote and reply listeners that hold this
 * adapter and the row's model. Those listeners reach the presenter through this adapter's
 * package-visible presenter field.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import sj.keyboard.common.SimpleCommonUtils;

class GrowgrassCommentAdapter extends BaseDelegateAdapter {

    /**
     * Package-visible so GrowgrassCommentUpvoteListener and GrowgrassCommentReplyListener can
     * reach the presenter and its view's activity.
     */
    final GrowgrassDetailsContract.Presenter presenter;
    final CommentPageModel commentData;

    GrowgrassCommentAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, CommentPageModel commentData) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.commentData = commentData;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // get(position) throws IndexOutOfBoundsException past the end of the list. The counts
        // below are turned into text with + "" because setText(int) would treat the number as a
        // string resource id.
        CommentListModel commentListModel = commentData.getData().get(position);
        //头像加载
        ImageLoaderUtil.loadImage(commentListModel.getCommunityComment().getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(commentListModel.getCommunityComment().getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(commentListModel.getCommunityComment().getCreateTime());
        ((TextView) holder.getView(R.id.iv_gz)).setText(commentListModel.getCommunityComment().getUpvoteAmount() + "");
        // Both branches set the icon and the color, so a recycled holder never keeps the previous
        // row's look. A zero flag gets dz_icon with color_333333, and any other value gets
        // gz_icon_red with color_FF0D86.
        if (commentListModel.getCommunityComment().getUpvote() == 0) {
            ((TextView) holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        // The comment text is set through SimpleCommonUtils.spannableEmoticonFilter instead of setText.
        SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText), commentListModel.getCommunityComment().getCommentText());
        ((TextView) holder.getView(R.id.iv_gz)).setOnClickListener(new GrowgrassCommentUpvoteListener(this, commentListModel));
        ((TextView) holder.getView(R.id.tv_replyNum)).setText(commentListModel.getReplyTotal() + "");
        // Listeners are replaced on every bind, so a recycled row's clicks act on the model it now
        // shows.
        holder.getItemView().setOnClickListener(new GrowgrassCommentReplyListener(this, commentListModel));
    }
}
