package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the author, time, text and recommendation badge for one entry.
 */
class GrowgrassHeadAdapter extends BaseDelegateAdapter {
    final QuestionMoudleContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassHeadAdapter(QuestionMoudleContract.Presenter presenter, Context mContext, LayoutHelper layoutHelper, int layoutId,
                         int count, int viewType, GrowgrassPageModel model) {
        super(mContext, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl),
                R.drawable.default_loading);//头像
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());

        ((TextView) holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());//时间

        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());//评论

        // Set both visible and gone, so a recycled view does not keep the previous entry's badge
        // state.
        if (model.getCommunity().getRecommendStatus() == 1) {//1是官方推荐，有关注标识
            ((TextView) holder.getView(R.id.iv_gz)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.iv_gz)).setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one left on a recycled view.
        holder.getItemView().setOnClickListener(new HeadItemClickListener(this));
    }
}
