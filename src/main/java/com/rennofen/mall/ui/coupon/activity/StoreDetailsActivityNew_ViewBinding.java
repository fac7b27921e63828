/*
 * Takes six views of a StoreDetailsActivityNew from one tree: the toolbar and its return icon, the
 * app bar, a ViewStub for the project head, the list and the title. Only iv_return gets a
 * listener, which forwards debounced taps to the activity's onClick.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

/**
 * Binds the views and click handlers of StoreDetailsActivityNew;
 * unbind clears them again and may run only once.
 */
public class StoreDetailsActivityNew_ViewBinding implements Unbinder {
  private StoreDetailsActivityNew target;

  /**
   * Holds iv_return so unbind can remove its listener after the ivReturn field is nulled.
   */
  private View viewIvReturn;

  @UiThread
  public StoreDetailsActivityNew_ViewBinding(StoreDetailsActivityNew target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivityNew_ViewBinding(final StoreDetailsActivityNew target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    // castView checks that the view is an ImageView and throws with the quoted field name if not.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // The stub is bound uninflated; if it is inflated later it leaves the tree and this field
    // keeps the detached stub.
    target.mVsProjectHead = Utils.findRequiredViewAsType(source, R.id.base_project_head_content_view, "field 'mVsProjectHead'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.ivReturn = null;
    target.appbarLayout = null;
    target.mVsProjectHead = null;
    target.recyclerView = null;
    target.tvTitle = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
