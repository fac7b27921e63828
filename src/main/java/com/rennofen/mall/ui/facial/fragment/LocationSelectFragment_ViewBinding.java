/*
 * Binds the location picker's close icon, tab layout and list to the fragment's fields and sends
 * close clicks to onWidgtClick. The close view is kept so unbind can remove its listener. unbind
 * clears all three fields and throws if called a second time.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;

public class LocationSelectFragment_ViewBinding implements Unbinder {
  private LocationSelectFragment target;

  /**
   * The close view, kept only so unbind can detach its click listener.
   */
  private View view2131296919;

  @UiThread
  public LocationSelectFragment_ViewBinding(final LocationSelectFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296919 = view;
    // The debouncing listener skips clicks that come too close together, before onWidgtClick runs
    // its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tabLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the fragment once bindings are cleared.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
  }
}
