/*
 * Listens to one bound order row's box. On a toggle it stores the new state in that order's
 * isCheck, re-applies it to the row through setCheckedChanged, and asks the fragment to recount
 * with updateCheckState.
 */
package com.rennofen.mall.ui.family.fragment;

import android.widget.CompoundButton;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class TransitOrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final BaseDelegateAdapter.BaseViewHolder holder;
    final int position;
    final TransitOrderListAdapter this$1;
    final OrderItemModel val$orderItemModel;

    TransitOrderCheckedChangeListener(final TransitOrderListAdapter this$1, OrderItemModel val$orderItemModel, BaseDelegateAdapter.BaseViewHolder holder, int position) {
        this.this$1 = this$1;
        this.val$orderItemModel = val$orderItemModel;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // isCheck is written first because both following calls read it back from the order list.
        this.val$orderItemModel.isCheck = b;
        this.this$1.setCheckedChanged(this.holder, this.position);
        this.this$1.this$0.updateCheckState();
    }
}
