/*
 * Connects the project activity's title bar, list and submit button to views found under a root
 * view, and clears those three fields again in unbind(). No click listeners are set here. The
 * activity attaches its own submit listener in initView.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreAmStoreProjectActivity_ViewBinding implements Unbinder {
  private EStoreAmStoreProjectActivity target;

  @UiThread
  public EStoreAmStoreProjectActivity_ViewBinding(EStoreAmStoreProjectActivity target) {
    // The decor view is used as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreAmStoreProjectActivity_ViewBinding(EStoreAmStoreProjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreAmStoreProjectActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
