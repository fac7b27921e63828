/*
 * Binds one chosen goods item per row, reading the item at the row's position for its image, name
 * and price. It picks the delete listener from the presenter's type, so one adapter serves both
 * release screens.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.ArrayList;

/**
 * One row per chosen goods item, with its image, name, price and a delete button; the item count
 * is goodsList.size() when the adapter is built. Built by NewReleaseContract or
 * TeacherReleaseContract, each with its own delete listener.
 */
class ReleaseGoodsAdapter extends BaseDelegateAdapter {
    /**
     * Untyped list, and each entry is cast to GoodsListModel on bind.
     */
    final ArrayList goodsList;
    final BasePresenter<? extends BaseView> presenter;

    ReleaseGoodsAdapter(BasePresenter<? extends BaseView> presenter, android.content.Context context, LayoutHelper layoutHelper, int id, int add, int num, ArrayList goodsList) {
        super(context, layoutHelper, id, add, num);
        this.presenter = presenter;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The image falls back to the default loading drawable. The price is prefixed with ¥ after
        // formatting to two decimals.
        ImageLoaderUtil.loadImage(((GoodsListModel) this.goodsList.get(position)).getImgUrl(), (ImageView) holder.getView(R.id.iv_red_icon),R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(((GoodsListModel) this.goodsList.get(position)).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText("¥" + ViewUtils.formatTwoDecimalsDown(((GoodsListModel) this.goodsList.get(position)).getPrice()));
        // A TeacherReleaseContract presenter gets DeleteGoodsListener. Any other presenter gets
        // ReleaseDeleteGoodsClick, whose body casts the presenter's view to
        // NewReleaseContract.View.
        if (presenter instanceof TeacherReleaseContract.Presenter) {
            ((ImageView) holder.getView(R.id.iv_del)).setOnClickListener(new DeleteGoodsListener(this, position));
            return;
        }
        ((ImageView) holder.getView(R.id.iv_del)).setOnClickListener(new ReleaseDeleteGoodsClick(this, position));
    }
}
