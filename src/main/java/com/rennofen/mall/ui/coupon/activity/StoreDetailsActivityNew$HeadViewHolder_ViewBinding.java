/*
 * Binds the views of the store header layout to the fields of HeadViewHolder, and later clears
 * them. The constructor looks up each field by resource id inside the given view. unbind nulls the
 * same fields, and it may run only once per binding.
 */
package com.rennofen.mall.ui.coupon.activity;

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

public class StoreDetailsActivityNew$HeadViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Held only until unbind runs. A null value here is what marks the binding as cleared.
   */
  private StoreDetailsActivityNew.HeadViewHolder target;

  @UiThread
  public StoreDetailsActivityNew$HeadViewHolder_ViewBinding(StoreDetailsActivityNew.HeadViewHolder target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, when the id is missing from view or the
    // found view has another type. Every id below must therefore exist in the header layout that
    // is passed in.
    target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // tv_title is also bound on the activity. Here it is looked up only inside the header view, so
    // this field gets the header's own title view.
    target.tvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvStoreName'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(view, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvSterilizeRecord = Utils.findRequiredViewAsType(view, R.id.tv_estore_sterilize_record, "field 'tvSterilizeRecord'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(view, R.id.tv_estore_service_num, "field 'tvServiceNum'", TextView.class);
    // Despite its name, llStoreLocation is bound as a TextView, which matches its declared type in
    // HeadViewHolder.
    target.llStoreLocation = Utils.findRequiredViewAsType(view, R.id.tv_store_location, "field 'llStoreLocation'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(view, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(view, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(view, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.flowlayoutStoreTag = Utils.findRequiredViewAsType(view, R.id.flowlayout_store_tag, "field 'flowlayoutStoreTag'", TagFlowLayout.class);
    target.flowlayoutProTag = Utils.findRequiredViewAsType(view, R.id.flowlayout_project_tag, "field 'flowlayoutProTag'", TagFlowLayout.class);
    target.tvStoreIntroduction = Utils.findRequiredViewAsType(view, R.id.tv_store_introduction_detail, "field 'tvStoreIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    StoreDetailsActivityNew.HeadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a later unbind is rejected even
    // though this pass finishes normally.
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
