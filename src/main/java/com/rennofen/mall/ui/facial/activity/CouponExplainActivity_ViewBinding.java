/*
 * Binds the single title bar field of CouponExplainActivity from a root view and sets it to null
 * in unbind. A second unbind throws, because the first one clears target.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponExplainActivity_ViewBinding implements Unbinder {
  private CouponExplainActivity target;

  @UiThread
  public CouponExplainActivity_ViewBinding(CouponExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponExplainActivity_ViewBinding(CouponExplainActivity target, View source) {
    this.target = target;

    // This lookup is required: the layout must contain the titlebar id as a CommonTitleBar, or
    // construction fails with a message naming the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
