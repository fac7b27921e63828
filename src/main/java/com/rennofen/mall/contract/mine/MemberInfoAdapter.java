/*
 * Binds the author header of a collected post: avatar, name, creation time and text, plus follow
 * and unfollow buttons whose visibility follows the post's attention flag. Each bind shows one of
 * rl_gz and rl_ygz and hides the other: a flag of 0 shows rl_gz, and any other value shows rl_ygz.
 * Both buttons and the whole row get listeners that hold this adapter, so taps reach the same
 * presenter and post.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

class MemberInfoAdapter extends BaseDelegateAdapter {
    final MyCollectContract.Presenter presenter;
    final GrowgrassPageModel growgrass;

    MemberInfoAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewType, GrowgrassPageModel growgrass) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.presenter = presenter;
        this.growgrass = growgrass;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The avatar loads into a CircleImageView with default_loading as the placeholder, so the
        // memberUrl view in the layout must be that type or the cast fails.
        ImageLoaderUtil.loadImage(growgrass.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(growgrass.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(growgrass.getCommunity().getCreateTime());
        ((TextView) holder.getView(R.id.communityText)).setText(growgrass.getCommunity().getCommunityText());
        // 0未关注1已关注
        if (growgrass.getIsAttention() == 0) {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
        }

        //关注
        ((RelativeLayout) holder.getView(R.id.rl_gz)).setOnClickListener(new AttentionClickListener(this));

        //取消关注
        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setOnClickListener(new CancelAttentionClickListener(this));

        // Tapping the header row itself opens the post detail through DetailClickListener.
        holder.getItemView().setOnClickListener(new DetailClickListener(this));

    }
}
