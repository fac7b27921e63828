/*
 * Feeds member avatars to an AutoPollAdapter, one FamilyDrawMemberListModel per item. Unlike the
 * BaseAdapter-based adapters, it supplies its layout through getLayoutId rather than the
 * constructor. Binding writes only the avatar image.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyDrawMemberListModel;
import com.rennofen.mall.weight.AutoPollAdapter;

import java.util.List;

public class FamilyJoinFlowAdapter extends AutoPollAdapter {

    public FamilyJoinFlowAdapter(List list) {
        super(list);
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyDrawMemberListModel) o);
    }

    @Override
    public int getLayoutId(int itemType) {
        // itemType is ignored, so every item uses adp_family_join_flow.
        return R.layout.adp_family_join_flow;
    }

    protected void bindItem(BaseHolder holder, FamilyDrawMemberListModel model) {

        ImageLoaderUtil.loadImage(model.getAvatarUrl(), (ImageView) holder.getView(R.id.iv), R.mipmap.default_head);
    }

}
