/*
 * Binds the annotated fields of EStoreMyMoneyShowActivity to views found by id under a root view,
 * and routes clicks on the two radio buttons to its onClick. The constructor must run before the
 * activity uses any bound field. unbind reverses it by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Keeps the activity and the two clickable views so unbind can clear them later.
 */
public class EStoreMyMoneyShowActivity_ViewBinding implements Unbinder {
  private EStoreMyMoneyShowActivity target;

  private View viewRbTime;

  private View viewRbPaytype;

  @UiThread
  public EStoreMyMoneyShowActivity_ViewBinding(EStoreMyMoneyShowActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreMyMoneyShowActivity_ViewBinding(final EStoreMyMoneyShowActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // string names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tv_totalBalance = Utils.findRequiredViewAsType(source, R.id.tv_totalBalance, "field 'tv_totalBalance'", TextView.class);
    target.tv_teamBalance = Utils.findRequiredViewAsType(source, R.id.tv_teamBalance, "field 'tv_teamBalance'", TextView.class);
    target.tv_cardTotal = Utils.findRequiredViewAsType(source, R.id.tv_cardTotal, "field 'tv_cardTotal'", TextView.class);
    target.tv_shopBalance = Utils.findRequiredViewAsType(source, R.id.tv_shopBalance, "field 'tv_shopBalance'", TextView.class);
    target.tv_subShopBalance = Utils.findRequiredViewAsType(source, R.id.tv_subShopBalance, "field 'tv_subShopBalance'", TextView.class);
    target.tv_shareBalance = Utils.findRequiredViewAsType(source, R.id.tv_shareBalance, "field 'tv_shareBalance'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // rb_time is both a bound field and a click source, so it is looked up once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rb_time, "field 'rbTime' and method 'onClick'");
    target.rbTime = Utils.castView(view, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    viewRbTime = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_paytype, "field 'rbPaytype' and method 'onClick'");
    target.rbPaytype = Utils.castView(view, R.id.rb_paytype, "field 'rbPaytype'", RadioButton.class);
    viewRbPaytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreMyMoneyShowActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llTop = null;
    target.tv_totalBalance = null;
    target.tv_teamBalance = null;
    target.tv_cardTotal = null;
    target.tv_shopBalance = null;
    target.tv_subShopBalance = null;
    target.tv_shareBalance = null;
    target.tv_order = null;
    target.rbTime = null;
    target.rbPaytype = null;
    target.tvMoney = null;

    // Detaches the listeners so these views no longer call into the unbound activity.
    viewRbTime.setOnClickListener(null);
    viewRbTime = null;
    viewRbPaytype.setOnClickListener(null);
    viewRbPaytype = null;
  }
}
