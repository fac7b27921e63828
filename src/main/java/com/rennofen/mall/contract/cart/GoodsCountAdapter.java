/*
 * Shows the total quantity of the order's goods and opens the goods list sheet when tapped. Each
 * bind recomputes total as the sum of getNum over the list and stores it in a field.
 * GoodsCountClickListener later reads that field together with the list and presenter. The click
 * handler is attached to tv_count on every bind.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;

import java.util.List;

class GoodsCountAdapter extends BaseRecyclerDelegateAdapter {
    /**
     * Raw list; every element must be a CartGoodsListModel or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    final List cartGoodsListModelList;
    /**
     * Not final: rewritten on each bind and read by GoodsCountClickListener when the count is
     * tapped.
     */
    int total = 0;
    final OrderConfirmContract.Presenter presenter;

    GoodsCountAdapter(OrderConfirmContract.Presenter presenter, Context context, LayoutHelper helper, BaseAdapter baseAdapter, int
            type, int count, RecyclerView.RecycledViewPool
                                     pool, int itemCount, int itemViewType, List cartGoodsListModelList) {
        super(context, helper, baseAdapter, type, count, pool, itemCount, itemViewType);
        this.presenter = presenter;
        this.cartGoodsListModelList = cartGoodsListModelList;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reset so repeated binds do not accumulate. With nums 2 and 3 each bind yields 5, not 10
        // on the second bind; an empty list yields 0.
        total=0;
        for (int i = 0; i < cartGoodsListModelList.size(); i++) {
            com.rennofen.mall.model.cart.CartGoodsListModel CartGoodsListModel =
                    (com.rennofen.mall.model.cart.CartGoodsListModel) cartGoodsListModelList.get(i);
            total += CartGoodsListModel.getNum();
        }
        holder.setText(R.id.tv_count, presenter.getView().getContextActivity().getResources()
                .getString(R.string.commodity_count, total));
        holder.getView(R.id.tv_count).setOnClickListener(new GoodsCountClickListener(this));
    }
}
