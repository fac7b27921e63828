/*
 * Connects an AMGuestUpgradeFragment to its views: the constructor finds tv_desc, iv_level and
 * tv_rate in the source view, stores them in the fragment and wires iv_close to the fragment's
 * onClick. unbind clears the fields, detaches the close listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class AMGuestUpgradeFragment_ViewBinding implements Unbinder {
  private AMGuestUpgradeFragment target;

  private View closeView;

  @UiThread
  public AMGuestUpgradeFragment_ViewBinding(final AMGuestUpgradeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // The close view is kept so unbind can remove its listener.
    closeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick, which
    // adds its own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AMGuestUpgradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;
    target.iv_level = null;
    target.tv_rate = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
