/*
 * Counter row that shows how many goods are chosen against the limit set by the presenter's
 * isAddGoods flag. It wires the add-goods and order-goods buttons to their click listeners, which
 * share this adapter's state.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

class ReleaseAddGoodsAdapter extends BaseDelegateAdapter {

    /**
     * Goods count taken when the adapter was built. Both click listeners compare it with the
     * limits.
     */
    final int size;
    final NewReleaseContract.Presenter presenter;
    final ArrayList goodsList;

    ReleaseAddGoodsAdapter(NewReleaseContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, int size, ArrayList goodsList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.size = size;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The label reads, for example, "（3/10)" with the flag true, or "（1/1)" with it false.
        if( !this.presenter.isAddGoods){
            ((TextView) holder.getView(R.id.tv_goods_num)).setText("（" + this.size + "/1)");
        } else {
            ((TextView) holder.getView(R.id.tv_goods_num)).setText("（" + this.size + "/10)");
        }
        holder.getView(R.id.btn_addgoods).setOnClickListener(new ReleaseAddGoodsClick(this));
        holder.getView(R.id.tv_order_goods).setOnClickListener(new ReleaseOrderGoodsClick(this));
    }
}
