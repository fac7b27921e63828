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
import com.rennofen.mall.util.UserSpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Header row of a post: avatar, name, time and text, plus a delete button shown only to the post's
 * author.
 */
class GrowgrassHeadAdapter extends BaseDelegateAdapter {
    final GrowgrassPageModel model;
    final int index;
    final NewMineHomePageContract.Presenter presenter;

    GrowgrassHeadAdapter(NewMineHomePageContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutResId, int viewTypeItem, int itemCount, int index, GrowgrassPageModel model) {
        super(context,layoutHelper,layoutResId,viewTypeItem,itemCount);
        this.presenter = presenter;
        this.index = index;
        this.model = model;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The divider line is hidden above the first post only.
        if (index == 0){
            holder.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.loadImage(model.getMemberUrl(),
                ((CircleImageView) holder.getView(R.id.memberUrl)),
                R.drawable.default_loading);
        ((TextView)holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView)holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
        ((TextView)holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        ((RelativeLayout)holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
        ((RelativeLayout)holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
        // The delete button is visible only when the post's member id equals the logged-in user's
        // id. The listener is still attached when the button is hidden.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()){
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        holder.getView(R.id.iv_delete).setOnClickListener(new HeadDeleteClickListener(this));
        holder.getItemView().setOnClickListener(new HeadItemClickListener(this));
    }
}
