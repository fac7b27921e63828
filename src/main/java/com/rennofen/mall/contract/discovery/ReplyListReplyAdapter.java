/*
 * Binds one row per reply, taking the CommentModel at the same position from the list given at
 * construction. Each row shows the avatar, name, time, an upvote count with its icon and colour
 * chosen by the upvote flag, and the text. The text gets a coloured reply-to prefix when the reply
 * names an @ target. The listeners created on each bind capture that row's CommentModel, unlike
 * the head row's listeners, which read the adapter's field.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;

class ReplyListReplyAdapter extends BaseDelegateAdapter {


    final ReplyListContract.Presenter presenter;
    /**
     * A raw List whose elements are cast to CommentModel when bound. It must therefore hold only
     * CommentModel instances, and its size must match the item count passed to the base adapter.
     */
    final List replyCommentList;

    ReplyListReplyAdapter(ReplyListContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, List replyCommentList) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.replyCommentList = replyCommentList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
            // Reply rows use the color_f3f3f3 background, which sets them apart from the head
            // row's color_ffffff.
            holder.getItemView().setBackgroundResource(R.color.color_f3f3f3);
            // The position indexes the list directly. With the item count equal to the list size,
            // positions 0 through size-1 are valid.
            CommentModel commentModel = (CommentModel) replyCommentList.get(position);
            ImageLoaderUtil.loadCircleImageWithPlaceholder(commentModel.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
            ((TextView) holder.getView(R.id.memberName)).setText(commentModel.getMemberName());
            ((TextView) holder.getView(R.id.createTime)).setText(commentModel.getCreateTime());
            ((TextView) holder.getView(R.id.iv_gz)).setText(""+commentModel.getUpvoteAmount());

            // Same styling rule as the head row: 0 gives the dz_icon and color_333333, and any
            // other value gives the gz_icon_red icon and color_FF0D86.
            if (commentModel.getUpvote() == 0){
                ((TextView) holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                ((TextView) holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
            }else {
                ((TextView) holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                ((TextView) holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
            }


            ((TextView) holder.getView(R.id.iv_gz)).setOnClickListener(new ReplyListReplyUpvoteClickListener(this, commentModel));

            // The listeners receive this row's CommentModel, so a click acts on the reply that was
            // shown at bind time.
            holder.getView(R.id.memberUrl).setOnClickListener(new ReplyListReplyAvatarClickListener(this, commentModel));

            // A null or empty @ list shows the plain filtered text. Otherwise only the first @
            // entry is used.
            if (commentModel.getCommentAtList() == null || commentModel.getCommentAtList().size() == 0){
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText), commentModel.getCommentText());
            }else {
                // The prefix is the reply string, then " @ ", the first @ member's name and " : ".
                // For example, if the reply string had 2 characters and the name were Ann, replyTo
                // would be 2+3+3+3 = 11 characters long.
                String replyTo = StringUtils.getString(R.string.reply)+" @ "+commentModel.getCommentAtList().get(0).getAtMemberName()+" : ";
                int color = Color.parseColor("#FFFFC30B");
                SpannableString spannableString = new SpannableString(replyTo+commentModel.getCommentText());
                // Colours from index 2 to the end of the prefix, leaving the first two characters
                // and the comment text uncoloured. In the 11-character example, indexes 2 through
                // 10 are coloured.
                spannableString.setSpan(new ForegroundColorSpan(color), 2, replyTo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The spannable goes through the same emoticon filter as plain text, so the prefix
                // colour is applied before filtering.
                SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText), spannableString);
            }

            // A row tap makes this reply the reply target.
            holder.getItemView().setOnClickListener(new ReplyListReplyItemClickListener(this, commentModel));


    }

}
