/*
 * Binds the coupon store-list activity's views by id into its fields and sends clicks on the
 * shadow view and five radio buttons to its onClick. The one-argument constructor calls the
 * two-argument one with the window's decor view as the search root, so the content view must
 * already be set when binding runs. Each clickable view is also kept in a private field so unbind
 * can remove its listener. unbind clears every target field and may run once only.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreListUserCouponActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StoreListUserCouponActivity target;

  /**
   * The views below are held only so unbind can remove their click listeners after the target's
   * fields have been nulled.
   */
  private View viewStoreShadow;

  private View viewRdCategory;

  private View viewRdBrand;

  private View viewRdCity;

  private View viewRdDistance;

  private View viewRdSalesVolume;

  @UiThread
  public StoreListUserCouponActivity_ViewBinding(StoreListUserCouponActivity target) {
    // The decor view spans the whole window, so an id anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListUserCouponActivity_ViewBinding(final StoreListUserCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the requested class, so a layout change fails here at bind time rather than later as a null
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the method, and it appears in the exception if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    viewStoreShadow = view;
    // DebouncingOnClickListener ignores clicks until a runnable it posts after each accepted click
    // has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    // Each stub is bound as a plain ViewStub, and nothing here inflates it.
    target.mViewStubCategory = Utils.findRequiredViewAsType(source, R.id.store_category_view, "field 'mViewStubCategory'", ViewStub.class);
    target.mViewStubBrand = Utils.findRequiredViewAsType(source, R.id.store_brand_view, "field 'mViewStubBrand'", ViewStub.class);
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
    // findRequiredView and castView are separate steps so the untyped view can be stored for
    // listener removal while the typed view goes to the field.
    view = Utils.findRequiredView(source, R.id.rd_category, "field 'mRbCategory' and method 'onClick'");
    target.mRbCategory = Utils.castView(view, R.id.rd_category, "field 'mRbCategory'", RadioButton.class);
    viewRdCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_brand, "field 'mRbBrand' and method 'onClick'");
    target.mRbBrand = Utils.castView(view, R.id.rd_brand, "field 'mRbBrand'", RadioButton.class);
    viewRdBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_city, "field 'mRbCity' and method 'onClick'");
    target.mRbCity = Utils.castView(view, R.id.rd_city, "field 'mRbCity'", RadioButton.class);
    viewRdCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_distance, "field 'mRbDistance' and method 'onClick'");
    target.mRbDistance = Utils.castView(view, R.id.rd_distance, "field 'mRbDistance'", RadioButton.class);
    viewRdDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_sales_volume, "field 'mRbSalesVolume' and method 'onClick'");
    target.mRbSalesVolume = Utils.castView(view, R.id.rd_sales_volume, "field 'mRbSalesVolume'", RadioButton.class);
    viewRdSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // radioGroup gets no listener, so clicks reach onClick only through the individual buttons
    // above.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListUserCouponActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mShadowView = null;
    target.mSlidingLayer = null;
    target.mViewStubCategory = null;
    target.mViewStubBrand = null;
    target.mViewStubCity = null;
    target.mRbCategory = null;
    target.mRbBrand = null;
    target.mRbCity = null;
    target.mRbDistance = null;
    target.mRbSalesVolume = null;
    target.radioGroup = null;

    // Each anonymous listener captures target, so it is removed to stop the view from keeping the
    // activity reachable.
    viewStoreShadow.setOnClickListener(null);
    viewStoreShadow = null;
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
  }
}
