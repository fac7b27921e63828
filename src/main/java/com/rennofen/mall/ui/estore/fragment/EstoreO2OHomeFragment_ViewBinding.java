/*
 * Binds the fragment's RecyclerView field to the view with id recyclerView in its layout and
 * clears it again on unbind.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EstoreO2OHomeFragment_ViewBinding implements Unbinder {
  private EstoreO2OHomeFragment target;

  @UiThread
  public EstoreO2OHomeFragment_ViewBinding(EstoreO2OHomeFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreO2OHomeFragment target = this.target;
    // A second unbind fails fast because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
