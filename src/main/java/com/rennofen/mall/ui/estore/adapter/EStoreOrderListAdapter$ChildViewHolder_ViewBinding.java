/*
 * Binds the child row's views into an EStoreOrderListAdapter.ChildViewHolder and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's nested class
 * name plus the _ViewBinding suffix and runs its constructor. The constructor fills the view
 * fields and unbind nulls the same fields, so both lists must match the holder's @BindView fields.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreOrderListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings were already released.
   */
  private EStoreOrderListAdapter.ChildViewHolder target;

  /**
   * Each lookup searches the inflated row by id and casts the view to the given class. If the id
   * is absent or the view has another type, ButterKnife throws with the quoted field text in its
   * message, so the child layout must contain all thirteen ids.
   */
  @UiThread
  public EStoreOrderListAdapter$ChildViewHolder_ViewBinding(EStoreOrderListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderDelete = Utils.findRequiredViewAsType(source, R.id.tv_order_delete, "field 'tvOrderDelete'", TextView.class);
    target.tvContactBuyers = Utils.findRequiredViewAsType(source, R.id.tv_contact_buyers, "field 'tvContactBuyers'", TextView.class);
    target.tvContactSellers = Utils.findRequiredViewAsType(source, R.id.tv_contact_sellers, "field 'tvContactSellers'", TextView.class);
    target.tvNotifyPay = Utils.findRequiredViewAsType(source, R.id.tv_notify_pay, "field 'tvNotifyPay'", TextView.class);
    target.tvNotifyDeliver = Utils.findRequiredViewAsType(source, R.id.tv_notify_deliver, "field 'tvNotifyDeliver'", TextView.class);
    target.tvOrderLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics, "field 'tvOrderLogistics'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreOrderListAdapter.ChildViewHolder target = this.target;
    // A second call finds the target already null and throws, because the field is cleared just
    // below, before the views are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views alive.
    target.tvShop = null;
    target.tvOrderNum = null;
    target.tvPayState = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tvOrderDelete = null;
    target.tvContactBuyers = null;
    target.tvContactSellers = null;
    target.tvNotifyPay = null;
    target.tvNotifyDeliver = null;
    target.tvOrderLogistics = null;
    target.recyclerView = null;
    target.ivState = null;
  }
}
