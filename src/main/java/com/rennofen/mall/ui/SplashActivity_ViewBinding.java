/*
 * Assigns ten SplashActivity view fields from a root view and clears them again in unbind. It
 * attaches no listeners, because SplashActivity sets the picture and skip-button listeners itself
 * in showSplash.
 */
package com.rennofen.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window decor view as the root, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, so a layout
    // change that drops one of these ten views fails here.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.btEnter = Utils.findRequiredViewAsType(source, R.id.bt_enter, "field 'btEnter'", Button.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivSplash1 = Utils.findRequiredViewAsType(source, R.id.iv_splash_1, "field 'ivSplash1'", ImageView.class);
    target.ivAnim1 = Utils.findRequiredViewAsType(source, R.id.iv_anim_1, "field 'ivAnim1'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivSplash2 = Utils.findRequiredViewAsType(source, R.id.iv_splash_2, "field 'ivSplash2'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding views after unbind.
    target.ivPic = null;
    target.btEnter = null;
    target.ivLogo = null;
    target.ivSplash1 = null;
    target.ivAnim1 = null;
    target.rlBottom = null;
    target.ivSplash2 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.ivBg = null;
  }
}
