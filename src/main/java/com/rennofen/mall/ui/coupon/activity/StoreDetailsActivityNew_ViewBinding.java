package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views and click handlers of StoreDetailsActivityNew;
 * unbind clears them again and may run only once.
 */
public class StoreDetailsActivityNew_ViewBinding implements Unbinder {
  private StoreDetailsActivityNew target;

  private View viewIvReturn;

  @UiThread
  public StoreDetailsActivityNew_ViewBinding(StoreDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivityNew_ViewBinding(final StoreDetailsActivityNew target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.mVsProjectHead = Utils.findRequiredViewAsType(source, R.id.base_project_head_content_view, "field 'mVsProjectHead'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvStoreName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvSterilizeRecord = Utils.findRequiredViewAsType(source, R.id.tv_estore_sterilize_record, "field 'tvSterilizeRecord'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_estore_service_num, "field 'tvServiceNum'", TextView.class);
    target.llStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'llStoreLocation'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.flowlayoutStoreTag = Utils.findRequiredViewAsType(source, R.id.flowlayout_store_tag, "field 'flowlayoutStoreTag'", TagFlowLayout.class);
    target.flowlayoutProTag = Utils.findRequiredViewAsType(source, R.id.flowlayout_project_tag, "field 'flowlayoutProTag'", TagFlowLayout.class);
    target.tvStoreIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_store_introduction_detail, "field 'tvStoreIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivReturn = null;
    target.appbarLayout = null;
    target.mVsProjectHead = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.tvStoreName = null;
    target.rbStore = null;
    target.tvSterilizeRecord = null;
    target.tvServiceNum = null;
    target.llStoreLocation = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;
    target.tvStoreTime = null;
    target.tvCallPhone = null;
    target.flowlayoutStoreTag = null;
    target.flowlayoutProTag = null;
    target.tvStoreIntroduction = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
