/*
 * Binds SubscribeCouponProActivity's view fields to the views in its layout and routes clicks on
 * the store row, the time row and the reserve button to the activity's onClick. The constructor
 * looks up every view before returning. unbind clears the fields and listeners, and it may be
 * called only once.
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

public class SubscribeCouponProActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SubscribeCouponProActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View rlSelectStoreView;

  private View rlSelectTimeView;

  private View tvReservationView;

  @UiThread
  public SubscribeCouponProActivity_ViewBinding(SubscribeCouponProActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeCouponProActivity_ViewBinding(final SubscribeCouponProActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing or the view
    // has another type, so layout changes surface at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    // Clickable views are found once as plain View so the same object gets both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_select_store, "field 'rlSelectStore' and method 'onClick'");
    target.rlSelectStore = Utils.castView(view, R.id.rl_select_store, "field 'rlSelectStore'", LinearLayout.class);
    rlSelectStoreView = view;
    // Butterknife's debouncing listener drops a click that follows another before the first is
    // finished, so a double tap does not run onClick twice.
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
    rlSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.etDemand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'etDemand'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onClick'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationView = view;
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
    SubscribeCouponProActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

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

    // Listeners are removed so the views stop referring to the activity through the anonymous
    // classes.
    rlSelectStoreView.setOnClickListener(null);
    rlSelectStoreView = null;
    rlSelectTimeView.setOnClickListener(null);
    rlSelectTimeView = null;
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
  }
}
