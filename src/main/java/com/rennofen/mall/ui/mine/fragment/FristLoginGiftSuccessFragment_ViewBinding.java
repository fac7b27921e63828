/*
 * Binds the success dialog's background container and wires the button and the close icon to its
 * onClick. Only the clickable views are kept in fields, because unbind needs them to remove their
 * listeners. The background view is reached through the fragment's own field.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FristLoginGiftSuccessFragment_ViewBinding implements Unbinder {
  private FristLoginGiftSuccessFragment target;

  private View ivBtnView;

  private View ivCloseView;

  @UiThread
  public FristLoginGiftSuccessFragment_ViewBinding(final FristLoginGiftSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // iv_btn and iv_close have no fields on the fragment; the lookup is done only to attach the
    // debouncing click listener.
    view = Utils.findRequiredView(source, R.id.iv_btn, "method 'onClick'");
    ivBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    FristLoginGiftSuccessFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch view fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;

    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
