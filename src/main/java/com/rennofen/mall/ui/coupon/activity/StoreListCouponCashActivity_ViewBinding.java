/*
 * Binds the views of a StoreListCouponCashActivity layout to the activity's fields and routes
 * clicks on the five filter radio buttons and the shadow view to the activity's onClick. All
 * clickable views follow one path: each is looked up, stored in the activity, kept here and given
 * a debouncing listener, so onClick must tell them apart by the clicked view. The other views,
 * including three view stubs and the search box, are only looked up. unbind nulls every field,
 * then removes the six listeners through the references kept here, and it may run only once.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views and click handlers of StoreListCouponCashActivity;
 * unbind clears them again and may run only once.
 */
public class StoreListCouponCashActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which makes a second unbind throw.
   */
  private StoreListCouponCashActivity target;

  /**
   * These six fields keep the clickable views for unbind, which nulls the activity's own fields
   * before it removes the listeners.
   */
  private View viewRdCategory;

  private View viewRdBrand;

  private View viewRdCity;

  private View viewRdDistance;

  private View viewRdSalesVolume;

  private View viewStoreShadowView;

  @UiThread
  public StoreListCouponCashActivity_ViewBinding(StoreListCouponCashActivity target) {
    // Uses the window's decor view, so the content view must already be set or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListCouponCashActivity_ViewBinding(final StoreListCouponCashActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // Every required lookup throws when the id is not in the layout, so the constructor stops at
    // the first missing view instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.rd_category, "field 'mRbCategory' and method 'onClick'");
    target.mRbCategory = Utils.castView(view, R.id.rd_category, "field 'mRbCategory'", RadioButton.class);
    viewRdCategory = view;
    // The listener captures the final target parameter and keeps calling the activity's onClick
    // until unbind sets the view's listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_brand, "field 'mRbBrand' and method 'onClick'");
    target.mRbBrand = Utils.castView(view, R.id.rd_brand, "field 'mRbBrand'", RadioButton.class);
    viewRdBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_city, "field 'mRbCity' and method 'onClick'");
    target.mRbCity = Utils.castView(view, R.id.rd_city, "field 'mRbCity'", RadioButton.class);
    viewRdCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_distance, "field 'mRbDistance' and method 'onClick'");
    target.mRbDistance = Utils.castView(view, R.id.rd_distance, "field 'mRbDistance'", RadioButton.class);
    viewRdDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_sales_volume, "field 'mRbSalesVolume' and method 'onClick'");
    target.mRbSalesVolume = Utils.castView(view, R.id.rd_sales_volume, "field 'mRbSalesVolume'", RadioButton.class);
    viewRdSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    // The shadow view is stored as a plain View with no cast, yet it gets the same click listener
    // as the radio buttons.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    viewStoreShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ViewStub, so these fields hold the stubs themselves and not any layout they inflate
    // later.
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
    target.mViewStubCategory = Utils.findRequiredViewAsType(source, R.id.store_category_view, "field 'mViewStubCategory'", ViewStub.class);
    target.mViewStubBrand = Utils.findRequiredViewAsType(source, R.id.store_brand_view, "field 'mViewStubBrand'", ViewStub.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListCouponCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above rejects any later call.
    this.target = null;

    target.titleBar = null;
    target.mRbCategory = null;
    target.mRbBrand = null;
    target.mRbCity = null;
    target.mRbDistance = null;
    target.mRbSalesVolume = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mSlidingLayer = null;
    target.mShadowView = null;
    target.mViewStubCity = null;
    target.mViewStubCategory = null;
    target.mViewStubBrand = null;
    target.radioGroup = null;
    target.mEditSearch = null;

    // The six saved views are never null on the first unbind, because the constructor either set
    // all of them or threw before a binding existed.
    viewRdCategory.setOnClickListener(null);
    viewRdCategory = null;
    viewRdBrand.setOnClickListener(null);
    viewRdBrand = null;
    viewRdCity.setOnClickListener(null);
    viewRdCity = null;
    viewRdDistance.setOnClickListener(null);
    viewRdDistance = null;
    viewRdSalesVolume.setOnClickListener(null);
    viewRdSalesVolume = null;
    viewStoreShadowView.setOnClickListener(null);
    viewStoreShadowView = null;
  }
}
