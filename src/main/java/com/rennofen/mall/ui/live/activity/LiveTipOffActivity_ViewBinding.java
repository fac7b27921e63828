/*
 * Butter Knife binding for LiveTipOffActivity. It fills the title bar, submit text and list fields
 * from a root view, and unbind clears them again.
 */
package com.rennofen.mall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveTipOffActivity_ViewBinding implements Unbinder {
  private LiveTipOffActivity target;

  @UiThread
  public LiveTipOffActivity_ViewBinding(LiveTipOffActivity target) {
    // The one-argument form binds against the activity's window decor view, so the whole view tree
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTipOffActivity_ViewBinding(final LiveTipOffActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when its view is missing or has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTipOffActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvSubmit = null;
    target.recyclerView = null;
  }
}
