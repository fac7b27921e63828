/*
 * Fills the five view fields of EStoreUnBindStoreActivity by id and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup fails at once if the id is missing or the view has the
 * wrong type.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreUnBindStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private EStoreUnBindStoreActivity target;

  @UiThread
  public EStoreUnBindStoreActivity_ViewBinding(EStoreUnBindStoreActivity target) {
    // getWindow() needs the activity's content to be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreUnBindStoreActivity_ViewBinding(EStoreUnBindStoreActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectNum'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreUnBindStoreActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a failing unbind cannot be retried on
    // the same target.
    this.target = null;

    target.titleBar = null;
    target.llContent = null;
    target.recyclerView = null;
    target.tvSelectNum = null;
    target.btnSubmit = null;
  }
}
