/*
 * Connects FristLoginGiftFragment's annotated fields and click method to views in the inflated
 * layout. The constructor looks up each required view and assigns it to the fragment. For the two
 * clickable images it also keeps the view, so unbind can remove its listener later. unbind clears
 * the fields and listeners and can run only once.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FristLoginGiftFragment_ViewBinding implements Unbinder {
  private FristLoginGiftFragment target;

  private View ivCloseView;

  private View ivDhView;

  @UiThread
  public FristLoginGiftFragment_ViewBinding(final FristLoginGiftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id, so the layout and the annotations must match.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Both images forward to the single onClick, which tells them apart by view id; the debouncing
    // wrapper filters rapid repeats before that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dh, "field 'ivDh' and method 'onClick'");
    target.ivDh = Utils.castView(view, R.id.iv_dh, "field 'ivDh'", ImageView.class);
    ivDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FristLoginGiftFragment target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivDh = null;
    target.llBack = null;
    target.tvTimer = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDhView.setOnClickListener(null);
    ivDhView = null;
  }
}
