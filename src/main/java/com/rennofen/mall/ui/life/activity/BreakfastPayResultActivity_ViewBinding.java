/*
 * Looks up the twenty views of the pay result screen in the given root and assigns each one to its
 * field in BreakfastPayResultActivity; unbind sets the same fields back to null. No click handlers
 * are attached here.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views of BreakfastPayResultActivity;
 * unbind clears them again and may run only once.
 */
public class BreakfastPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the binding as cleared.
   */
  private BreakfastPayResultActivity target;

  @UiThread
  public BreakfastPayResultActivity_ViewBinding(BreakfastPayResultActivity target) {
    // Uses the decor view as root, so ids are found anywhere in the activity's window; the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakfastPayResultActivity_ViewBinding(BreakfastPayResultActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with its quoted description if the id is missing or
    // the view has another type. The bind then stops at the first such view, and later fields stay
    // unset.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.iv_breakfast_result = Utils.findRequiredViewAsType(source, R.id.iv_breakfast_result, "field 'iv_breakfast_result'", ImageView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_ExpiredTime = Utils.findRequiredViewAsType(source, R.id.ll_ExpiredTime, "field 'll_ExpiredTime'", LinearLayout.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_amount_payable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tv_amount_payable'", TextView.class);
    target.ll_coupun_title = Utils.findRequiredViewAsType(source, R.id.ll_coupun_title, "field 'll_coupun_title'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_coupon_hint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hint, "field 'tv_coupon_hint'", TextView.class);
    target.tv_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tv_coupon_money'", TextView.class);
    target.btn_coupon_see = Utils.findRequiredViewAsType(source, R.id.btn_coupon_see, "field 'btn_coupon_see'", Button.class);
    target.tv_coupon_see = Utils.findRequiredViewAsType(source, R.id.tv_coupon_see, "field 'tv_coupon_see'", TextView.class);
    target.btn_yy = Utils.findRequiredViewAsType(source, R.id.btn_yy, "field 'btn_yy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastPayResultActivity target = this.target;
    // Throws on a second call. The target is read into a local first, so its fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same twenty fields as in the constructor, in the same order; a field added
    // there needs a matching line here.
    target.titlebar = null;
    target.iv_breakfast_result = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_time = null;
    target.ll_ExpiredTime = null;
    target.tv_see = null;
    target.tv_order = null;
    target.tv_amount_payable = null;
    target.ll_coupun_title = null;
    target.ll_coupon = null;
    target.btn_submit = null;
    target.tv_refund = null;
    target.iv_pic = null;
    target.tv_coupon_name = null;
    target.tv_coupon_hint = null;
    target.tv_coupon_money = null;
    target.btn_coupon_see = null;
    target.tv_coupon_see = null;
    target.btn_yy = null;
  }
}
