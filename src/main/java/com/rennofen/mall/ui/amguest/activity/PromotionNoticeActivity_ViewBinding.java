/*
 * Connects PromotionNoticeActivity's eleven view fields to their layout views by id, and sets
 * every one of them back to null on unbind. After unbind the activity and its listeners must not
 * use them.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PromotionNoticeActivity_ViewBinding implements Unbinder {
  private PromotionNoticeActivity target;

  @UiThread
  public PromotionNoticeActivity_ViewBinding(PromotionNoticeActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionNoticeActivity_ViewBinding(PromotionNoticeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another class, so the
    // layout must contain all eleven ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // Both share click listeners read nsv when a click gets through, so it has to be bound before
    // any tap.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", ImageView.class);
    target.iv_level_img = Utils.findRequiredViewAsType(source, R.id.iv_level_img, "field 'iv_level_img'", ImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    // initView sets the click listeners on ll_wechat and ll_fri, so it needs these two fields
    // already bound.
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    target.ll_fri = Utils.findRequiredViewAsType(source, R.id.ll_fri, "field 'll_fri'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionNoticeActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, each view field is null, so a later share click reading nsv would fail with a
    // NullPointerException.
    target.titlebar = null;
    target.ll_back = null;
    target.nsv = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_desc = null;
    target.iv_desc = null;
    target.iv_level_img = null;
    target.qrcode = null;
    target.ll_wechat = null;
    target.ll_fri = null;
  }
}
