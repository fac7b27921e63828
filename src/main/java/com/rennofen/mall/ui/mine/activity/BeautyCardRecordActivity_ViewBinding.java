/*
 * Binds the title bar, recycler view and refresh layout of BeautyCardRecordActivity to its fields
 * and nulls them again on unbind. Lookups use the window's decor view unless a source view is
 * passed, so the layout must be inflated first. A second unbind throws.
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

public class BeautyCardRecordActivity_ViewBinding implements Unbinder {
  private BeautyCardRecordActivity target;

  @UiThread
  public BeautyCardRecordActivity_ViewBinding(BeautyCardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyCardRecordActivity_ViewBinding(BeautyCardRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view is not the expected type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCardRecordActivity target = this.target;
    // The stored target is the only guard; once it is null, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
