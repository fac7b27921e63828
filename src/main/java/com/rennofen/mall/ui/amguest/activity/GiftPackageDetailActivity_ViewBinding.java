/*
 * Binds GiftPackageDetailActivity's title bar, button, layout and recycler fields to views found
 * by id, and routes button clicks to onViewClicked. The button view is kept in its own field so
 * unbind can detach the listener after clearing the activity's fields. A second unbind throws.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GiftPackageDetailActivity_ViewBinding implements Unbinder {
  private GiftPackageDetailActivity target;

  private View tvBtnView;

  @UiThread
  public GiftPackageDetailActivity_ViewBinding(GiftPackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPackageDetailActivity_ViewBinding(final GiftPackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The button is fetched once as a plain View and then cast to TextView for the field, so the
    // same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable runs on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAmguest = Utils.findRequiredViewAsType(source, R.id.rl_amguest, "field 'rlAmguest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackageDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvBtn = null;
    target.rlAmguest = null;
    target.recyclerView = null;

    // Removing the listener drops its hold on the activity, which it captured through the final
    // target parameter.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
