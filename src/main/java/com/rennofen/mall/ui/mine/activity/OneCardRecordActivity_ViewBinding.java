/*
 * Binds the record activity's annotated view fields by id and releases them. The one-argument
 * constructor uses the window's decor view as the root; the two-argument one looks up each id
 * under the given root and assigns it only if the view has the expected class. unbind clears the
 * stored target first and then nulls every bound field, so it can succeed only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OneCardRecordActivity_ViewBinding implements Unbinder {
  private OneCardRecordActivity target;

  @UiThread
  public OneCardRecordActivity_ViewBinding(OneCardRecordActivity target) {
    // Works only after the content view is set, because every id below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardRecordActivity_ViewBinding(OneCardRecordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, and the field-name string names
    // the field in the error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call throws at the null check above.
    this.target = null;

    target.titlebar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.iv_select_time = null;
    target.tv_money = null;
    target.tv_income = null;
    target.tv_expenditure = null;
  }
}
