/*
 * Binds SubscribeSuccessFragment's views and click handlers to an inflated layout and releases
 * them again. The constructor fills the three image fields and routes clicks on the main and
 * service buttons to target.onClick. unbind clears those fields and listeners and may run only
 * once.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class SubscribeSuccessFragment_ViewBinding implements Unbinder {
  private SubscribeSuccessFragment target;

  private View btnMainView;
  private View btnServiceView;

  @UiThread
  public SubscribeSuccessFragment_ViewBinding(final SubscribeSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onClick'");
    btnMainView = view;
    // The debouncing listener ignores rapid repeated taps, so onClick doesn't run twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeSuccessFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivPic = null;
    target.ivClose = null;

    // The listeners are removed so the button views no longer hold the fragment after unbind.
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
  }
}
