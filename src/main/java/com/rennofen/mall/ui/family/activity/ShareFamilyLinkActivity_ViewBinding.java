/*
 * Looks up the share-link activity's views from a root view, stores them in its fields, and routes
 * taps on tv_towx to the activity's onClick; unbind reverses both steps. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set. Each
 * lookup is required, so a missing id or a view of the wrong type throws during binding.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShareFamilyLinkActivity_ViewBinding implements Unbinder {
  private ShareFamilyLinkActivity target;

  /**
   * Holds the clicked view separately so unbind can still detach its listener after the activity's
   * tvTowx field is nulled.
   */
  private View tvTowxView;

  @UiThread
  public ShareFamilyLinkActivity_ViewBinding(ShareFamilyLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFamilyLinkActivity_ViewBinding(final ShareFamilyLinkActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivYq1 = Utils.findRequiredViewAsType(source, R.id.iv_yq1, "field 'ivYq1'", ImageView.class);
    target.ivYq2 = Utils.findRequiredViewAsType(source, R.id.iv_yq2, "field 'ivYq2'", ImageView.class);
    target.ivYq3 = Utils.findRequiredViewAsType(source, R.id.iv_yq3, "field 'ivYq3'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_towx, "field 'tvTowx' and method 'onClick'");
    target.tvTowx = Utils.castView(view, R.id.tv_towx, "field 'tvTowx'", TextView.class);
    tvTowxView = view;
    // The debouncing listener filters rapid repeat taps before calling onClick, on top of the
    // activity's own ClickUtils check.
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
    ShareFamilyLinkActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivYq1 = null;
    target.ivYq2 = null;
    target.ivYq3 = null;
    target.tvCode = null;
    target.tvTowx = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    tvTowxView.setOnClickListener(null);
    tvTowxView = null;
  }
}
