/*
 * Binds the details page header from the community bean in val$array: avatar, name, address,
 * certificate text and, for member types 1 and 2, a follow button. The button's text and
 * background follow isAttention. Clicks on the button, its text and the avatar go to listener
 * classes that are handed this adapter, which holds the presenter and page model in this$0 and
 * val$array.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * 图文详情---头部：发布者头像、名称、地址、认证信息和关注按钮
 */
class GrowgrassDetailsHeadAdapter extends BaseDelegateAdapter {
    final GrowgrassDetailsContract.Presenter this$0;
    final GrowgrassPageModel val$array;

    GrowgrassDetailsHeadAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$array = growgrassPageModel;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GrowgrassPageModel.CommunityBean community = val$array.getCommunity();
        ImageLoaderUtil.loadCircleImage(community.getFacePath(), (ImageView) holder.getView(R.id.iv_imgdata));
        holder.setText(R.id.tv_memberName, community.getMemberName());
        // The address is hidden only when neither name is set.
        if (community.getMemberName() != null || community.getDoctorName() != null) {
            holder.setText(R.id.tv_address, community.getAreaAddress());
        } else {
            holder.getView(R.id.tv_address).setVisibility(View.GONE);
        }
        if (community.getCertInfo() == null) {
            holder.getView(R.id.tv_certInfo).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_certInfo, community.getCertInfo());
        }
        // Member type 2 always shows as followed.
        if (community.getMemberType() == 2) {
            // The change is written into the shared model, so anything that reads isAttention
            // later sees 1 for type 2 members.
            community.setIsAttention(1);
        }
        // The follow button shows only for member types 1 and 2; the address narrows to make room.
        if (community.getMemberType() == 1 || community.getMemberType() == 2) {
            // 0 means not followed, and any other value shows the followed style.
            if (community.getIsAttention() == 0) {
                holder.setText(R.id.tv_btn, "关注");
                holder.getView(R.id.ll_btn).setBackgroundResource(R.drawable.bg_memberclass_red);
            } else {
                holder.setText(R.id.tv_btn, "已关注");
                holder.getView(R.id.ll_btn).setBackgroundResource(R.drawable.bg_information_dark);
            }
            holder.setVisible(R.id.ll_btn, true);
            // New RelativeLayout params replace the address view's own on each bind: 250dp wide
            // next to the button, 318dp when the button is hidden.
            holder.getView(R.id.tv_address).setLayoutParams(new RelativeLayout.LayoutParams(SizeUtils.dp2px(250), LinearLayout.LayoutParams.WRAP_CONTENT));
            // The container and its text each get a listener, so a tap on either reaches this
            // adapter.
            holder.getView(R.id.ll_btn).setOnClickListener(new GrowgrassDetailsHeadFollowClickListener(this));
            holder.getView(R.id.tv_btn).setOnClickListener(new GrowgrassDetailsHeadFollowTextClickListener(this));
        } else {
            holder.setVisible(R.id.ll_btn, false);
            holder.getView(R.id.tv_address).setLayoutParams(new RelativeLayout.LayoutParams(SizeUtils.dp2px(318), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The avatar listener is attached on every bind, whatever the member type.
        holder.getView(R.id.iv_imgdata).setOnClickListener(new GrowgrassDetailsHeadAvatarClickListener(this));
    }
}
