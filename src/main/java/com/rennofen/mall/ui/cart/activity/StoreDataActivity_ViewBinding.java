/*
 * Fills StoreDataActivity's title bar and six text fields from a root view and nulls them again in
 * unbind. No click listeners are attached, so unbind only clears fields, and a second call throws.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreDataActivity_ViewBinding implements Unbinder {
  private StoreDataActivity target;

  @UiThread
  public StoreDataActivity_ViewBinding(StoreDataActivity target) {
    // The decor view is the search root, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDataActivity_ViewBinding(StoreDataActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or is not of
    // the cast type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyNo = Utils.findRequiredViewAsType(source, R.id.tv_company_no, "field 'tvCompanyNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDataActivity target = this.target;
    // Makes unbind single-use, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvCompany = null;
    target.tvCompanyNo = null;
    target.tvAddress = null;
    target.tvUser = null;
    target.tvSales = null;
    target.tvTime = null;
  }
}
