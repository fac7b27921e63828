/*
 * Finds each required view under source and stores it on the activity's fields, 25 in all. Six
 * views, pv_a, pv_b, tv_desc and the three share buttons, also get a debounced listener that
 * forwards the clicked view to the activity's onClick. Those six views are kept in this binding's
 * own fields, because tv_desc and the share buttons have no field on the activity and unbind must
 * still reach them to detach their listeners.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.PileAvertView;

/**
 * Binds the views and click handlers of AMGuestVIPActivity;
 * unbind clears them again and may run only once.
 */
public class AMGuestVIPActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its being null is how unbind detects a second call.
   */
  private AMGuestVIPActivity target;

  /**
   * This and the next five fields are held only so unbind can remove their click listeners.
   */
  private View viewPvA;

  private View viewPvB;

  /**
   * tv_desc is clickable but has no field on the activity, so this is its only reference here.
   */
  private View viewTvDesc;

  private View viewBtnTeamShare;

  private View viewBtnSaleShare;

  private View viewBtnTeamSaleShare;

  @UiThread
  public AMGuestVIPActivity_ViewBinding(AMGuestVIPActivity target) {
    // With no root given, views are searched under the window's decor view, which requires
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMGuestVIPActivity_ViewBinding(final AMGuestVIPActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is of another
    // type, so layout and fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", MyCommonTitleBar.class);
    target.iv_bj = Utils.findRequiredViewAsType(source, R.id.iv_bj, "field 'iv_bj'", ImageView.class);
    target.iv_sj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'iv_sj'", ImageView.class);
    target.iv_zs = Utils.findRequiredViewAsType(source, R.id.iv_zs, "field 'iv_zs'", ImageView.class);
    target.progress_bj = Utils.findRequiredViewAsType(source, R.id.progress_bj, "field 'progress_bj'", ProgressBar.class);
    target.progress_sj = Utils.findRequiredViewAsType(source, R.id.progress_sj, "field 'progress_sj'", ProgressBar.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_level_rule = Utils.findRequiredViewAsType(source, R.id.tv_level_rule, "field 'tv_level_rule'", TextView.class);
    target.tv_sj_desc = Utils.findRequiredViewAsType(source, R.id.tv_sj_desc, "field 'tv_sj_desc'", TextView.class);
    target.tv_zs_desc = Utils.findRequiredViewAsType(source, R.id.tv_zs_desc, "field 'tv_zs_desc'", TextView.class);
    target.myTeam_progress = Utils.findRequiredViewAsType(source, R.id.myTeam_progress, "field 'myTeam_progress'", ProgressBar.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_team_desc = Utils.findRequiredViewAsType(source, R.id.tv_team_desc, "field 'tv_team_desc'", TextView.class);
    // Found first as a plain View so the same reference can be both cast into the field and given
    // a listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.pv_a, "field 'pv_a' and method 'onClick'");
    target.pv_a = Utils.castView(view, R.id.pv_a, "field 'pv_a'", PileAvertView.class);
    viewPvA = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // its posted re-enable, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick serves all six views; it gets the clicked view and must tell them apart
        // by that view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pv_b, "field 'pv_b' and method 'onClick'");
    target.pv_b = Utils.castView(view, R.id.pv_b, "field 'pv_b'", PileAvertView.class);
    viewPvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_a_num = Utils.findRequiredViewAsType(source, R.id.tv_a_num, "field 'tv_a_num'", TextView.class);
    target.tv_b_num = Utils.findRequiredViewAsType(source, R.id.tv_b_num, "field 'tv_b_num'", TextView.class);
    target.iv_null_a = Utils.findRequiredViewAsType(source, R.id.iv_null_a, "field 'iv_null_a'", ImageView.class);
    target.iv_null_b = Utils.findRequiredViewAsType(source, R.id.iv_null_b, "field 'iv_null_b'", ImageView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.progress_sale = Utils.findRequiredViewAsType(source, R.id.progress_sale, "field 'progress_sale'", ProgressBar.class);
    target.tv_sale_desc = Utils.findRequiredViewAsType(source, R.id.tv_sale_desc, "field 'tv_sale_desc'", TextView.class);
    target.tv_teamSale = Utils.findRequiredViewAsType(source, R.id.tv_teamSale, "field 'tv_teamSale'", TextView.class);
    target.progress_teamSale = Utils.findRequiredViewAsType(source, R.id.progress_teamSale, "field 'progress_teamSale'", ProgressBar.class);
    target.tv_teamSale_desc = Utils.findRequiredViewAsType(source, R.id.tv_teamSale_desc, "field 'tv_teamSale_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onClick'");
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share buttons, like tv_desc, are bound only for clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_team_share, "method 'onClick'");
    viewBtnTeamShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_share, "method 'onClick'");
    viewBtnSaleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teamSale_share, "method 'onClick'");
    viewBtnTeamSaleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AMGuestVIPActivity target = this.target;
    // A second call throws here, which keeps unbind to a single run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches any later call.
    this.target = null;

    target.titleBar = null;
    target.iv_bj = null;
    target.iv_sj = null;
    target.iv_zs = null;
    target.progress_bj = null;
    target.progress_sj = null;
    target.tv_level = null;
    target.tv_level_rule = null;
    target.tv_sj_desc = null;
    target.tv_zs_desc = null;
    target.myTeam_progress = null;
    target.tv_team = null;
    target.tv_team_desc = null;
    target.pv_a = null;
    target.pv_b = null;
    target.tv_a_num = null;
    target.tv_b_num = null;
    target.iv_null_a = null;
    target.iv_null_b = null;
    target.tv_sale = null;
    target.progress_sale = null;
    target.tv_sale_desc = null;
    target.tv_teamSale = null;
    target.progress_teamSale = null;
    target.tv_teamSale_desc = null;

    // Removing the listeners stops a late click from calling onClick on an activity whose view
    // fields are now null.
    viewPvA.setOnClickListener(null);
    viewPvA = null;
    viewPvB.setOnClickListener(null);
    viewPvB = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
    viewBtnTeamShare.setOnClickListener(null);
    viewBtnTeamShare = null;
    viewBtnSaleShare.setOnClickListener(null);
    viewBtnSaleShare = null;
    viewBtnTeamSaleShare.setOnClickListener(null);
    viewBtnTeamSaleShare = null;
  }
}
