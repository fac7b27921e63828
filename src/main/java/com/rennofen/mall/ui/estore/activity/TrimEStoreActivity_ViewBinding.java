/*
 * Binds TrimEStoreActivity's annotated fields to views found by id under a root view, which
 * defaults to the window's decor view. It also wires the banner and save views to updateBanner and
 * onClick through debouncing click listeners. unbind reverses all of this and may run only once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class TrimEStoreActivity_ViewBinding implements Unbinder {
  private TrimEStoreActivity target;

  /**
   * Both clickable views are held here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewUpdateBanner;

  private View viewSave;

  @UiThread
  public TrimEStoreActivity_ViewBinding(TrimEStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrimEStoreActivity_ViewBinding(final TrimEStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.ivShopBanner = Utils.findRequiredViewAsType(source, R.id.iv_shop_banner, "field 'ivShopBanner'", ImageView.class);
    // findRequiredView throws if the id is missing. The description names both the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.update_banner, "field 'updateBanner' and method 'updateBanner'");
    target.updateBanner = Utils.castView(view, R.id.update_banner, "field 'updateBanner'", TextView.class);
    viewUpdateBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateBanner(v);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrimEStoreActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivShopBanner = null;
    target.updateBanner = null;
    target.etShopName = null;
    target.btSave = null;
    target.llEdit = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewUpdateBanner.setOnClickListener(null);
    viewUpdateBanner = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
