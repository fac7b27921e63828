/*
 * Fills ReleaseActivity's title bar and recycler view fields from ids under a root view. unbind
 * sets both back to null and drops the held activity.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity activity;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity activity) {
    // With no explicit root, the lookups search the window's decor view, which covers the whole
    // window hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.activity = target;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.activity;
    // The activity reference is cleared first, so a second unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
