/*
 * Adapter section that fills the poster header of one collected note on each bind. The avatar URL
 * goes through ImageLoaderUtil with a loading placeholder into a circular image. The name,
 * creation time and text come straight from the model and its community object. The recommend and
 * delete views are given their visibility on every bind.
 */
package com.rennofen.mall.contract.mine;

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
 * Binds the poster header of a single collected note from val$array, whatever position is bound.
 */
class CollectGrowgrassHeadAdapter extends BaseDelegateAdapter {
    final MyCollectContract.Presenter this$0;
    final GrowgrassPageModel val$array;

    /**
     * The presenter is kept as this$0 to match the other collect sections, although the binding
     * here reads only val$array.
     */
    CollectGrowgrassHeadAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                                  int layoutId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$array = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // R.id.memberUrl must be a CircleImageView in the layout, or this cast throws a
        // ClassCastException.
        ImageLoaderUtil.loadImageWithPlaceholder(val$array.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(val$array.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(val$array.getCommunity().getCreateTime());
        ((TextView) holder.getView(R.id.communityText)).setText(val$array.getCommunity().getCommunityText());
        // The recommend label shows only for recommend status 1.
        if (val$array.getCommunity().getRecommendStatus() == 1) {
            // Both branches set the visibility because holders are recycled; without the else, a
            // label shown for one note would stay on the next.
            holder.getView(R.id.iv_gz).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_gz).setVisibility(View.GONE);
        }
        // The collect list offers no delete on another member's note.
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
    }
}
