/*
 * Binds the title bar, list and tv_receiver of a ProjectCouponDetailActivity and forwards
 * debounced taps on tv_receiver to its onClick; unbind nulls the three fields, detaches the
 * listener and throws if called again.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProjectCouponDetailActivity_ViewBinding implements Unbinder {
  private ProjectCouponDetailActivity target;
  private View viewReceiver;

  @UiThread
  public ProjectCouponDetailActivity_ViewBinding(ProjectCouponDetailActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCouponDetailActivity_ViewBinding(final ProjectCouponDetailActivity target, View source) {
    this.target = target;
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the listener; the view is also kept in viewReceiver
    // because unbind needs it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'onClick'");
    target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    this.viewReceiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above reject a second call.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.tvReceiver = null;

    viewReceiver.setOnClickListener(null);
    viewReceiver = null;
  }
}
