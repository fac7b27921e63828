/*
 * Binds the fragment's check-all box, list, refresh layout and action text to their views by id,
 * and sends clicks on the check box and the text to the fragment's onClick. Unbind undoes each
 * step. The constructor needs an inflated view tree. Unbind may run only once: a second call finds
 * target already null and throws.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyExpressTransitFragment_ViewBinding implements Unbinder {
  private FamilyExpressTransitFragment target;

  /**
   * Kept so unbind can detach the click listener from the exact view it was attached to.
   */
  private View viewCbAll;

  private View viewTvGet;

  @UiThread
  public FamilyExpressTransitFragment_ViewBinding(final FamilyExpressTransitFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception the lookup throws when the layout lacks
    // this id, so a missing view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    viewCbAll = view;
    // Both clicks reach the same target.onClick, which has to tell them apart by view id; the
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    viewTvGet = view;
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
    FamilyExpressTransitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAll = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvGet = null;

    // Clearing the listeners drops the anonymous listeners that still reference the fragment.
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
  }
}
