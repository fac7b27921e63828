/*
 * Connects the fragment's fields to the views of its layout and routes clicks from six of them to
 * onWidgtClick. The constructor looks up each view by id, and a required lookup throws an
 * exception naming the field when the view is absent or of the wrong type. Clickable views are
 * also kept in this class's own fields, so that unbind can detach their listeners after clearing
 * the fragment's fields. unbind may run only once per binding.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where null marks the binding as already
   * released.
   */
  private IntegralListFragment target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View viewBrand;

  private View viewNewproducts;

  private View viewSelfsupport;

  private View viewFastdelivery;

  private View viewNotAmk;

  private View viewBackTop;

  @UiThread
  public IntegralListFragment_ViewBinding(final IntegralListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup with a type check; a missing or wrongly typed view throws instead of
    // leaving the field null.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    // Clickable views are found, cast and stored in separate steps, so the same View both fills
    // the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_selfsupport, "field 'tvSelfsupport' and method 'onWidgtClick'");
    target.tvSelfsupport = Utils.castView(view, R.id.tv_selfsupport, "field 'tvSelfsupport'", TextView.class);
    viewSelfsupport = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable runs on the main
    // thread, then calls onWidgtClick, which adds its own per-id double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fastdelivery, "field 'tvFastdelivery' and method 'onWidgtClick'");
    target.tvFastdelivery = Utils.castView(view, R.id.tv_fastdelivery, "field 'tvFastdelivery'", TextView.class);
    viewFastdelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newproducts, "field 'tvNewproducts' and method 'onWidgtClick'");
    target.tvNewproducts = Utils.castView(view, R.id.tv_newproducts, "field 'tvNewproducts'", TextView.class);
    viewNewproducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onWidgtClick'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_amk = Utils.findRequiredViewAsType(source, R.id.tv_amk, "field 'tv_amk'", TextView.class);
    target.ll_not_amk = Utils.findRequiredViewAsType(source, R.id.ll_not_amk, "field 'll_not_amk'", LinearLayout.class);
    target.tv_not_amk = Utils.findRequiredViewAsType(source, R.id.tv_not_amk, "field 'tv_not_amk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_not_amk, "field 'iv_not_amk' and method 'onWidgtClick'");
    target.iv_not_amk = Utils.castView(view, R.id.iv_not_amk, "field 'iv_not_amk'", ImageView.class);
    viewNotAmk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onWidgtClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    viewBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    // The filter bar whose height the fragment uses for its refresh-header offset.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields let the fragment's own null checks, as on ll and refreshLayout, notice that
    // its views are gone.
    target.tablayout = null;
    target.tvSelfsupport = null;
    target.tvFastdelivery = null;
    target.tvNewproducts = null;
    target.tvBrand = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_amk = null;
    target.ll_not_amk = null;
    target.tv_not_amk = null;
    target.iv_not_amk = null;
    target.rv_category = null;
    target.ivBackTop = null;
    target.ll = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    viewSelfsupport.setOnClickListener(null);
    viewSelfsupport = null;
    viewFastdelivery.setOnClickListener(null);
    viewFastdelivery = null;
    viewNewproducts.setOnClickListener(null);
    viewNewproducts = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewNotAmk.setOnClickListener(null);
    viewNotAmk = null;
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;
  }
}
