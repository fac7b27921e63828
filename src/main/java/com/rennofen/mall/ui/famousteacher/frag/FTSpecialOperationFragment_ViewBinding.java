/*
 * Connects FTSpecialOperationFragment's view fields to the inflated layout and sends taps on nine
 * of those views to the fragment's onClick. The constructor finds each view by id, throws if a
 * required view is missing or of the wrong type, and assigns it to the fragment. It also keeps its
 * own reference to each clickable view so unbind can detach the listener later. unbind clears
 * every field and listener and may run only once per binding.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTSpecialOperationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private FTSpecialOperationFragment target;

  @UiThread
  public FTSpecialOperationFragment_ViewBinding(FTSpecialOperationFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each result is copied into its own field (view2 to view10)
    // before the next lookup overwrites it.
    View view;
    // tvTitle and ll are bound without a click listener, so taps on them never reach onClick.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_check, "field 'llCancelCheck' and method 'onClick'");
    target.llCancelCheck = Utils.castView(view, R.id.ll_cancel_check, "field 'llCancelCheck'", LinearLayout.class);
    view2 = view;
    // The debouncing listener drops a repeat tap that arrives right after one it already handled,
    // then calls the fragment's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll is looked up here between the clickable views, but it gets no listener and no retained
    // field.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bhyy, "field 'llBhyy' and method 'onClick'");
    target.llBhyy = Utils.castView(view, R.id.ll_bhyy, "field 'llBhyy'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ztxg, "field 'llZtxg' and method 'onClick'");
    target.llZtxg = Utils.castView(view, R.id.ll_ztxg, "field 'llZtxg'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClick'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yczs, "field 'llYczs' and method 'onClick'");
    target.llYczs = Utils.castView(view, R.id.ll_yczs, "field 'llYczs'", LinearLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gkzs, "field 'llGkzs' and method 'onClick'");
    target.llGkzs = Utils.castView(view, R.id.ll_gkzs, "field 'llGkzs'", LinearLayout.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sczt, "field 'llSczt' and method 'onClick'");
    target.llSczt = Utils.castView(view, R.id.ll_sczt, "field 'llSczt'", LinearLayout.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * These fields exist only so unbind can remove the listeners. They follow the lookup order from
   * ll_cancel_check (view2) to ll_sczt (view10).
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  @CallSuper
  @Override
  public void unbind() {
    FTSpecialOperationFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later call stops at the check above.
    this.target = null;

    // The fragment's fields are nulled so that they no longer hold views from the released layout.
    target.tvTitle = null;
    target.llCancelCheck = null;
    target.tvCancel = null;
    target.ll = null;
    target.llBhyy = null;
    target.llZtxg = null;
    target.llWeixin = null;
    target.llWechat = null;
    target.llYczs = null;
    target.llGkzs = null;
    target.llSczt = null;

    // Removing the listeners drops their reference to the fragment through target.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
  }
}
