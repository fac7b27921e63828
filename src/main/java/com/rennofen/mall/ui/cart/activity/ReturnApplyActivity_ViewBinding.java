/*
 * Connects ReturnApplyActivity's annotated fields and click method to the views in its layout, and
 * undoes all of it in unbind. The constructor looks up each view by id under the source view and
 * stores it in the matching field. It gives the apply type, reason and submit views a debouncing
 * listener that calls onWidgtClick. Those three views are also kept here, so that unbind can
 * remove their listeners after clearing every field.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.AmountView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReturnApplyActivity_ViewBinding implements Unbinder {
  private ReturnApplyActivity target;

  private View viewApplyType;

  private View viewReason;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ReturnApplyActivity_ViewBinding(ReturnApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnApplyActivity_ViewBinding(final ReturnApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvCratetime = Utils.findRequiredViewAsType(source, R.id.tv_cratetime, "field 'tvCratetime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
    view = Utils.findRequiredView(source, R.id.tv_applytype, "field 'tvApplytype' and method 'onWidgtClick'");
    target.tvApplytype = Utils.castView(view, R.id.tv_applytype, "field 'tvApplytype'", TextView.class);
    viewApplyType = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before onWidgtClick, which then
    // runs its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onWidgtClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    viewReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    target.etExplainn = Utils.findRequiredViewAsType(source, R.id.et_explainn, "field 'etExplainn'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onWidgtClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnApplyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvCratetime = null;
    target.tvStatus = null;
    target.rvGoods = null;
    target.amount = null;
    target.tvApplytype = null;
    target.tvReason = null;
    target.etExplainn = null;
    target.recyclerView = null;
    target.btSubmit = null;

    // The listeners are removed so the views no longer hold listener objects that capture the
    // activity.
    viewApplyType.setOnClickListener(null);
    viewApplyType = null;
    viewReason.setOnClickListener(null);
    viewReason = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
