/*
 * Binds the views of NewMyHomePageActivity's layout to the activity's fields and routes clicks on
 * thirteen of them to the activity's onClick. The constructor looks up each id under source and
 * throws if a view is missing or has the wrong type. Each clickable view is also kept in a field
 * of this class so that unbind can detach its listener. unbind works once: it clears the
 * activity's fields, removes the listeners and then rejects any further call.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there is what makes a second unbind throw.
   */
  private NewMyHomePageActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listeners it set.
   */
  private View viewCivMenberUrl;

  private View viewRlGz;

  private View viewRlYgz;

  private View viewTvGzNum;

  private View viewLlGzNum;

  private View viewTvFansNum;

  private View viewLlFansNum;

  private View viewTvBelikedNum;

  private View viewLlBelikedNum;

  private View viewTvCommentNum;

  private View viewLlCommentNum;

  private View viewTvNoticeNum;

  private View viewLlNoticeNum;

  @UiThread
  public NewMyHomePageActivity_ViewBinding(NewMyHomePageActivity target) {
    // Uses the window's decor view as the search root, so each id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyHomePageActivity_ViewBinding(final NewMyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.civ_menberUrl, "field 'civMenberUrl' and method 'onClick'");
    // castView checks that the found view is a CircleImageView and throws with the same
    // description if not.
    target.civMenberUrl = Utils.castView(view, R.id.civ_menberUrl, "field 'civMenberUrl'", CircleImageView.class);
    viewCivMenberUrl = view;
    // ButterKnife's DebouncingOnClickListener filters repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, so the activity has to tell them
        // apart by v's id.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivGz is bound as a TextView, so the view with this id must be a TextView or binding throws.
    target.ivGz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'ivGz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onClick'");
    target.rlGz = Utils.castView(view, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
    viewRlGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ygz, "field 'rlYgz' and method 'onClick'");
    target.rlYgz = Utils.castView(view, R.id.rl_ygz, "field 'rlYgz'", RelativeLayout.class);
    viewRlYgz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count text views and their LinearLayout rows each get their own listener and all forward
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_gz_num, "field 'tvGzNum' and method 'onClick'");
    target.tvGzNum = Utils.castView(view, R.id.tv_gz_num, "field 'tvGzNum'", TextView.class);
    viewTvGzNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gz_num, "field 'llGzNum' and method 'onClick'");
    target.llGzNum = Utils.castView(view, R.id.ll_gz_num, "field 'llGzNum'", LinearLayout.class);
    viewLlGzNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onClick'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    viewTvFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_num, "field 'llFansNum' and method 'onClick'");
    target.llFansNum = Utils.castView(view, R.id.ll_fans_num, "field 'llFansNum'", LinearLayout.class);
    viewLlFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beliked_num, "field 'tvBelikedNum' and method 'onClick'");
    target.tvBelikedNum = Utils.castView(view, R.id.tv_beliked_num, "field 'tvBelikedNum'", TextView.class);
    viewTvBelikedNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beliked_num, "field 'llBelikedNum' and method 'onClick'");
    target.llBelikedNum = Utils.castView(view, R.id.ll_beliked_num, "field 'llBelikedNum'", LinearLayout.class);
    viewLlBelikedNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onClick'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    viewTvCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_num, "field 'llCommentNum' and method 'onClick'");
    target.llCommentNum = Utils.castView(view, R.id.ll_comment_num, "field 'llCommentNum'", LinearLayout.class);
    viewLlCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice_num, "field 'tvNoticeNum' and method 'onClick'");
    target.tvNoticeNum = Utils.castView(view, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    viewTvNoticeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_num, "field 'llNoticeNum' and method 'onClick'");
    target.llNoticeNum = Utils.castView(view, R.id.ll_notice_num, "field 'llNoticeNum'", LinearLayout.class);
    viewLlNoticeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining eight views are bound without listeners.
    target.llMyteam = Utils.findRequiredViewAsType(source, R.id.ll_myteam, "field 'llMyteam'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.titlebarBg = Utils.findRequiredViewAsType(source, R.id.titlebar_bg, "field 'titlebarBg'", ImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // Binding stops at the first failing lookup, which leaves the fields after it unset.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyHomePageActivity target = this.target;
    // A second call throws here instead of failing with a NullPointerException on the already
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.civMenberUrl = null;
    target.tvName = null;
    target.ivGz = null;
    target.rlGz = null;
    target.rlYgz = null;
    target.tvGzNum = null;
    target.llGzNum = null;
    target.tvFansNum = null;
    target.llFansNum = null;
    target.tvBelikedNum = null;
    target.llBelikedNum = null;
    target.tvCommentNum = null;
    target.llCommentNum = null;
    target.tvNoticeNum = null;
    target.llNoticeNum = null;
    target.llMyteam = null;
    target.titlebar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.vp = null;
    target.titlebarBg = null;
    target.flowlayout = null;
    target.clMain = null;

    // Removing each listener also releases the listener's captured reference to the activity; the
    // view fields are nulled afterwards so they cannot be reused.
    viewCivMenberUrl.setOnClickListener(null);
    viewCivMenberUrl = null;
    viewRlGz.setOnClickListener(null);
    viewRlGz = null;
    viewRlYgz.setOnClickListener(null);
    viewRlYgz = null;
    viewTvGzNum.setOnClickListener(null);
    viewTvGzNum = null;
    viewLlGzNum.setOnClickListener(null);
    viewLlGzNum = null;
    viewTvFansNum.setOnClickListener(null);
    viewTvFansNum = null;
    viewLlFansNum.setOnClickListener(null);
    viewLlFansNum = null;
    viewTvBelikedNum.setOnClickListener(null);
    viewTvBelikedNum = null;
    viewLlBelikedNum.setOnClickListener(null);
    viewLlBelikedNum = null;
    viewTvCommentNum.setOnClickListener(null);
    viewTvCommentNum = null;
    viewLlCommentNum.setOnClickListener(null);
    viewLlCommentNum = null;
    viewTvNoticeNum.setOnClickListener(null);
    viewTvNoticeNum = null;
    viewLlNoticeNum.setOnClickListener(null);
    // All thirteen clickable views are detached, matching the thirteen set in the constructor.
    viewLlNoticeNum = null;
  }
}
