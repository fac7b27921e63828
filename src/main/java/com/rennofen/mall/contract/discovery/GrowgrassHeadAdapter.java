/*
 * Draws the header row of a post and wires its taps. onBindViewHolder tests the presenter's
 * runtime type in a fixed order and returns after the first match, so the search-list,
 * new-discovery and question branches never reach the default header. Only the default header uses
 * GrowgrassHeadAvatarClick and GrowgrassHeadItemClick; the other branches use their own listener
 * classes or inline listeners. Listeners read model and presenter from this adapter when tapped,
 * so they always see the post this adapter was built for.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Header section of one post, showing avatar, name, relative time, text, title and the author-only
 * review status. The search list, the new discovery feed and the question module each draw their
 * own header, chosen by the type of the presenter that built the adapter.
 */
class GrowgrassHeadAdapter extends BaseDelegateAdapter {
    /**
     * Base type so presenters of several screens fit; the casts in the listeners decide which view
     * types they accept.
     */
    final BasePresenter<? extends BaseView> presenter;
    final GrowgrassPageModel model;
    /**
     * This is the feed index used when deleting, separate from the bind position. Only the new
     * discovery feed passes it.
     */
    int position;

    /**
     * Leaves position at its default of 0.
     */
    GrowgrassHeadAdapter(BasePresenter<? extends BaseView> presenter, Context mContext, LayoutHelper mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    /**
     * Typed to NewDiscoveryContract.Presenter, so only that screen can supply the feed index i.
     */
    GrowgrassHeadAdapter(NewDiscoveryContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel model, int i) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.model = model;
        this.position = i;
    }

    /**
     * The parameter named position hides the field. Inside this method it is the bind position;
     * the field is this.position.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The search-list branch receives the presenter already cast, for its inline setAttention
        // calls.
        if (presenter instanceof GrowgrassSearchListContract.Presenter) {
            bindSearchList(holder, (GrowgrassSearchListContract.Presenter) presenter);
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
        // The default header formats createTime with DateUtils.getRelativeTime; the other branches
        // show the raw createTime.
        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(DateUtils.getRelativeTime(model.getCommunity().getCreateTime()));
        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        // A null or empty title hides the view. The null test comes first, so equals is never
        // called on null.
        if (model.getCommunity().getTitle() == null || model.getCommunity().getTitle().equals("")) {
            ((TextView) holder.getView(R.id.title)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.title)).setText(model.getCommunity().getTitle());
            ((TextView) holder.getView(R.id.title)).setVisibility(View.VISIBLE);
        }

        //0未审核 1审核通过 2驳回
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            // Only the author sees the review status, found by comparing the post's member id with
            // the signed-in user's id.
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            // A status other than 0, 1 or 2 sets no text or color, so the view keeps what it
            // showed before.
            if (model.getCommunity().getStatus() == 0) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.realname_audit));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));

            } else if (model.getCommunity().getStatus() == 1) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.published));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
            } else if (model.getCommunity().getStatus() == 2) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.audit_failure));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));

            }
        } else {
            // Hidden explicitly so a recycled holder does not keep the author's status on someone
            // else's post.
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
        }


        // 圆形头像点击事件
        holder.getView(R.id.memberUrl).setOnClickListener(new GrowgrassHeadAvatarClick(this));
        // item 点击事件
        holder.getItemView().setOnClickListener(new GrowgrassHeadItemClick(this));

    }

    /**
     * @des 成员
     */
    private void bindSearchList(BaseViewHolder holder, final GrowgrassSearchListContract.Presenter presenter) {
        // Search-list header: raw createTime and a follow or followed button chosen by
        // isAttention. It shows no title or status.
        ImageLoaderUtil.loadImage(model.getMemberUrl(),(CircleImageView)holder.getView(R.id.memberUrl),R.drawable.default_loading);
        ((TextView)holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView)holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
        ((TextView)holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        // A value of 0 shows rl_gz and any other value shows rl_ygz, so exactly one of the two is
        // visible.
        if(model.getIsAttention() == 0){
            ((RelativeLayout)holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
            ((RelativeLayout)holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
        }else{
            ((RelativeLayout)holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
            ((RelativeLayout)holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
        }

        ((RelativeLayout)holder.getView(R.id.rl_gz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons make this same call with the post author's member id; nothing in
                // this adapter tells follow from unfollow.
                presenter.setAttention(model.getCommunity().getMemberId());
            }
        });
        ((RelativeLayout)holder.getView(R.id.rl_ygz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttention(model.getCommunity().getMemberId());
            }
        });
        // This item tap opens the detail screen inline rather than through GrowgrassHeadItemClick,
        // so it does not pass through LimitClickAspectJ.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the type of the first file decides between the image detail screen and the
                // video detail screen. An empty file list opens the image detail screen.
                if(model.getCommunityFileList().isEmpty() || model.getCommunityFileList().get(0).getCommunityFileType() == 0){
                    Intent intent = new Intent(presenter.getView().getContextActivity(),GrowgrassDetailsActivity.class);
                    intent.putExtra("growgrassBean",model);
                    presenter.getView().getContextActivity().startActivity(intent);
                }else{
                    Intent intent = new Intent(presenter.getView().getContextActivity(),GrowgrassDetailsVideoActivity.class);
                    intent.putExtra("growgrassBean",model);
                    presenter.getView().getContextActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * New-discovery header: raw createTime, plus either the delete icon or a follow button
     * depending on who wrote the post.
     */
    private void bindNewDiscovery(BaseViewHolder holder) {
        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        // The user's own post hides both follow buttons and shows delete. Any other post hides
        // delete and shows one button chosen by isAttention.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.iv_delete)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.iv_delete)).setVisibility(View.GONE);
            if (model.getIsAttention() == 0) {
                ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
                ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
                ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
            }
        }
        // All four listeners are set whatever the visibility; a GONE view receives no taps, so
        // only the visible ones act.
        holder.getView(R.id.iv_delete).setOnClickListener(new DeleteClickListener(this));

        // The avatar gets its own listener; taps elsewhere in the row go to HeadItemClickListener.
        holder.getView(R.id.memberUrl).setOnClickListener(new AvatarClickListener(this));

        ((RelativeLayout) holder.getView(R.id.rl_gz)).setOnClickListener(new FollowClickListener(this));

        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setOnClickListener(new UnfollowClickListener(this));

        // Each listener receives this adapter, which carries model, presenter and the feed index.
        holder.getItemView().setOnClickListener(new HeadItemClickListener(this));
    }

    /**
     * Question-module header: raw createTime and an official badge. No avatar, follow or delete
     * listener is set; only the item tap is wired.
     */
    private void bindQuestion(BaseViewHolder holder) {
        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl),
                R.drawable.default_loading);//头像
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());

        ((TextView) holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());//时间

        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());//评论

        // Any other value hides iv_gz.
        if (model.getCommunity().getRecommendStatus() == 1) {//1是官方推荐，有关注标识
            ((TextView) holder.getView(R.id.iv_gz)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.iv_gz)).setVisibility(View.GONE);
        }
        // HeadItemClickListener is the same class the new-discovery branch uses for the item tap.
        holder.getItemView().setOnClickListener(new HeadItemClickListener(this));
    }
}
