/*
 * Wires the reservation screen's views into BeautyReservationActivity and sends taps on four of
 * them to its single onViewClicked method, then undoes all of this in unbind. The two-argument
 * constructor looks up each view by id under a root view and assigns it to a field of the
 * activity. The one-argument form uses the activity window's decor view as that root. The four
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields are cleared. unbind may run once only.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 到店预约界面
 */
public class BeautyReservationActivity_ViewBinding implements Unbinder {
  /**
   * Lets unbind reach the activity's fields; it is set to null by the first unbind, which is how a
   * second call is detected.
   */
  private BeautyReservationActivity target;
  /**
   * These four click-bound views are kept apart from the activity's fields, so their listeners can
   * still be removed in unbind after those fields are nulled.
   */
  private View tvReservationView;
  private View rlSelectStoreView;
  private View rlSelectBeautyCouponView;
  private View rlSelectTimeView;

  @UiThread
  public BeautyReservationActivity_ViewBinding(BeautyReservationActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set and
    // any id in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyReservationActivity_ViewBinding(BeautyReservationActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing under source, or a view of another type, fails with a
    // message naming the quoted field instead of leaving the field null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvSelectBeautyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_select_beauty_coupon, "field 'tvSelectBeautyCoupon'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.etDemand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'etDemand'", EditText.class);
    View view;
    // A clickable view is first found as a plain View, so the one reference can be cast for the
    // field, saved for unbind and given a listener. The same local variable is reused for all
    // four.
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_store, "field 'rlSelectStore' and method 'onViewClicked'");
    target.rlSelectStore = Utils.castView(view, R.id.rl_select_store, "field 'rlSelectStore'", RelativeLayout.class);
    rlSelectStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_beauty_coupon, "field 'rlSelectBeautyCoupon' and method 'onViewClicked'");
    target.rlSelectBeautyCoupon = Utils.castView(view, R.id.rl_select_beauty_coupon, "field 'rlSelectBeautyCoupon'", RelativeLayout.class);
    rlSelectBeautyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onViewClicked'");
    target.rlSelectTime = Utils.castView(view, R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
    rlSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyReservationActivity target = this.target;
    // The first unbind nulled target, so a second call throws here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity sees null in every bound field, so any code that runs after unbind
    // must not touch them.
    target.titlebar = null;
    target.tvSelectBeautyCoupon = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectTime = null;
    target.tvRemarks = null;
    target.etDemand = null;
    target.tvReservation = null;
    target.tvWordCount = null;
    target.tvSelectStore = null;
    target.rlSelectStore = null;
    target.rlSelectBeautyCoupon = null;
    target.rlSelectTime = null;

    // Each anonymous listener holds the activity through the constructor's target parameter, so
    // removing it drops the view's reference to the activity.
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    rlSelectStoreView.setOnClickListener(null);
    rlSelectStoreView = null;
    rlSelectBeautyCouponView.setOnClickListener(null);
    rlSelectBeautyCouponView = null;
    rlSelectTimeView.setOnClickListener(null);
    rlSelectTimeView = null;
  }
}
