/*
 * Binds thirteen views of a VerificationServiceActivity layout to the activity's fields: a title
 * bar, eleven text and image views for the coupon's store, prices, times, type and hints, and an
 * image for the verification code. No view gets a listener, so the binding keeps no views of its
 * own. unbind only nulls the fields, after a check that makes a second call throw.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views of VerificationServiceActivity;
 * unbind clears them again and may run only once.
 */
public class VerificationServiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which makes a second unbind throw.
   */
  private VerificationServiceActivity target;

  @UiThread
  public VerificationServiceActivity_ViewBinding(VerificationServiceActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationServiceActivity_ViewBinding(VerificationServiceActivity target, View source) {
    // Stored before the lookups; if one of them throws, no binding object is returned, so nothing
    // is left to unbind.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStorePriceName = Utils.findRequiredViewAsType(source, R.id.tv_store_price_name, "field 'tvStorePriceName'", TextView.class);
    target.tvPastTime = Utils.findRequiredViewAsType(source, R.id.tv_past_time, "field 'tvPastTime'", TextView.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponReminder = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reminder, "field 'tvCouponReminder'", TextView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    // Only the activity's references are dropped; the views themselves are not changed, since none
    // was given a listener.
    target.titlebar = null;
    target.tvTitle = null;
    target.tvStorePrice = null;
    target.tvStoreName = null;
    target.tvStorePriceName = null;
    target.tvPastTime = null;
    target.ivVerificationCode = null;
    target.tvType = null;
    target.tvTitleDesc = null;
    target.tvCouponMoney = null;
    target.tvCouponReminder = null;
    target.tvPriceHint = null;
    target.ivPic = null;
  }
}
