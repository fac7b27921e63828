/*
 * Adapts HomeItemsBean items into cards for the horizontal list that IHolder hosts. Each card
 * shows the item's subtitle and a top-rounded picture over a background image, and is left-padded
 * by the owner's itemSpace. Taps on the picture go to ItemClickListener, which forwards them to
 * the owner's item-child click listener.
 */
package com.rennofen.mall.ui.main.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.GlideRoundTransform;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

class CollapsibleItemAdapter extends RecyclerBaseAdapter<HomeItemsBean> {
    /**
     * The holder that created this adapter. Each bind reads its itemSpace, and ItemClickListener
     * reads its click listener through it.
     */
    final IHolder owner;

    CollapsibleItemAdapter(IHolder owner, Context context, List<HomeItemsBean> mDatas) {
        super(context, mDatas);
        this.owner = owner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_horizontal_i, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed type, so all cards share one layout.
        return 0x35;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, HomeItemsBean mData, int position) {
        // Only the left edge gets the owner's itemSpace, and it is reread on each bind so a
        // rebound owner changes it.
        holder.getView(R.id.rl).setPadding(owner.itemSpace, 0, 0, 0);
        holder.setText(R.id.tv_title, mData.getSubTitle());
        ImageLoaderUtil.loadImageWithCorners(mData.getSrc(), ((ImageView) holder.getView(R.id.iv_pic)),
                SizeUtils.dp2px(5.0F), R.drawable.default_loading, GlideRoundTransform.CornerType.TOP);
        ImageLoaderUtil.loadBackgroundImage(mData.getBackSrc(), ((View) holder.getView(R.id.iv_pic)));
        // The picture is sized from the fixed pair 412 by 270 on every bind.
        ViewLayoutUtil.setRelativeSize(holder.getView(R.id.iv_pic),412,270,true);
        holder.getView(R.id.iv_pic).setOnClickListener(new ItemClickListener(this,position,mData));
    }

}
