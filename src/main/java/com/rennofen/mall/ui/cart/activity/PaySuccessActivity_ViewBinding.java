/*
 * Binds PaySuccessActivity's annotated view fields to views found under a root view and routes
 * clicks on four buttons to target.onClick through debouncing listeners. The constructor fills the
 * fields and attaches the listeners, and unbind undoes both, clearing the fields and the
 * listeners. The four clickable views are kept only so unbind can detach them.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Holds the target and the four clickable views between binding and unbind.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private PaySuccessActivity target;

  private View btTodescView;

  private View btBackView;

  private View btnIdcardView;

  private View btnCouponView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.bt_todesc, "field 'btTodesc' and method 'onClick'");
    target.btTodesc = Utils.castView(view, R.id.bt_todesc, "field 'btTodesc'", Button.class);
    btTodescView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, then calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.idcard_back = Utils.findRequiredView(source, R.id.idcard_back, "field 'idcard_back'");
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_idcard, "field 'btn_idcard' and method 'onClick'");
    target.btn_idcard = Utils.castView(view, R.id.btn_idcard, "field 'btn_idcard'", Button.class);
    btnIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btn_idcard_success = Utils.findRequiredViewAsType(source, R.id.btn_idcard_success, "field 'btn_idcard_success'", Button.class);
    target.tv_shopping_beauty_value = Utils.findRequiredViewAsType(source, R.id.tv_shopping_beauty_value, "field 'tv_shopping_beauty_value'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // btn_coupon has no field, only a click listener, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'onClick'");
    btnCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no references to the views.
    target.titlebar = null;
    target.tvUser = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.btTodesc = null;
    target.btBack = null;
    target.llInfo = null;
    target.recyclerView = null;
    target.ll_coupon = null;
    target.idcard_back = null;
    target.ll_idcard = null;
    target.btn_idcard = null;
    target.btn_idcard_success = null;
    target.tv_shopping_beauty_value = null;
    target.llUser = null;
    target.llAddress = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the target.
    btTodescView.setOnClickListener(null);
    btTodescView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btnIdcardView.setOnClickListener(null);
    btnIdcardView = null;
    btnCouponView.setOnClickListener(null);
    btnCouponView = null;
  }
}
