/*
 * Routes the withdraw dialog's cancel and confirm buttons to its onClick through debouncing
 * listeners and detaches them on unbind. No view fields are assigned; the button views are kept
 * only so their listeners can be cleared later.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BeautyWithdrawFragment_ViewBinding implements Unbinder {
  private BeautyWithdrawFragment target;

  private View viewWithdrawCancel;

  private View viewWithdrawOk;

  @UiThread
  public BeautyWithdrawFragment_ViewBinding(BeautyWithdrawFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdraw_cancel, "method 'onClick'");
    viewWithdrawCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_ok, "method 'onClick'");
    viewWithdrawOk = view;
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
    // Unbinding nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewWithdrawCancel.setOnClickListener(null);
    viewWithdrawCancel = null;
    viewWithdrawOk.setOnClickListener(null);
    viewWithdrawOk = null;
  }
}
