/*
 * Binds one row for each MemberInfoModel in the follow list: the avatar, the nickname, the fan
 * count and exactly one of three follow-state buttons chosen by the attention status. It then
 * attaches four click listeners, each holding this adapter and the row's model. The three button
 * listeners call the presenter's setAttention, and the row listener opens the member's home page.
 * The presenter is also the route to the activity, whose resources supply the fan-count text.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.MemberInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class FollowListAdapter
        extends BaseDelegateAdapter {
    final FollowListContract.Presenter presenter;
    /**
     * Untyped list whose entries are cast to MemberInfoModel on bind, so every element must be one
     * and each bound position must be within its size.
     */
    final List dataBean;

    FollowListAdapter(FollowListContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List dataBean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.dataBean = dataBean;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final MemberInfoModel memberInfoModel = (MemberInfoModel) this.dataBean.get(position);
        ImageLoaderUtil.loadCircleImageWithPlaceholder(memberInfoModel.getMember().getAvatarUrl(), (CircleImageView)holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView)holder.getView(R.id.memberName)).setText(memberInfoModel.getMember().getNikeName());
        ((TextView)holder.getView(R.id.tv_fans)).setText(String.format(this.presenter.getView().getContextActivity().getResources().getString(R.string.fans_num),Integer.valueOf(memberInfoModel.getMember().getFanAmount())));
        // Status 0 shows rl_gz, 1 shows rl_ygz and any other value shows rl_together. Each branch
        // also hides the other two, so a reused holder keeps nothing visible from its previous
        // row.
        if (memberInfoModel.getAttentionMemberStatus() == 0) {
            holder.getView(R.id.rl_gz).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_ygz).setVisibility(View.GONE);
            holder.getView(R.id.rl_together).setVisibility(View.GONE);
        } else if (memberInfoModel.getAttentionMemberStatus() == 1) {
            holder.getView(R.id.rl_gz).setVisibility(View.GONE);
            holder.getView(R.id.rl_ygz).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_together).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_gz).setVisibility(View.GONE);
            holder.getView(R.id.rl_ygz).setVisibility(View.GONE);
            holder.getView(R.id.rl_together).setVisibility(View.VISIBLE);
        }
        // The current user's own entry shows no follow buttons
        if (memberInfoModel.getMember().getId() == UserSpHelper.getUser().getId()) {
            // This runs after the status branch, so it overrides whichever button that branch made
            // visible.
            holder.getView(R.id.rl_gz).setVisibility(View.GONE);
            holder.getView(R.id.rl_ygz).setVisibility(View.GONE);
            holder.getView(R.id.rl_together).setVisibility(View.GONE);
        }
        // Listeners are set even on hidden buttons, and new ones are created on every bind so each
        // holds the model for the position now bound.
        holder.getView(R.id.rl_gz).setOnClickListener(new FollowButtonClickListener(this, memberInfoModel));
        holder.getView(R.id.rl_ygz).setOnClickListener(new FollowedButtonClickListener(this, memberInfoModel));
        holder.getView(R.id.rl_together).setOnClickListener(new MutualFollowButtonClickListener(this, memberInfoModel));
        holder.getItemView().setOnClickListener(new FollowMemberClickListener(this, memberInfoModel));
    }
}
