/*
 * Fills the author header of one community post from a single GrowgrassPageModel: avatar, name,
 * text, title and relative time. The follow controls depend on who is viewing. Both are hidden
 * when the post's member id equals the stored user's id; otherwise rl_gz shows for an attention
 * flag of 0 and rl_ygz for any other value. Avatar clicks open MemberCenterActivity, and the two
 * follow layouts send user actions 5 and 6 through the presenter. These handlers are plain
 * listeners that do not go through LimitClickAspectJ.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.discovery.activity.MemberCenterActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.ParamsMap;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

class GrowgrassMemberAdapter extends BaseDelegateAdapter {

    final GrowgrassDetailsContract.Presenter presenter;
    /**
     * The one model every bind reads; the position argument is not used to pick data.
     */
    final GrowgrassPageModel array;

    GrowgrassMemberAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, GrowgrassPageModel array) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.array = array;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The visibility block below sets both rl_gz and rl_ygz in every branch, so a recycled
        // holder never keeps a stale follow state. Visibility is decided only at bind time from
        // getIsAttention(); the click handlers here change none of it.
        ImageLoaderUtil.loadImage(array.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(array.getMemberName());
        ((TextView) holder.getView(R.id.communityText)).setText(array.getCommunity().getCommunityText());
        ((TextView) holder.getView(R.id.communityTitle)).setText(array.getCommunity().getTitle());
        ((TextView) holder.getView(R.id.createTime)).setText(DateUtils.getRelativeTime(array.getCommunity().getCreateTime()));
        // 如果此条微草是自己发布的，隐藏关注功能
        if (array.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
        } else {
            // 关注按钮显示
            if (array.getIsAttention() == 0) {
                ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
                ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
                ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
            }

        }

        // A new listener is set on each bind, so it always reads the current array.
        holder.getView(R.id.memberUrl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is always the post's author, opened as a visitor. The "pid" value is
                // the model's ancestor member id when getIsOwnMember() is 0, and the stored user's
                // id otherwise.
                if (array.getIsOwnMember() == 0) {
                    ActivityUtils.startActivity(new ParamsMap()
                            .put("uuid", array.getCommunity().getMemberId())
                            .put("isVisitor", true)
                            .put("pid", array.getAncestorMemberId())
                            .make(), MemberCenterActivity.class);
                } else {
                    ActivityUtils.startActivity(new ParamsMap()
                            .put("uuid", array.getCommunity().getMemberId())
                            .put("isVisitor", true)
                            .put("pid", UserSpHelper.getUser().getId())
                            .make(), MemberCenterActivity.class);
                }
            }
        });
        ((RelativeLayout) holder.getView(R.id.rl_gz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action type 5, with the post author's member id as the target and the stored
                // user as the actor.
                UserActionModel userActionModel = new UserActionModel();
                userActionModel.setActionType(5);
                userActionModel.setActionTypeId(array.getCommunity().getMemberId());
                userActionModel.setMemberId(UserSpHelper.getUser().getId());
                presenter.setUserAction(userActionModel);
            }
        });
        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the rl_gz handler but with action type 6, for the layout shown when the
                // attention flag is nonzero.
                UserActionModel userActionModel = new UserActionModel();
                userActionModel.setActionType(6);
                userActionModel.setActionTypeId(array.getCommunity().getMemberId());
                userActionModel.setMemberId(UserSpHelper.getUser().getId());
                presenter.setUserAction(userActionModel);
            }
        });
    }
}
