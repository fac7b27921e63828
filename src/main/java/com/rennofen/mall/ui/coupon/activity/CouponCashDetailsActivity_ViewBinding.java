/*
 * Binds the coupon card's views into a CouponCashDetailsActivity and routes taps on tv_receiver to
 * its onClick; unbind nulls the fields, detaches that listener and throws if called a second time.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponCashDetailsActivity_ViewBinding implements Unbinder {
  private CouponCashDetailsActivity target;
  private View viewReceiver;

  @UiThread
  public CouponCashDetailsActivity_ViewBinding(CouponCashDetailsActivity target) {
    // The decor view is the search root, so the layout must be set first; a missing id throws from
    // the lookup with the quoted field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCashDetailsActivity_ViewBinding(final CouponCashDetailsActivity target, View source) {
    this.target = target;
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.imgGoodsIamge = Utils.findRequiredViewAsType(source, R.id.img_goodsIamge, "field 'imgGoodsIamge'", ImageView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponReminder = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reminder, "field 'tvCouponReminder'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvProjectEndtime = Utils.findRequiredViewAsType(source, R.id.tv_project_endtime, "field 'tvProjectEndtime'", TextView.class);
    // tv_receiver is found once and used both for the field and for the listener, and is kept in
    // viewReceiver so unbind can detach the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'onClick'");
    target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    this.viewReceiver = view;
    // The debouncing listener drops taps that come before the main thread has run the re-enable it
    // posts after a click, so a quick double tap reaches onClick once.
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
    CouponCashDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.titleBar = null;
    target.llContent = null;
    target.imgGoodsIamge = null;
    target.tvCouponMoney = null;
    target.tvCouponReminder = null;
    target.tvProjectTitle = null;
    target.tvProjectEndtime = null;
    target.tvReceiver = null;

    viewReceiver.setOnClickListener(null);
    viewReceiver = null;
  }
}
