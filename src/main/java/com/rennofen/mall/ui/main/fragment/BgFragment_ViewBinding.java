/*
 * Links BgFragment's banner field to the R.id.banner view of the inflated layout and clears it on
 * unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.youth.banner.Banner;

public class BgFragment_ViewBinding implements Unbinder {
  private BgFragment target;

  @UiThread
  public BgFragment_ViewBinding(BgFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.banner view or if that view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
