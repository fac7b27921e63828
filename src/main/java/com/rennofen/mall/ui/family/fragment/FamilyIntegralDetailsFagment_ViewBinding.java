/*
 * Binds the filter radio button, list and refresh layout of the history fragment by id and sends
 * radio-button clicks to its onClick. Unbind clears the three fields and the listener, and it
 * throws on a second call because target is already null.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyIntegralDetailsFagment_ViewBinding implements Unbinder {
  private FamilyIntegralDetailsFagment target;

  /**
   * Held so unbind can remove the click listener from this same view.
   */
  private View viewRdType;

  @UiThread
  public FamilyIntegralDetailsFagment_ViewBinding(final FamilyIntegralDetailsFagment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws with this description when the layout lacks the id, so the fragment never
    // gets a null rdType.
    view = Utils.findRequiredView(source, R.id.rd_type, "field 'rdType' and method 'onClick'");
    target.rdType = Utils.castView(view, R.id.rd_type, "field 'rdType'", RadioButton.class);
    viewRdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two have no click handler, so they are only looked up and cast to the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyIntegralDetailsFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdType = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    viewRdType.setOnClickListener(null);
    viewRdType = null;
  }
}
