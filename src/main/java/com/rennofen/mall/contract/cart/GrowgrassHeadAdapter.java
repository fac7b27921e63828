/*
 * Binds the single head row of a post: the member's avatar, name, creation time and text, plus two
 * relative layouts of which only one is shown, picked by the attention flag. Each bind attaches
 * three listeners, one on each layout and one on the whole row, and all of them share this adapter
 * to reach the model and presenter.
 */
package com.rennofen.mall.contract.cart;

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

class GrowgrassHeadAdapter extends BaseDelegateAdapter {

    final GrowgrassPageModel model;
    final ProductCommentContract.Presenter presenter;

    GrowgrassHeadAdapter(ProductCommentContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                         int layoutId, int count, final int type, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, type);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageLoaderUtil
                .loadImage(model.getMemberUrl(),
                        (CircleImageView) holder.getView(R.id.memberUrl),
                        R.drawable.default_loading);

        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());

        // Flag 0 shows rl_gz and hides rl_ygz, and any other value does the reverse, so exactly
        // one of them is visible after each bind.
        if (model.getIsAttention() == 0) {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
        }

        ((RelativeLayout) holder.getView(R.id.rl_gz)).setOnClickListener(new GrowgrassHeadFollowListener(this));

        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setOnClickListener(new GrowgrassHeadUnfollowListener(this));

        // The row listener opens the details screen; taps on the two layouts go to their own
        // listeners instead.
        holder.getItemView().setOnClickListener(new GrowgrassHeadItemListener(this));
    }
}
