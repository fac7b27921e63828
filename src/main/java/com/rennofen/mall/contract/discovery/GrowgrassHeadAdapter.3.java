package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Draws a post's header: avatar, name, time and text, plus either delete or follow controls.
 */
class GrowgrassHeadAdapter extends BaseDelegateAdapter {
    final NewDiscoveryContract.Presenter presenter;
    final GrowgrassPageModel model;
    /**
     * This is the feed index used when deleting, separate from the bind position.
     */
    final int position;

    GrowgrassHeadAdapter(NewDiscoveryContract.Presenter presenter, Context context, c layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel model, int i) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.model = model;
        this.position = i;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        // The author's own posts show delete and hide both follow buttons. Nobody else can see
        // delete. If no user is stored, getUser() here may fail.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.iv_delete)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.iv_delete)).setVisibility(View.GONE);
            // A value of 0 shows "follow"; any other value shows "following". Both buttons call
            // the same toggle.
            if (model.getIsAttention() == 0) {
                ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
                ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
                ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
            }
        }
        // The listeners are attached even to hidden views, so hiding them is what keeps them out
        // of reach.
        holder.getView(R.id.iv_delete).setOnClickListener(new DeleteClickListener(this));

        holder.getView(R.id.memberUrl).setOnClickListener(new AvatarClickListener(this));

        ((RelativeLayout) holder.getView(R.id.rl_gz)).setOnClickListener(new FollowClickListener(this));

        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setOnClickListener(new UnfollowClickListener(this));

        // Tapping the header body opens the details, just like the footer.
        holder.getItemView().setOnClickListener(new HeadItemClickListener(this));
    }

}
