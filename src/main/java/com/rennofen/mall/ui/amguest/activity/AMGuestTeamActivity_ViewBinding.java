/*
 * Binds the activity's thirteen view fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given. findRequiredViewAsType fails when a view is missing or has another type, and
 * its message names the field, so it must run after the layout is set. The activity then reads the
 * fields from initView onward.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AMGuestTeamActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is set to null by unbind, which marks these bindings as cleared.
   */
  private AMGuestTeamActivity target;

  @UiThread
  public AMGuestTeamActivity_ViewBinding(AMGuestTeamActivity target) {
    // Searches the decor view so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMGuestTeamActivity_ViewBinding(AMGuestTeamActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.my_head = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'my_head'", LinearLayout.class);
    target.civ_menberUrl = Utils.findRequiredViewAsType(source, R.id.civ_menberUrl, "field 'civ_menberUrl'", CircleImageView.class);
    target.iv_amguest_icon = Utils.findRequiredViewAsType(source, R.id.iv_amguest_icon, "field 'iv_amguest_icon'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.pushdirect_num = Utils.findRequiredViewAsType(source, R.id.pushdirect_num, "field 'pushdirect_num'", TextView.class);
    target.pushbetween_num = Utils.findRequiredViewAsType(source, R.id.pushbetween_num, "field 'pushbetween_num'", TextView.class);
    target.rl_screening = Utils.findRequiredViewAsType(source, R.id.rl_screening, "field 'rl_screening'", RelativeLayout.class);
    target.ll_team_title = Utils.findRequiredViewAsType(source, R.id.ll_team_title, "field 'll_team_title'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMGuestTeamActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views after unbinding.
    target.titlebar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.my_head = null;
    target.civ_menberUrl = null;
    target.iv_amguest_icon = null;
    target.tv_Name = null;
    target.pushdirect_num = null;
    target.pushbetween_num = null;
    target.rl_screening = null;
    target.ll_team_title = null;
    target.tv_date = null;
    target.tv_money = null;
  }
}
