/*
 * Resolves the title bar, list and refresh layout of a FamilyGiftGoodsActivity from a root view
 * into its fields, which initView then configures; unbind clears the same three fields.
 */
package com.rennofen.mall.ui.family.activity;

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
 * Binds the views of FamilyGiftGoodsActivity;
 * unbind clears them again and may run only once.
 */
public class FamilyGiftGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from the constructor until unbind, whose null test catches a second call.
   */
  private FamilyGiftGoodsActivity target;

  @UiThread
  public FamilyGiftGoodsActivity_ViewBinding(FamilyGiftGoodsActivity target) {
    // Starts from the window's decor view, so the content view has to be set first, or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyGiftGoodsActivity_ViewBinding(FamilyGiftGoodsActivity target, View source) {
    this.target = target;

    // Each lookup casts to the given class and fails, naming the field, when the id is absent or
    // the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyGiftGoodsActivity target = this.target;
    // Checked before clearing, so a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
