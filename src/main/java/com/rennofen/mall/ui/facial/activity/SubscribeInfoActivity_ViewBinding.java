/*
 * Connects SubscribeInfoActivity's annotated fields to views found under a root view and routes
 * taps on the time field and submit button to its onClick. A required lookup fails with an error
 * naming the field when an id is missing or the view has the wrong type. unbind clears every field
 * and listener set here and may run only once; a second call throws.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubscribeInfoActivity_ViewBinding implements Unbinder {
  private SubscribeInfoActivity target;

  private View tvTimeView;
  private View btSubmitView;

  @UiThread
  public SubscribeInfoActivity_ViewBinding(SubscribeInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeInfoActivity_ViewBinding(final SubscribeInfoActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is kept so unbind can detach its listener after the field on the activity is
    // cleared.
    tvTimeView = view;
    // Taps pass through a debouncing listener before reaching onClick, on top of the activity's
    // own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.titlebar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvTime = null;
    target.btSubmit = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
