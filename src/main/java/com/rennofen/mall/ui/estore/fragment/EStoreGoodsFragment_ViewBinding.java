/*
 * Connects the fragment's view fields to the layout's views by id, and detaches them again. The
 * constructor looks up each required view and fails with an IllegalStateException naming the field
 * if a view is missing or has the wrong type. unbind nulls every field and may run once; a second
 * call throws IllegalStateException.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.SlidingTabLayout;

public class EStoreGoodsFragment_ViewBinding implements Unbinder {

  private EStoreGoodsFragment target;

  @UiThread
  public EStoreGoodsFragment_ViewBinding(EStoreGoodsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", android.support.v4.view.ViewPager.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.tvSelectNum = null;
    target.tvTotalNum = null;
    target.btnSubmit = null;
  }
}
