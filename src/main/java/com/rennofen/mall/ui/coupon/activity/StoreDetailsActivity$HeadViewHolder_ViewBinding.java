/*
 * Connects StoreDetailsActivity.HeadViewHolder's view fields to the views inside the inflated
 * store header layout, and disconnects them again. The constructor looks up each view by id under
 * the given root and assigns it to the matching holder field. unbind clears every one of those
 * fields and drops the holder reference, so it can run only once per binding.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StoreDetailsActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private StoreDetailsActivity.HeadViewHolder target;

  @UiThread
  public StoreDetailsActivity$HeadViewHolder_ViewBinding(StoreDetailsActivity.HeadViewHolder target, View source) {
    // The holder is kept so unbind can later null out the same fields.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // and the quoted field name is what appears in that error message; so every id listed here
    // must exist in the header layout.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.tvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_service_score, "field 'tvServiceScore'", TextView.class);
    target.tvStoreMajor = Utils.findRequiredViewAsType(source, R.id.tv_store_major, "field 'tvStoreMajor'", TextView.class);
    target.tvStoreEnvironmental = Utils.findRequiredViewAsType(source, R.id.tv_store_environmental, "field 'tvStoreEnvironmental'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.llStoreDistance = Utils.findRequiredViewAsType(source, R.id.ll_store_distance, "field 'llStoreDistance'", LinearLayout.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    target.flowlayoutTag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'flowlayoutTag'", TagFlowLayout.class);
  }

  /**
   * Call after the header views are no longer needed, so the holder stops pointing at them.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity.HeadViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the holder even while the
    // fields are being reset.
    this.target = null;

    // Every field set in the constructor is reset here; adding a binding there means adding a
    // matching reset here.
    target.ivPic = null;
    target.tvStoreName = null;
    target.rbStore = null;
    target.tvEvaluation = null;
    target.tvServiceScore = null;
    target.tvStoreMajor = null;
    target.tvStoreEnvironmental = null;
    target.tvServiceTime = null;
    target.llStoreDistance = null;
    target.tvStoreLocation = null;
    target.tvStoreDistance = null;
    target.tvStoreTime = null;
    target.tvStorePhone = null;
    target.tvCallPhone = null;
    target.llCallPhone = null;
    target.flowlayoutTag = null;
  }
}
