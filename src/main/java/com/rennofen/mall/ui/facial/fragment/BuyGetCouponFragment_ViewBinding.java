/*
 * Connects BuyGetCouponFragment's twelve view fields to views found by id in the inflated layout.
 * It attaches click listeners to the open, close, get and share views, and each one forwards to
 * the fragment's single onClick, which tells them apart by id. Each clickable view is also kept in
 * its own field so unbind can detach its listener. unbind clears every fragment field and listener
 * and can run only once.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BuyGetCouponFragment_ViewBinding implements Unbinder {
  private BuyGetCouponFragment target;

  /**
   * Each of these holds the clickable view found for one button, so unbind can remove its listener
   * without looking it up again.
   */
  private View openButtonView;
  private View closeButtonView;
  private View getButtonView;
  private View shareButtonView;

  @UiThread
  public BuyGetCouponFragment_ViewBinding(final BuyGetCouponFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is found first as a plain View and
    // then cast to the field's type, so one lookup serves both the field and the listener.
    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'onClick'");
    target.btOpen = Utils.castView(view, R.id.bt_open, "field 'btOpen'", Button.class);
    openButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick sees them, on top of the
    // fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_get, "field 'btGet' and method 'onClick'");
    target.btGet = Utils.castView(view, R.id.bt_get, "field 'btGet'", Button.class);
    getButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBoxOpen = Utils.findRequiredViewAsType(source, R.id.ll_box_open, "field 'llBoxOpen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGetCouponFragment target = this.target;
    // target is set to null on the first call, so a second call fails here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.btOpen = null;
    target.rlMain = null;
    target.ivClose = null;
    target.rlBox = null;
    target.tvPrice = null;
    target.tvName = null;
    target.ivPic = null;
    target.tvStore = null;
    target.btGet = null;
    target.btShare = null;
    target.llBoxOpen = null;

    // The listeners are removed because each anonymous listener holds a reference to the fragment
    // through target.
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    getButtonView.setOnClickListener(null);
    getButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
