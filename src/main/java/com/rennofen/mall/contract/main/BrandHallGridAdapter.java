/*
 * Grid adapter for one initial's brands. Each cell is bound with the brand's image, its name and a
 * click listener that opens that brand's store. The presenter is kept so the listener can reach
 * the view's activity when it launches the store.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.BrandHallModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class BrandHallGridAdapter extends BaseDelegateAdapter {
    final BrandHallContract.Presenter presenter;
    /**
     * Raw list of BrandListBean, read with a cast at bind time.
     */
    final List list;

    BrandHallGridAdapter(BrandHallContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, List list, int viewType , List list2) {
        super(context,layoutHelper,layoutResId,list,viewType);
        this.presenter = presenter;
        this.list=list2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position is local to this adapter, so it indexes this group's brand list directly.
        BrandHallModel.BrandListBean brandListBean = (BrandHallModel.BrandListBean) this.list.get(position);
        ImageLoaderUtil.loadImageWithPlaceholder(brandListBean.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_title)).setText(brandListBean.getBrandName());
        // A new listener is created on every bind and captures the bean for the current position,
        // so a recycled cell opens the shop it now shows.
        holder.getView(R.id.ll_item).
                setOnClickListener(new BrandHallBrandClickListener(this,brandListBean));
    }
}
