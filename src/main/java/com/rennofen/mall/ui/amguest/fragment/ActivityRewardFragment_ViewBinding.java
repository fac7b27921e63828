/*
 * Finds the reward dialog's six views, assigns them to the fragment, and routes clicks on the
 * "know" and close views to the fragment's single onClick. It keeps its own references to those
 * two clickable views so unbind can detach their listeners after the fragment's fields are
 * cleared. Bind must precede unbind, and a second unbind throws.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ActivityRewardFragment_ViewBinding implements Unbinder {
  private ActivityRewardFragment target;

  /**
   * Held here so unbind can still remove the listener after target.tvKnow has been nulled.
   */
  private View tvKnowView;

  private View ivCloseView;

  @UiThread
  public ActivityRewardFragment_ViewBinding(final ActivityRewardFragment target, View source) {
    this.target = target;

    target.tvRewardTag = Utils.findRequiredViewAsType(source, R.id.tv_reward_tag, "field 'tvRewardTag'", TextView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the listener; the message names both so a missing id
    // points at each use.
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    // The debouncing wrapper filters near-simultaneous clicks before they reach doClick, and the
    // fragment adds its own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    ActivityRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardTag = null;
    target.tvRewardMoney = null;
    target.tvKnow = null;
    target.iv = null;
    target.rl = null;
    target.ivClose = null;

    // Listeners are removed through the locally kept views, so the old listeners no longer
    // reference the fragment after unbind.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
