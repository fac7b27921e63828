/*
 * Confirms, then cancels one return order. A click opens a two-button dialog, and only the confirm
 * button calls the presenter's cancelReturnOrder with the order's return number.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.DialogInterface;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AfterSalesContract;
import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.kongzue.dialog.v2.SelectDialog;

class DeleteClickListener implements View.OnClickListener {
    final OrderReturnItemModel.ContentBean orderItemModel;
    final AfterSalesOrderListActivity activity;

    DeleteClickListener(AfterSalesOrderListActivity activity, OrderReturnItemModel.ContentBean item) {
        this.activity = activity;
        this.orderItemModel = item;
    }

    @Override
    public void onClick(View v) {
        // The confirm action uses the item captured at bind time, so it cancels the order that the
        // row showed when clicked. The cancel button does nothing, and the dialog is marked
        // cancelable.
        SelectDialog.show(activity.getContextActivity(), activity.getString(R.string.tips), activity.getString(R.string.delete_order), activity.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((AfterSalesContract.Presenter) activity.getPresenter()).cancelReturnOrder(orderItemModel.getReturnOrderNo());
            }
        }, activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCanCancel(true);
    }
}
