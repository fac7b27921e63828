/*
 * Handles a tap on an address row. If the row is not already selected, it unselects the row stored
 * in the presenter's mPosition, marks the tapped row, stores its index and redraws the whole list.
 * Example: a tap on row 2 with mPosition 0 clears row 0, sets mPosition to 2 and redraws. In every
 * case the tapped model is then passed to selectAddress.
 */
package com.rennofen.mall.contract.amguest;

import android.util.Log;
import android.view.View;

import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.AddressModel;

/**
 * Reacts to JzvdStd user actions for one course video row: on event code 101 it hides the play
 * icon and shows the player, and it ignores every other event.
 */
class ItemClickListener implements BaseHolder.OnViewClickListener {
    final AddressListAdapter adapter;
    ItemClickListener(AddressListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewClick(View view, int position) {
        if (!((AddressModel)adapter.beanList.get(position)).isSelected()){
            Log.d("position123",adapter.presenter.mPosition+"");
            if (adapter.presenter.mPosition!=-1){
                ((AddressModel)(adapter.beanList.get(adapter.presenter.mPosition))).setSelected(false);
            }
            adapter.presenter.mPosition = position;
            ((AddressModel)(adapter.beanList.get(position))).setSelected(true);
            adapter.notifyDataSetChanged();
        }
        adapter.presenter.getView().selectAddress((AddressModel)adapter.beanList.get(position));
    }
}
