/*
 * Binds PickupLocationActivity's views from a root view into its fields. It routes clicks on six
 * of them to the single target.onClick(View): the receiver row, the search text, the brand and
 * city radio buttons, the agreement text and the confirm button. The other views, including the
 * search box, refresh layout, list, radio group, the two ViewStubs, the sliding layer and the
 * agreement checkbox, are bound as fields only. unbind nulls every field, removes the six
 * listeners through the saved Views, and throws if called twice.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class PickupLocationActivity_ViewBinding implements Unbinder {
  private PickupLocationActivity target;

  /**
   * One saved View for each click-wired view, so that unbind can detach each listener after the
   * target's fields are nulled.
   */
  private View llReceiveView;
  private View tvSearchView;
  private View rdBrandView;
  private View rdCityView;
  private View tvReadAgreementView;
  private View btSureView;

  @UiThread
  public PickupLocationActivity_ViewBinding(PickupLocationActivity target) {
    // With no root given, lookups run under the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupLocationActivity_ViewBinding(final PickupLocationActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is of another type.
    view = Utils.findRequiredView(source, R.id.ll_receive, "field 'llReceive' and method 'onClick'");
    target.llReceive = Utils.castView(view, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    llReceiveView = view;
    // All six listeners call the same onClick, so the activity has to tell them apart by the id of
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReceivename = Utils.findRequiredViewAsType(source, R.id.tv_receivename, "field 'tvReceivename'", TextView.class);
    target.tvReceivephone = Utils.findRequiredViewAsType(source, R.id.tv_receivephone, "field 'tvReceivephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The radio group itself gets no listener; a choice of brand or city reaches the activity
    // through each button's own click listener below.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rd_brand, "field 'rdBrand' and method 'onClick'");
    target.rdBrand = Utils.castView(view, R.id.rd_brand, "field 'rdBrand'", RadioButton.class);
    rdBrandView = view;
    // Debounced: a click that arrives before the main thread has run the re-enable step posted by
    // a previous click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_city, "field 'rdCity' and method 'onClick'");
    target.rdCity = Utils.castView(view, R.id.rd_city, "field 'rdCity'", RadioButton.class);
    rdCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFliter = Utils.findRequiredViewAsType(source, R.id.ll_fliter, "field 'llFliter'", LinearLayout.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.store_shadow_view, "field 'mShadowView'", View.class);
    // These fields hold the ViewStubs themselves. Once a stub is inflated it leaves the layout,
    // and the field still points at the detached stub, not at the inflated view.
    target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
    target.mViewStubBrand = Utils.findRequiredViewAsType(source, R.id.store_brand_view, "field 'mViewStubBrand'", ViewStub.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    // The agreement checkbox is a field only, while the separate tv_read_agreement text is the
    // clickable one.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_read_agreement, "field 'tvReadAgreement' and method 'onClick'");
    target.tvReadAgreement = Utils.castView(view, R.id.tv_read_agreement, "field 'tvReadAgreement'", TextView.class);
    tvReadAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click-wired view; its saved View is the last one that unbind detaches.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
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
    PickupLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check above and throw.
    this.target = null;

    target.titlebar = null;
    target.llReceive = null;
    target.tvReceivename = null;
    target.tvReceivephone = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.rdBrand = null;
    target.rdCity = null;
    target.llFliter = null;
    target.mShadowView = null;
    target.mViewStubCity = null;
    target.mViewStubBrand = null;
    target.mSlidingLayer = null;
    target.cbAgreement = null;
    target.tvReadAgreement = null;
    target.btSure = null;

    // Each listener captures the target, so removing them lets the views stop holding the
    // activity.
    llReceiveView.setOnClickListener(null);
    llReceiveView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rdBrandView.setOnClickListener(null);
    rdBrandView = null;
    rdCityView.setOnClickListener(null);
    rdCityView = null;
    tvReadAgreementView.setOnClickListener(null);
    tvReadAgreementView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
