/*
 * Binds FristLoginGoodsActivity's title bar, refresh layout and recycler view from a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Binding fails as soon as a required view is missing or has the wrong type. unbind
 * drops the target first, so a second call throws.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views of FristLoginGoodsActivity;
 * unbind clears them again and may run only once.
 */
public class FristLoginGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FristLoginGoodsActivity target;

  @UiThread
  public FristLoginGoodsActivity_ViewBinding(FristLoginGoodsActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FristLoginGoodsActivity_ViewBinding(FristLoginGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FristLoginGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state check above rejects any later call.
    this.target = null;

    // Drops the activity's references to its views, so they can be collected after unbinding.
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
