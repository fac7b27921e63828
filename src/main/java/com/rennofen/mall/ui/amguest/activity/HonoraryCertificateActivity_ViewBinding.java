/*
 * ButterKnife binding for HonoraryCertificateActivity. It looks up eight views under a root view,
 * stores them in the activity's fields, and clears them again in unbind.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HonoraryCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private HonoraryCertificateActivity target;

  @UiThread
  public HonoraryCertificateActivity_ViewBinding(HonoraryCertificateActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonoraryCertificateActivity_ViewBinding(HonoraryCertificateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_share_btn = Utils.findRequiredViewAsType(source, R.id.tv_share_btn, "field 'tv_share_btn'", TextView.class);
    target.civ_menberUrl = Utils.findRequiredViewAsType(source, R.id.civ_menberUrl, "field 'civ_menberUrl'", CircleImageView.class);
    target.tv_nikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tv_nikeName'", TextView.class);
    target.tv_upgrade_time = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_time, "field 'tv_upgrade_time'", TextView.class);
    target.tv_upgrade_level = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_level, "field 'tv_upgrade_level'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonoraryCertificateActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields means the activity no longer references these views after unbinding.
    target.titlebar = null;
    target.ll_back = null;
    target.tv_share_btn = null;
    target.civ_menberUrl = null;
    target.tv_nikeName = null;
    target.tv_upgrade_time = null;
    target.tv_upgrade_level = null;
    target.nsv = null;
  }
}
