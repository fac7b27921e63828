/*
 * Binds the views of a StoreListCouponProActivity layout to the activity's fields and routes
 * clicks on the five filter radio buttons to the activity's onClick. Each of the five is looked up
 * once, cast, stored in the activity, kept here and given a debouncing listener. Unlike the
 * cash-coupon binding, the shadow view here has no click listener. The remaining views are only
 * looked up. unbind nulls every field, then uses the kept references to remove the five listeners,
 * and it may run only once.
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
 * Binds the views and click handlers of StoreListCouponProActivity;
 * unbind clears them again and may run only once.
 */
public class StoreListCouponProActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which makes a second unbind throw.
   */
  private StoreListCouponProActivity target;

  /**
   * Kept so that unbind can detach listeners after the activity's matching fields are nulled; the
   * other four view fields serve the same role.
   */
  private View viewRdCategory;

  private View viewRdBrand;

  private View viewRdCity;

  private View viewRdSalesVolume;

  private View viewRdDistance;

  @UiThread
  public StoreListCouponProActivity_ViewBinding(StoreListCouponProActivity target) {
    // Searches the window's decor view, so it must be called after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListCouponProActivity_ViewBinding(final StoreListCouponProActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // The radio group is looked up before its buttons, but each lookup searches the whole source
    // view on its own, so the order between them does not matter.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // A missing id or a view that is not a RadioButton makes this throw, naming the field and the
    // onClick method in the message.
    view = Utils.findRequiredView(source, R.id.rd_category, "field 'mRbCategory' and method 'onClick'");
    target.mRbCategory = Utils.castView(view, R.id.rd_category, "field 'mRbCategory'", RadioButton.class);
    viewRdCategory = view;
    // Debounced: a click that comes before the previous one has been released on the main thread
    // is dropped, so a double tap calls onClick once.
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
    view = Utils.findRequiredView(source, R.id.rd_sales_volume, "field 'mRbSalesVolume' and method 'onClick'");
    target.mRbSalesVolume = Utils.castView(view, R.id.rd_sales_volume, "field 'mRbSalesVolume'", RadioButton.class);
    viewRdSalesVolume = view;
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
    // Bound as a plain View with no listener, so, unlike the radio buttons, the binding keeps no
    // reference to it for unbind.
    target.mShadowView = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView'");
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    target.mViewStubCategory = Utils.findRequiredViewAsType(source, R.id.store_category_view, "field 'mViewStubCategory'", ViewStub.class);
    target.mViewStubBrand = Utils.findRequiredViewAsType(source, R.id.store_brand_view, "field 'mViewStubBrand'", ViewStub.class);
    // View stubs are stored as stubs; any layout they inflate later is not bound here.
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListCouponProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    target.titleBar = null;
    target.radioGroup = null;
    target.mRbCategory = null;
    target.mRbBrand = null;
    target.mRbCity = null;
    target.mRbSalesVolume = null;
    target.mRbDistance = null;
    target.mShadowView = null;
    target.mEditSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mSlidingLayer = null;
    target.mViewStubCategory = null;
    target.mViewStubBrand = null;
    target.mViewStubCity = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // captured the target.
    viewRdCategory.setOnClickListener(null);
    viewRdCategory = null;
    viewRdBrand.setOnClickListener(null);
    viewRdBrand = null;
    viewRdCity.setOnClickListener(null);
    viewRdCity = null;
    viewRdSalesVolume.setOnClickListener(null);
    viewRdSalesVolume = null;
    viewRdDistance.setOnClickListener(null);
    viewRdDistance = null;
  }
}
