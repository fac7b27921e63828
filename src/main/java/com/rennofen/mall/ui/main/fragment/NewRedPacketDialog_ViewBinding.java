/*
 * Butter Knife binding for NewRedPacketDialog. The constructor looks up each required view in
 * source, assigns the dialog's fields, and sends clicks on the close button, submit button and
 * rule text to onViewClick through debouncing listeners. unbind clears the fields and detaches
 * those listeners.
 */
package com.rennofen.mall.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class NewRedPacketDialog_ViewBinding implements Unbinder {
  private NewRedPacketDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewBtSubmit;

  private View viewIvClose;

  private View viewTvRule;

  @UiThread
  public NewRedPacketDialog_ViewBinding(final NewRedPacketDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so every
    // bound id must exist in dialog_new_red_packet.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted on the main
    // thread, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.flAnimation = Utils.findRequiredViewAsType(source, R.id.fl_animation, "field 'flAnimation'", FrameLayout.class);
    // tv_rule has no field; only its listener is bound and tracked.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClick'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // the fields again.
    this.target = null;

    target.ivBg = null;
    target.ivClose = null;
    target.btSubmit = null;
    target.tvTime = null;
    target.flAnimation = null;

    // Each anonymous listener captures target, so removing them drops those references to the
    // dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
