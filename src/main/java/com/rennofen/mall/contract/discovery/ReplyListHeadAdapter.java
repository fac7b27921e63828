/*
 * Binds the single head row for the main comment: avatar, name, time, an upvote count whose icon
 * and colour follow the upvote flag, and the comment text passed through the emoticon filter. It
 * wires three click listeners that read this adapter's presenter and communityComment fields when
 * clicked. The upvote listener sends a user action through the presenter, the avatar listener
 * opens the author's home page, and the row listener makes this comment the reply target.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import sj.keyboard.common.SimpleCommonUtils;

class ReplyListHeadAdapter extends BaseDelegateAdapter {


    /**
     * Read by the listeners to reach the View and to send user actions.
     */
    final ReplyListContract.Presenter presenter;
    /**
     * The one comment shown; every bind uses it regardless of position.
     */
    final CommentModel communityComment;

    ReplyListHeadAdapter(ReplyListContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, CommentModel commentModel) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.communityComment = commentModel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first, and the lines below then set this row's own content.
        super.onBindViewHolder(holder, position);
        holder.getItemView().setBackgroundResource(R.color.color_ffffff);

            ImageLoaderUtil.loadCircleImageWithPlaceholder(communityComment.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
            ((TextView) holder.getView(R.id.memberName)).setText(communityComment.getMemberName());
            ((TextView) holder.getView(R.id.createTime)).setText(communityComment.getCreateTime());

            ((TextView) holder.getView(R.id.iv_gz)).setText(""+communityComment.getUpvoteAmount());

            // An upvote value of 0 gives the dz_icon and color_333333 text. Any other value gives
            // the gz_icon_red icon and color_FF0D86 text.
            if (communityComment.getUpvote() == 0){
                ((TextView) holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                ((TextView) holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
            }else {
                ((TextView) holder.getView(R.id.iv_gz)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                ((TextView) holder.getView(R.id.iv_gz)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
            }

            ((TextView) holder.getView(R.id.iv_gz)).setOnClickListener(new ReplyListHeadUpvoteClickListener(this));

            // Listeners are created anew on each bind. They hold the adapter rather than the
            // comment, so they read communityComment at click time.
            holder.getView(R.id.memberUrl).setOnClickListener(new ReplyListHeadAvatarClickListener(this));

            SimpleCommonUtils.spannableEmoticonFilter((TextView) holder.getView(R.id.communityText),
                    communityComment.getCommentText());

            // A tap anywhere else on the row hands this comment to the View as the reply target.
            holder.getItemView().setOnClickListener(new ReplyListHeadItemClickListener(this));

    }

}
