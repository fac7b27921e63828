/*
 * Binds the booking activity's fields to views in its layout and sends taps on the store row, the
 * time row and the reserve button to the activity's single onClick, which branches on the view id.
 * The two-argument constructor does the work, and the one-argument form searches from the window's
 * decor view, so the content view must already be set. unbind reverses the binding and may run
 * once only.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubscribeCouponCashActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here marks the binding as spent.
   */
  private SubscribeCouponCashActivity target;

  /**
   * These clickable views are kept separately so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View viewRlSelectStore;

  private View viewRlSelectTime;

  private View viewTvReservation;

  @UiThread
  public SubscribeCouponCashActivity_ViewBinding(SubscribeCouponCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeCouponCashActivity_ViewBinding(final SubscribeCouponCashActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is of another class, so a
    // layout mismatch surfaces at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_store, "field 'rlSelectStore' and method 'onClick'");
    // castView requires rl_select_store to be a LinearLayout, while rl_select_time must be a
    // RelativeLayout. Changing either view in the layout means changing the field type to match.
    target.rlSelectStore = Utils.castView(view, R.id.rl_select_store, "field 'rlSelectStore'", LinearLayout.class);
    viewRlSelectStore = view;
    // The debouncing listener lets one click through, then ignores clicks until its posted
    // re-enable runs on the main thread, so a quick double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_select_business_time, "field 'tvSelectBusinessTime'", TextView.class);
    target.rlSelectBusinessTime = Utils.findRequiredViewAsType(source, R.id.rl_select_business_time, "field 'rlSelectBusinessTime'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onClick'");
    target.rlSelectTime = Utils.castView(view, R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
    viewRlSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // etDemand is bound without a listener, and its text is read only when a booking is confirmed.
    target.etDemand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'etDemand'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onClick'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    viewTvReservation = view;
    // The reserve button shares onClick with the two rows, and that method tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeCouponCashActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the layout's views from the activity.
    target.titlebar = null;
    target.tvSelectStore = null;
    target.rlSelectStore = null;
    target.tvSelectBusinessTime = null;
    target.rlSelectBusinessTime = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectTime = null;
    target.rlSelectTime = null;
    target.tvRemarks = null;
    target.etDemand = null;
    target.tvWordCount = null;
    target.tvReservation = null;
    target.tvOrderRemark = null;

    // Each listener captures target, so it is removed to stop the view from holding the activity.
    viewRlSelectStore.setOnClickListener(null);
    viewRlSelectStore = null;
    viewRlSelectTime.setOnClickListener(null);
    viewRlSelectTime = null;
    viewTvReservation.setOnClickListener(null);
    viewTvReservation = null;
  }
}
