/*
 * Binds the views of GrowgrassDetailsVideoActivity's layout into the activity's fields, wires
 * eight of them to its onClick, and undoes all of it in unbind. The two-argument constructor looks
 * up each required view in source and casts it to the field's type. It also keeps a private
 * reference to each clickable view so the listener can be removed later. Each listener is a
 * DebouncingOnClickListener whose doClick forwards to target.onClick, so the activity tells the
 * views apart by id. unbind works once; a second call throws because target has already been
 * cleared.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 视频长草详情
 */
public class GrowgrassDetailsVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private GrowgrassDetailsVideoActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; they stay set until
   * unbind.
   */
  private View memberUrlView;
  private View ivGzView;
  private View tvCommunityTextView;
  private View rlBuynowView;
  private View ivFabulousView;
  private View ivCommentView;
  private View ivShapeView;
  private View llBottomView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public GrowgrassDetailsVideoActivity_ViewBinding(GrowgrassDetailsVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView fail when an id is missing from source or the view has the wrong
   * type, and the quoted text names the field, and the click method where there is one, in that
   * failure's message.
   */
  @UiThread
  public GrowgrassDetailsVideoActivity_ViewBinding(final GrowgrassDetailsVideoActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    View view;
    // The view is found once and used three ways: cast into the field, kept for unbind, and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.memberUrl, "field 'memberUrl' and method 'onClick'");
    target.memberUrl = Utils.castView(view, R.id.memberUrl, "field 'memberUrl'", CircleImageView.class);
    memberUrlView = view;
    // The debouncing base class suppresses repeated clicks arriving in quick succession, so a
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gz, "field 'iv_gz' and method 'onClick'");
    target.iv_gz = Utils.castView(view, R.id.iv_gz, "field 'iv_gz'", ImageView.class);
    ivGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener are only looked up and cast, so unbind has nothing to undo
    // for them beyond clearing the field.
    target.tv_Fabulous = Utils.findRequiredViewAsType(source, R.id.tv_Fabulous, "field 'tv_Fabulous'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_communityText, "field 'tv_communityText' and method 'onClick'");
    target.tv_communityText = Utils.castView(view, R.id.tv_communityText, "field 'tv_communityText'", TextView.class);
    tvCommunityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
    target.tv_buynow = Utils.findRequiredViewAsType(source, R.id.tv_buynow, "field 'tv_buynow'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buynow, "field 'rl_buynow' and method 'onClick'");
    target.rl_buynow = Utils.castView(view, R.id.rl_buynow, "field 'rl_buynow'", RelativeLayout.class);
    rlBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Fabulous, "field 'iv_Fabulous' and method 'onClick'");
    target.iv_Fabulous = Utils.castView(view, R.id.iv_Fabulous, "field 'iv_Fabulous'", ImageView.class);
    ivFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onClick'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shape, "field 'iv_shape' and method 'onClick'");
    target.iv_shape = Utils.castView(view, R.id.iv_shape, "field 'iv_shape'", ImageView.class);
    ivShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onClick'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The video player is bound last and gets no listener here.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
  }

  /**
   * Clears the activity's fields first, then detaches each stored listener before dropping the
   * view reference, so no view keeps an anonymous listener that points back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GrowgrassDetailsVideoActivity target = this.target;
    // target is null only after an earlier unbind, so this turns a repeated call into an immediate
    // failure.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.memberUrl = null;
    target.iv_gz = null;
    target.tv_Fabulous = null;
    target.tv_comment = null;
    target.tv_shape = null;
    target.tv_communityText = null;
    target.iv_goods_img = null;
    target.tv_buynow = null;
    target.tv_goods_num = null;
    target.rl_buynow = null;
    target.iv_Fabulous = null;
    target.iv_comment = null;
    target.iv_shape = null;
    target.ll_bottom = null;
    target.videoplayer = null;

    memberUrlView.setOnClickListener(null);
    memberUrlView = null;
    ivGzView.setOnClickListener(null);
    ivGzView = null;
    tvCommunityTextView.setOnClickListener(null);
    tvCommunityTextView = null;
    rlBuynowView.setOnClickListener(null);
    rlBuynowView = null;
    ivFabulousView.setOnClickListener(null);
    ivFabulousView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivShapeView.setOnClickListener(null);
    ivShapeView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
