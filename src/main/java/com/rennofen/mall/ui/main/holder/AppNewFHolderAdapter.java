/*
 * Grid adapter for the F card. Each cell shows one HomeItemsBean as a 230 by 230 picture with a
 * placeholder and a background. A click dispatches that item through ActionRouter. Rows are
 * inflated from the owner holder's context instead of the parent's.
 */
package com.rennofen.mall.ui.main.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;

import java.util.List;

class AppNewFHolderAdapter extends RecyclerBaseAdapter<HomeItemsBean> {
    final AppNewFHolder owner;

    AppNewFHolderAdapter(AppNewFHolder owner, Context mContext, List<HomeItemsBean> mDatas) {
        super(mContext, mDatas);
        this.owner = owner;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final HomeItemsBean data, int position) {
        // The size is applied on every bind, so recycled cells always get it.
        ViewLayoutUtil.setLinearSize(holder.getView(R.id.iv_pic), 230, 230, true);
        ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(data.getBackSrc(), holder.getView(R.id.iv_pic));
        // The listener captures this cell's item, and rebinding replaces it.
        holder.getView(R.id.iv_pic).setOnClickListener(new AppNewFHolderNestedClickListener(AppNewFHolderAdapter.this, data));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the child root's layout_ attributes are not resolved
        // against the grid.
        return new ViewHolder(LayoutInflater.from(owner.mContext).inflate(R.layout.adp_app_new_f_child, null, false));
    }
}
