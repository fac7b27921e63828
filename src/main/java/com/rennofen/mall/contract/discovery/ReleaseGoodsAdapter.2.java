package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.ArrayList;

/**
 * One cell per selected goods item, with its image, name, price and a delete button.
 */
class ReleaseGoodsAdapter extends BaseDelegateAdapter {
    final TeacherReleaseContract.Presenter presenter;
    final ArrayList goodsList;

    ReleaseGoodsAdapter(TeacherReleaseContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList goodsList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes goodsList directly, so the adapter count must equal the list size, as
        // initD sets it.
        ImageLoaderUtil.loadImage(((GoodsListModel) goodsList.get(position)).getImgUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(((GoodsListModel) goodsList.get(position)).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText("¥" + ViewUtils.formatTwoDecimalsDown(((GoodsListModel) goodsList.get(position)).getPrice()));
        ((ImageView) holder.getView(R.id.iv_del)).setOnClickListener(new DeleteGoodsListener(this, position));
    }
}
