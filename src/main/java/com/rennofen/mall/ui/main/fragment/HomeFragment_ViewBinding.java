/*
 * Binds HomeFragment's view fields to views found by id in the inflated layout and sends clicks on
 * four of them to HomeFragment.onClick. Each lookup is a required one and throws if the view is
 * missing or has the wrong type. For each clickable view the binding keeps its own reference, so
 * unbind can detach its listener. unbind nulls every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.rennofen.mall.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.rennofen.mall.R;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This and the three fields below hold the clickable views, so unbind can still reach them after
   * it has nulled the target's fields.
   */
  private View viewIvScanCode;

  private View viewRl;

  private View viewLottieAnimationView;

  private View viewIvMsg;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the target field, saved, and then
    // given its listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FollowViewPager.class);
    target.vpBg = Utils.findRequiredViewAsType(source, R.id.vp_bg, "field 'vpBg'", FollowViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onClick'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    viewIvScanCode = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes before the previous one
    // has been handled; onClick also makes its own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The search bar container, which opens SearchActivity through onClick.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    viewRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The red packet animation, which requests the red packet list through onClick.
    view = Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView' and method 'onClick'");
    target.lottieAnimationView = Utils.castView(view, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    viewLottieAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvUnreadnum'", TextView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabLayoutTop = null;
    target.vp = null;
    target.vpBg = null;
    target.ivScanCode = null;
    target.ivIcon = null;
    target.tvSearch = null;
    target.rl = null;
    target.lottieAnimationView = null;
    target.ivMsg = null;
    target.tvUnreadnum = null;
    target.rlHome = null;
    target.ivBgTop = null;

    // Listeners are removed through the saved views, because the target's fields for these views
    // were nulled above.
    viewIvScanCode.setOnClickListener(null);
    viewIvScanCode = null;
    viewRl.setOnClickListener(null);
    viewRl = null;
    viewLottieAnimationView.setOnClickListener(null);
    viewLottieAnimationView = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
  }
}
