/*
 * Looks up the QR activity's eight views from a root view and stores them in its fields; unbind
 * nulls them again. No click handlers are bound here, so unbind has no listener to detach. Each
 * lookup is required, so a missing id or a view of the wrong type throws during binding.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShareFamilyQRActivity_ViewBinding implements Unbinder {
  private ShareFamilyQRActivity target;

  @UiThread
  public ShareFamilyQRActivity_ViewBinding(ShareFamilyQRActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFamilyQRActivity_ViewBinding(ShareFamilyQRActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivYq1 = Utils.findRequiredViewAsType(source, R.id.iv_yq1, "field 'ivYq1'", ImageView.class);
    target.ivYq2 = Utils.findRequiredViewAsType(source, R.id.iv_yq2, "field 'ivYq2'", ImageView.class);
    target.ivYq3 = Utils.findRequiredViewAsType(source, R.id.iv_yq3, "field 'ivYq3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFamilyQRActivity target = this.target;
    // Nulling target makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivQrcode = null;
    target.ivYq1 = null;
    target.ivYq2 = null;
    target.ivYq3 = null;
  }
}
