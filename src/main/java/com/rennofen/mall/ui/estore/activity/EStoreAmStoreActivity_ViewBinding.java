/*
 * Connects the store activity's view fields to views found under a root view, and sends clicks on
 * the shadow view, both radio buttons and the submit button to the activity's one onClick(View)
 * method. The constructor does every lookup at once, so the activity's layout must already be in
 * place. unbind() reverses this: it clears the activity's fields, removes the four click listeners
 * and forgets its own view references. A second unbind() throws.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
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

public class EStoreAmStoreActivity_ViewBinding implements Unbinder {
  private EStoreAmStoreActivity target;

  /**
   * These four views are kept separately from the activity's fields so that unbind() can still
   * reach them to remove their click listeners after those fields have been nulled.
   */
  private View viewStoreShadow;

  private View viewRdCategory;

  private View viewRdCity;

  private View viewBtnSubmit;

  @UiThread
  public EStoreAmStoreActivity_ViewBinding(EStoreAmStoreActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreAmStoreActivity_ViewBinding(final EStoreAmStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The quoted description only appears in the exception message thrown when this id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    viewStoreShadow = view;
    // Each listener captures the activity and passes it the clicked view, so the activity's
    // onClick must tell the four sources apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    target.mViewStubCategory = Utils.findRequiredViewAsType(source, R.id.store_category_view, "field 'mViewStubCategory'", ViewStub.class);
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.rd_category, "field 'mRbCategory' and method 'onClick'");
    // castView checks the type here, so a layout that puts another widget under rd_category fails
    // now with a message naming the field, not later with a bare ClassCastException.
    target.mRbCategory = Utils.castView(view, R.id.rd_category, "field 'mRbCategory'", RadioButton.class);
    viewRdCategory = view;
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
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditSearch'", EditText.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreAmStoreActivity target = this.target;
    // A null target means the bindings were already cleared, so calling unbind() twice is an error
    // and not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that later calls see this binding as spent.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mShadowView = null;
    target.mSlidingLayer = null;
    target.mViewStubCategory = null;
    target.mViewStubCity = null;
    target.mRbCategory = null;
    target.mRbCity = null;
    target.radioGroup = null;
    target.mEditSearch = null;
    target.tvSelectNum = null;
    target.tvTotalNum = null;
    target.btnSubmit = null;

    // The listeners are anonymous classes that hold the activity, so removing them stops these
    // views from keeping a finished activity reachable.
    viewStoreShadow.setOnClickListener(null);
    viewStoreShadow = null;
    viewRdCategory.setOnClickListener(null);
    viewRdCategory = null;
    viewRdCity.setOnClickListener(null);
    viewRdCity = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
