/*
 * Connects a HeadViewHolder to the views of one inflated layout: the constructor looks up thirteen
 * views by resource id and writes each straight into a holder field, and unbind writes null back
 * into the same thirteen fields. The two lists must stay in step, so a field added to one needs
 * its matching line in the other. Both methods are marked to run on the UI thread.
 */
package com.rennofen.mall.model.estore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private HeadViewHolder target;

  @UiThread
  public HeadViewHolder_ViewBinding(HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws, with the quoted field text in the
    // message, if the view is absent or not of the given class, so a layout missing any of these
    // ids cannot be bound.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // Ids need not match field names: tvStoreName reads tv_title, and llStoreLocation is filled
    // from tv_store_location as a TextView.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvStoreName'", TextView.class);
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
    HeadViewHolder target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
