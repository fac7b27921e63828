/*
 * Connects FacialCouponChooseFragment to its layout. The constructor fills the fragment's four
 * view fields by id and sends clicks on the delete icon to its onClick. unbind clears the fields
 * and removes that listener.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacialCouponChooseFragment_ViewBinding implements Unbinder {
  private FacialCouponChooseFragment target;

  /**
   * Kept so that unbind can detach the click listener from the delete icon.
   */
  private View deleteView;

  @UiThread
  public FacialCouponChooseFragment_ViewBinding(final FacialCouponChooseFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field cast and the listener, and the
    // description names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacialCouponChooseFragment target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removing the listener means the view no longer holds a path back to the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
