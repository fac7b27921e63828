/*
 * Binds the activity's view fields to views found under a root view and attaches click listeners,
 * then undoes both on unbind. The constructor looks up each view by id with Utils, which fails at
 * bind time when a required view is missing or of the wrong type, and stores it on the target. For
 * the 17 clickable ids it also keeps the view in a private field and sets a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it clears
 * target, nulls the activity's fields and removes every listener it set.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private MyFamilyActivity target;

  /**
   * These View fields keep each clickable view so unbind can remove its listener, including ids
   * that have no field on the activity.
   */
  private View ivYqView;

  private View rlFamilyView;

  private View tvOpenMyHomeView;

  private View ivBadgeView;

  private View tvFamilyIntegralMoreView;

  private View tvJfgxGoView;

  private View tvCqkdGoView;

  private View rlCqkdView;

  private View rlJfgxView;

  private View rlShareView;

  private View llLuckydrawView;

  private View rlLbView;

  private View tvLbGoView;

  private View llLuckydraw1View;

  private View llLuckydraw2View;

  private View llLuckydraw3View;

  private View ivFamilyIntegralView;

  @UiThread
  public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
    // Without an explicit root, lookups search the whole window from its decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyActivity_ViewBinding(final MyFamilyActivity target, View source) {
    this.target = target;

    // Each description string becomes part of the error message when the id is missing or the view
    // has another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view;
    // Found as a plain View first so the same instance can be both cast into the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_yq, "field 'ivYq' and method 'onClick'");
    target.ivYq = Utils.castView(view, R.id.iv_yq, "field 'ivYq'", ImageView.class);
    this.ivYqView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself; the
    // activity's onClick then applies its own fast-double-click check too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the single onClick, which dispatches on the view id.
        target.onClick(p0);
      }
    });
    // Views without a click method are found and cast in one step.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivFamily1 = Utils.findRequiredViewAsType(source, R.id.iv_family1, "field 'ivFamily1'", ImageView.class);
    target.ivFamily2 = Utils.findRequiredViewAsType(source, R.id.iv_family2, "field 'ivFamily2'", ImageView.class);
    target.ivFamily3 = Utils.findRequiredViewAsType(source, R.id.iv_family3, "field 'ivFamily3'", ImageView.class);
    target.ivFamilyRight = Utils.findRequiredViewAsType(source, R.id.iv_family_right, "field 'ivFamilyRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_family, "field 'rlFamily' and method 'onClick'");
    target.rlFamily = Utils.castView(view, R.id.rl_family, "field 'rlFamily'", RelativeLayout.class);
    this.rlFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_my_home, "field 'tvOpenMyHome' and method 'onClick'");
    target.tvOpenMyHome = Utils.castView(view, R.id.tv_open_my_home, "field 'tvOpenMyHome'", TextView.class);
    this.tvOpenMyHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // rlOpen and rlMy are the two panels the activity toggles between.
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.tvFamilyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_family_integral, "field 'tvFamilyIntegral'", TextView.class);
    target.ivLuckydraw = Utils.findRequiredViewAsType(source, R.id.iv_luckydraw, "field 'ivLuckydraw'", ImageView.class);
    target.tvLuckIntegral = Utils.findRequiredViewAsType(source, R.id.tv_luck_integral, "field 'tvLuckIntegral'", TextView.class);
    target.tvLuckValue = Utils.findRequiredViewAsType(source, R.id.tv_luck_value, "field 'tvLuckValue'", TextView.class);
    // ivBadge gets both a field, for the badge image, and a click listener, for the badge route.
    view = Utils.findRequiredView(source, R.id.iv_badge, "field 'ivBadge' and method 'onClick'");
    target.ivBadge = Utils.castView(view, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
    this.ivBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for the click method; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_family_integral_more, "method 'onClick'");
    this.tvFamilyIntegralMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jfgx_go, "method 'onClick'");
    this.tvJfgxGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cqkd_go, "method 'onClick'");
    this.tvCqkdGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cqkd, "method 'onClick'");
    this.rlCqkdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jfgx, "method 'onClick'");
    this.rlJfgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    this.rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luckydraw, "method 'onClick'");
    this.llLuckydrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lb, "method 'onClick'");
    this.rlLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lb_go, "method 'onClick'");
    this.tvLbGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luckydraw1, "method 'onClick'");
    this.llLuckydraw1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luckydraw2, "method 'onClick'");
    this.llLuckydraw2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_luckydraw3, "method 'onClick'");
    this.llLuckydraw3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; iv_family_integral shares its route with ll_luckydraw in onClick.
    view = Utils.findRequiredView(source, R.id.iv_family_integral, "method 'onClick'");
    this.ivFamilyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass override still run this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing so the activity's fields can still be nulled through it.
    MyFamilyActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ivBg = null;
    target.ivYq = null;
    target.titlebar = null;
    target.ivFamily1 = null;
    target.ivFamily2 = null;
    target.ivFamily3 = null;
    target.ivFamilyRight = null;
    target.rlFamily = null;
    target.rlMy = null;
    target.tvOpenMyHome = null;
    target.tvHint = null;
    target.rlOpen = null;
    target.tvFamilyIntegral = null;
    target.ivLuckydraw = null;
    target.tvLuckIntegral = null;
    target.tvLuckValue = null;
    target.ivBadge = null;

    // Removing the listeners matters because each one holds the target activity; left in place,
    // the views would keep it reachable.
    this.ivYqView.setOnClickListener(null);
    this.ivYqView = null;
    this.rlFamilyView.setOnClickListener(null);
    this.rlFamilyView = null;
    this.tvOpenMyHomeView.setOnClickListener(null);
    this.tvOpenMyHomeView = null;
    this.ivBadgeView.setOnClickListener(null);
    this.ivBadgeView = null;
    this.tvFamilyIntegralMoreView.setOnClickListener(null);
    this.tvFamilyIntegralMoreView = null;
    this.tvJfgxGoView.setOnClickListener(null);
    this.tvJfgxGoView = null;
    this.tvCqkdGoView.setOnClickListener(null);
    this.tvCqkdGoView = null;
    this.rlCqkdView.setOnClickListener(null);
    this.rlCqkdView = null;
    this.rlJfgxView.setOnClickListener(null);
    this.rlJfgxView = null;
    this.rlShareView.setOnClickListener(null);
    this.rlShareView = null;
    this.llLuckydrawView.setOnClickListener(null);
    this.llLuckydrawView = null;
    this.rlLbView.setOnClickListener(null);
    this.rlLbView = null;
    this.tvLbGoView.setOnClickListener(null);
    this.tvLbGoView = null;
    this.llLuckydraw1View.setOnClickListener(null);
    this.llLuckydraw1View = null;
    this.llLuckydraw2View.setOnClickListener(null);
    this.llLuckydraw2View = null;
    this.llLuckydraw3View.setOnClickListener(null);
    this.llLuckydraw3View = null;
    // After this the binding holds no views and no target.
    this.ivFamilyIntegralView.setOnClickListener(null);
    this.ivFamilyIntegralView = null;
  }
}
