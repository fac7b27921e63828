/*
 * Fills MineHomePageActivity's view fields from the given root and routes taps on five views to
 * its single onClick. That onClick tells the five views apart by the view passed in. Three of the
 * clicked views are also stored in activity fields, while the tv_gz and tv_fans labels are bound
 * only for clicks. Each clicked view is also kept in a field of this object so unbind can detach
 * its listener.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers of MineHomePageActivity;
 * unbind clears them again and may run only once.
 */
public class MineHomePageActivity_ViewBinding implements Unbinder {
  private MineHomePageActivity target;

  /**
   * One field per clicked view, each kept only for unbind.
   */
  private View viewRlGz;

  private View viewTvGzNum;

  private View viewTvFansNum;

  private View viewTvGz;

  private View viewTvFans;

  @UiThread
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target) {
    // With no root given, the activity's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHomePageActivity_ViewBinding(final MineHomePageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.civ_menberUrl = Utils.findRequiredViewAsType(source, R.id.civ_menberUrl, "field 'civ_menberUrl'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_autograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tv_autograph'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // rl_gz is used twice, as a field and as a click source, from a single lookup.
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz' and method 'onClick'");
    target.rl_gz = Utils.castView(view, R.id.rl_gz, "field 'rl_gz'", RelativeLayout.class);
    viewRlGz = view;
    // Every listener is debouncing, so a rapid double tap on any of the five views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_gz is looked up as a TextView, whatever its name suggests.
    target.iv_gz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'iv_gz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gz_num, "field 'tv_gz_num' and method 'onClick'");
    target.tv_gz_num = Utils.castView(view, R.id.tv_gz_num, "field 'tv_gz_num'", TextView.class);
    viewTvGzNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tv_fans_num' and method 'onClick'");
    target.tv_fans_num = Utils.castView(view, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    viewTvFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fabulous_num = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tv_fabulous_num'", TextView.class);
    // The tv_gz and tv_fans labels have no activity field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
    viewTvGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "method 'onClick'");
    viewTvFans = view;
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
    MineHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw.
    this.target = null;

    // The view fields are cleared so the activity holds no views after unbind.
    target.titlebar = null;
    target.civ_menberUrl = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_autograph = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rl_gz = null;
    target.iv_gz = null;
    target.tv_gz_num = null;
    target.tv_fans_num = null;
    target.tv_fabulous_num = null;

    // Each of the five listeners is removed before its reference is dropped.
    viewRlGz.setOnClickListener(null);
    viewRlGz = null;
    viewTvGzNum.setOnClickListener(null);
    viewTvGzNum = null;
    viewTvFansNum.setOnClickListener(null);
    viewTvFansNum = null;
    viewTvGz.setOnClickListener(null);
    viewTvGz = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
  }
}
