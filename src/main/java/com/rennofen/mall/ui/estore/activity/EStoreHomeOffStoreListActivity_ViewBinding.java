/*
 * Fills EStoreHomeOffStoreListActivity's view fields from its layout and sends clicks on four
 * radio buttons, the city label and the shadow view to the activity's one onClick, passing the
 * clicked view along. The constructor looks up each id under the source view and casts it to the
 * field's type. It also keeps its own reference to every view that gets a listener. unbind later
 * nulls the activity's fields and then uses those kept references to detach the listeners. Create
 * it after the activity's content view is set, and unbind it once when the activity goes away.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views and click handlers of EStoreHomeOffStoreListActivity;
 * unbind clears them again and may run only once.
 */
public class EStoreHomeOffStoreListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private EStoreHomeOffStoreListActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's mRbCategory has already been
   * nulled; the five view fields below serve the same purpose for their views.
   */
  private View viewRdCategory;

  private View viewRdBrand;

  private View viewRdDistance;

  private View viewRdSalesVolume;

  private View viewTvCity;

  private View viewStoreShadowView;

  @UiThread
  public EStoreHomeOffStoreListActivity_ViewBinding(EStoreHomeOffStoreListActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window; the content
    // view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreHomeOffStoreListActivity_ViewBinding(final EStoreHomeOffStoreListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing under
    // source or the view has another type, so a layout change fails here, and fields later in the
    // order stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // A view with a click handler is first fetched untyped, so the same view can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rd_category, "field 'mRbCategory' and method 'onClick'");
    target.mRbCategory = Utils.castView(view, R.id.rd_category, "field 'mRbCategory'", RadioButton.class);
    viewRdCategory = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has
    // re-enabled clicks after an earlier one, across all debounced views, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is the only argument, and it is the only thing that tells the six click
        // sources apart.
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
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    // mShadowView is declared as a plain View, so the found view is stored without a cast.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    viewStoreShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stubs are only looked up here, not inflated; unbind clears just these three stub fields.
    target.mViewStubCategory = Utils.findRequiredViewAsType(source, R.id.store_category_view, "field 'mViewStubCategory'", ViewStub.class);
    target.mViewStubBrand = Utils.findRequiredViewAsType(source, R.id.store_brand_view, "field 'mViewStubBrand'", ViewStub.class);
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before doing anything else, so a repeated call
    // throws instead of clearing twice.
    EStoreHomeOffStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEditSearch = null;
    target.radioGroup = null;
    target.mRbCategory = null;
    target.mRbBrand = null;
    target.mRbDistance = null;
    target.mRbSalesVolume = null;
    target.mTvCity = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mSlidingLayer = null;
    target.mShadowView = null;
    target.mViewStubCategory = null;
    target.mViewStubBrand = null;
    target.mViewStubCity = null;

    // Listeners are removed through the binding's own references because the activity's fields are
    // already null. Each anonymous listener holds the activity, so a listener left attached would
    // keep the activity reachable from its view.
    viewRdCategory.setOnClickListener(null);
    viewRdCategory = null;
    viewRdBrand.setOnClickListener(null);
    viewRdBrand = null;
    viewRdDistance.setOnClickListener(null);
    viewRdDistance = null;
    viewRdSalesVolume.setOnClickListener(null);
    viewRdSalesVolume = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewStoreShadowView.setOnClickListener(null);
    viewStoreShadowView = null;
  }
}
