/*
 * Fills and clears the single LinearLayout field of EstoreHomeTransferActivity. The constructor
 * without a root looks inside the window decor view. unbind drops the target first and throws if
 * called a second time.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EstoreHomeTransferActivity_ViewBinding implements Unbinder {
  private EstoreHomeTransferActivity target;

  @UiThread
  public EstoreHomeTransferActivity_ViewBinding(EstoreHomeTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstoreHomeTransferActivity_ViewBinding(EstoreHomeTransferActivity target, View source) {
    this.target = target;

    // Fails at once if R.id.ll is missing or is not a LinearLayout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreHomeTransferActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
