/*
 * Binds a row that carries no address data. On each bind its container gets an
 * AddressChooseClickListener, which reaches the presenter through this adapter to open address
 * selection.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class AddressChooseAdapter extends BaseDelegateAdapter{
    final OrderConfirmContract.Presenter presenter;

    AddressChooseAdapter(OrderConfirmContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int
            layoutId, int count, int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        // Only the click handler is bound here, and no text or image fields are set.
        holder.getView(R.id.rl).setOnClickListener(new AddressChooseClickListener(this));
    }
}
