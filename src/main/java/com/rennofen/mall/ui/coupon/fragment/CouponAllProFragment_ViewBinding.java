/*
 * Connects CouponAllProFragment to its layout. The constructor looks up each required view under
 * source by id and stores it in the fragment's field. For seven clickable views it also attaches a
 * debouncing listener that forwards to the fragment's single onClick. unbind first clears the
 * stored target, then nulls every fragment field, then detaches the listeners through the seven
 * view fields kept here. The constructor must run on the UI thread before the fragment reads those
 * fields, and unbind may follow at most once.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of CouponAllProFragment;
 * unbind clears them again and may run only once.
 */
public class CouponAllProFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind; that null is how a second unbind is detected.
   */
  private CouponAllProFragment target;

  /**
   * The clickable views are held here apart from the fragment's fields because unbind nulls those
   * fields before it removes the listeners, and these references are what still reach the views
   * then.
   */
  private View viewRdCity;

  private View viewRdBrand;

  private View viewRdIntegrated;

  private View viewTvCouponProject;

  private View viewTvCouponCash;

  private View viewTvSearch;

  private View viewStoreShadowView;

  @UiThread
  public CouponAllProFragment_ViewBinding(final CouponAllProFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one object is cast into the fragment field, saved for
    // unbind and given its listener.
    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // For clickable views the plain View is fetched first and cast afterwards, because the
    // listener and the unbind reference need the View; a view of the wrong class makes castView
    // throw an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rd_city, "field 'rdCity' and method 'onClick'");
    target.rdCity = Utils.castView(view, R.id.rd_city, "field 'rdCity'", RadioButton.class);
    viewRdCity = view;
    // Each listener calls back through the final target parameter captured here, not this.target,
    // so it keeps reaching the fragment until unbind detaches it; DebouncingOnClickListener
    // ignores clicks that arrive too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share one onClick, and the view passed in is the only hint of
        // which was clicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_brand, "field 'rdBrand' and method 'onClick'");
    target.rdBrand = Utils.castView(view, R.id.rd_brand, "field 'rdBrand'", RadioButton.class);
    viewRdBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_integrated, "field 'rdIntegrated' and method 'onClick'");
    target.rdIntegrated = Utils.castView(view, R.id.rd_integrated, "field 'rdIntegrated'", RadioButton.class);
    viewRdIntegrated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_project, "field 'tvCouponProject' and method 'onClick'");
    target.tvCouponProject = Utils.castView(view, R.id.tv_coupon_project, "field 'tvCouponProject'", TextView.class);
    viewTvCouponProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_cash, "field 'tvCouponCash' and method 'onClick'");
    target.tvCouponCash = Utils.castView(view, R.id.tv_coupon_cash, "field 'tvCouponCash'", TextView.class);
    viewTvCouponCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llFliter = Utils.findRequiredViewAsType(source, R.id.ll_fliter, "field 'llFliter'", LinearLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    // The shadow view goes into a plain View field, so unlike the other clickable views it needs
    // no castView step.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    viewStoreShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserReceive = Utils.findRequiredViewAsType(source, R.id.tv_user_receive, "field 'tvUserReceive'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The three ViewStubs are bound before any inflation; an inflated stub leaves the hierarchy,
    // so these fields keep pointing at the stubs and not at the layouts that replace them.
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
    target.mViewStubBrand = Utils.findRequiredViewAsType(source, R.id.store_brand_view, "field 'mViewStubBrand'", ViewStub.class);
    target.mViewStubIntegrated = Utils.findRequiredViewAsType(source, R.id.store_integrated_view, "field 'mViewStubIntegrated'", ViewStub.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAllProFragment target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second call hits the check above even if this one does
    // not finish.
    this.target = null;

    target.radioGroup = null;
    target.rdCity = null;
    target.rdBrand = null;
    target.rdIntegrated = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvCouponProject = null;
    target.tvCouponCash = null;
    target.tvSearch = null;
    target.tvOrder = null;
    target.llFliter = null;
    target.rlOrder = null;
    target.etSearch = null;
    target.mSlidingLayer = null;
    target.mShadowView = null;
    target.tvUserReceive = null;
    target.tvOrderNo = null;
    target.tvOrderPrice = null;
    target.mViewStubCity = null;
    target.mViewStubBrand = null;
    target.mViewStubIntegrated = null;
    target.titlebar = null;

    // Removing each listener drops its captured fragment reference along with it, so a view still
    // held elsewhere no longer keeps the fragment reachable.
    viewRdCity.setOnClickListener(null);
    viewRdCity = null;
    viewRdBrand.setOnClickListener(null);
    viewRdBrand = null;
    viewRdIntegrated.setOnClickListener(null);
    viewRdIntegrated = null;
    viewTvCouponProject.setOnClickListener(null);
    viewTvCouponProject = null;
    viewTvCouponCash.setOnClickListener(null);
    viewTvCouponCash = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewStoreShadowView.setOnClickListener(null);
    viewStoreShadowView = null;
  }
}
