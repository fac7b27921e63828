/*
 * Binds each item of a horizontal list to one image view: the item's src is loaded with a loading
 * placeholder and its backSrc as that view's background. A tap is forwarded through
 * SHolderClickListener to the item-child click listener of the owning HomeHorizontalHolder. Every
 * position uses the same view type and layout.
 */
package com.rennofen.mall.ui.main.holder;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;

import java.util.List;

class HomeHorizontalAdapter extends BaseAdapter<HomeItemsBean> {
    /**
     * Read by SHolderClickListener to reach the holder's click listener.
     */
    final HomeHorizontalHolder owner;

    HomeHorizontalAdapter(HomeHorizontalHolder owner, List<HomeItemsBean> items) {
        super(items);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseHolder holder, HomeItemsBean data) {
        // Both calls target the item's own iv_pic view.
        ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackgroundImage(data.getBackSrc(), holder.getView(R.id.iv_pic));
        holder.getView(R.id.iv_pic).setOnClickListener(new SHolderClickListener(this, data));
    }

    @Override
    public int getItemViewType(int position) {
        return 49;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_horizontal_s;
    }
}
