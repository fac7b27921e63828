/*
 * Binds the title bar, list and refresh layout of a ThemeAmkStrictSelectActivity by id and clears
 * them again in unbind. No click listeners are attached here, so unbinding only nulls fields and
 * the target.
 */
package com.rennofen.mall.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ThemeAmkStrictSelectActivity_ViewBinding implements Unbinder {
  private ThemeAmkStrictSelectActivity target;

  @UiThread
  public ThemeAmkStrictSelectActivity_ViewBinding(ThemeAmkStrictSelectActivity target) {
    // Searches from the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeAmkStrictSelectActivity_ViewBinding(ThemeAmkStrictSelectActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, naming the field in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAmkStrictSelectActivity target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
