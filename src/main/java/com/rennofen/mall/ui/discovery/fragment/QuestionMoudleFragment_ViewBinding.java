/*
 * Connects QuestionMoudleFragment's recycler view and refresh layout fields to views found in an
 * inflated layout, and clears them again on unbind.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionMoudleFragment_ViewBinding implements Unbinder {
  private QuestionMoudleFragment target;

  @UiThread
  public QuestionMoudleFragment_ViewBinding(QuestionMoudleFragment target, View source) {
    this.target = target;

    // Each id is looked up in the source view and cast to the field's type; a missing view makes
    // the lookup throw, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMoudleFragment target = this.target;
    // Unbinding a second time throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
