/*
 * Connects a BeautyFragment to the views of its inflated layout. The constructor looks up each
 * view by id and stores it in the fragment's field. Five views (the city row, the search text, the
 * subscribe text, the brand row and the picture) get click listeners that all call the fragment's
 * one onViewClicked handler. Those five views are also held here so that unbind can detach their
 * listeners later. The constructor must run on the UI thread with the layout root as source, and
 * unbind may run only once, after which the fragment's view fields are null.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BeautyFragment target;

  /**
   * Each view field in this class keeps a view that was given a click listener, so unbind can
   * remove that listener again.
   */
  private View viewLlCity;

  private View viewEtSearchKeywords;

  private View viewTvMysubscribe;

  private View viewLlBrand;

  private View viewIvPic;

  @UiThread
  public BeautyFragment_ViewBinding(final BeautyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type; the quoted text only names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Clickable views are found once and then cast, so the same View object fills the fragment
    // field, is kept here for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    viewLlCity = view;
    // The debouncing listener ignores clicks that come before its re-enable step has run on the
    // main thread, so a fast double tap reaches onViewClicked once; the handler tells the views
    // apart by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_keywords, "field 'etSearchKeywords' and method 'onViewClicked'");
    target.etSearchKeywords = Utils.castView(view, R.id.et_search_keywords, "field 'etSearchKeywords'", TextView.class);
    viewEtSearchKeywords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mysubscribe, "field 'tvMysubscribe' and method 'onViewClicked'");
    target.tvMysubscribe = Utils.castView(view, R.id.tv_mysubscribe, "field 'tvMysubscribe'", TextView.class);
    viewTvMysubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineCity = Utils.findRequiredViewAsType(source, R.id.line_city, "field 'lineCity'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineBrand = Utils.findRequiredViewAsType(source, R.id.line_brand, "field 'lineBrand'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    // The picture view has no field in the fragment; only its listener is bound, so unbind reaches
    // it through viewIvPic alone.
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references to the layout's views lets them be released while the
    // fragment object itself lives on.
    target.titlebar = null;
    target.tvCity = null;
    target.llCity = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearchKeywords = null;
    target.ivDel = null;
    target.tvMysubscribe = null;
    target.lineCity = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.lineBrand = null;
    target.ivCity = null;
    target.ivBrand = null;
    target.rlFilter = null;

    // Each anonymous listener holds the fragment, so removing the listeners stops a view that
    // outlives unbind from keeping the fragment reachable.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewEtSearchKeywords.setOnClickListener(null);
    viewEtSearchKeywords = null;
    viewTvMysubscribe.setOnClickListener(null);
    viewTvMysubscribe = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
  }
}
