/*
 * Header row of the goods section: shows the item count against the current limit and wires the
 * add-goods and order-goods controls to listeners that read this adapter's fields on click.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

class ReleaseGoodsHeaderAdapter extends BaseDelegateAdapter {
    final TeacherReleaseContract.Presenter presenter;
    /**
     * Goods plus combinations as counted by initRelease.
     */
    final int size;
    final ArrayList goodsList;
    /**
     * Combinations only; forwarded by OrderGoodsListener.
     */
    final int combinationSize;

    ReleaseGoodsHeaderAdapter(TeacherReleaseContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, int size, ArrayList goodsList, int combinationSize) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.size = size;
        this.goodsList = goodsList;
        this.combinationSize = combinationSize;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The limit shown follows isAddGoods at bind time, e.g. size 2 shows (2/10) in multi-item
        // mode and (2/1) otherwise.
        if (!this.presenter.isAddGoods) {
            ((TextView) holder.getView(R.id.tv_goods_num)).setText("（" + this.size + "/1)");
        } else {
            ((TextView) holder.getView(R.id.tv_goods_num)).setText("（" + this.size + "/10)");
        }
        // Both listeners keep this adapter, so they see the size it was built with.
        holder.getView(R.id.btn_addgoods).setOnClickListener(new AddGoodsListener(this));
        holder.getView(R.id.tv_order_goods).setOnClickListener(new OrderGoodsListener(this));
    }
}
