/*
 * Fills an order-list row holder's ten view fields by looking each one up in the row view and
 * checking its type. The fields are the images, the shop and payment-state labels, a nested
 * RecyclerView, the amount, price and freight labels, and two notify buttons. No click listeners
 * are attached, so unbind only clears the fields and nulls the target.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EStoreOrderListFragment$ViewHolder_ViewBinding implements Unbinder {
  private EStoreOrderListFragment.ViewHolder target;

  @UiThread
  public EStoreOrderListFragment$ViewHolder_ViewBinding(EStoreOrderListFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so the row layout must contain all ten ids.
    target.ivWsc = Utils.findRequiredViewAsType(source, R.id.iv_wsc, "field 'ivWsc'", ImageView.class);
    // This view must be a CircleImageView and not just any ImageView, or the type check fails.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.btNotifyPay = Utils.findRequiredViewAsType(source, R.id.bt_notify_pay, "field 'btNotifyPay'", Button.class);
    target.btNotifyDeliver = Utils.findRequiredViewAsType(source, R.id.bt_notify_deliver, "field 'btNotifyDeliver'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreOrderListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.ivWsc = null;
    target.ivPic = null;
    target.tvShop = null;
    target.tvPayState = null;
    target.recyclerView = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.btNotifyPay = null;
    target.btNotifyDeliver = null;
  }
}
