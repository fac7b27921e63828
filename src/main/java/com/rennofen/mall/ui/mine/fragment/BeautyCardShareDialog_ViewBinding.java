/*
 * Connects a BeautyCardShareDialog to its layout. It assigns the dialog's five view fields and
 * routes five buttons' clicks to onWidgtClick through debouncing listeners; unbind undoes both.
 * The button views are kept in fields only so unbind can detach their listeners. Every lookup is
 * required, so the layout must contain all ten ids with the expected types.
 */
package com.rennofen.mall.ui.mine.fragment;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class BeautyCardShareDialog_ViewBinding implements Unbinder {
  private BeautyCardShareDialog target;

  private View viewSavePic;

  private View viewClose;

  private View viewWxShare;

  private View viewWxPyq;

  private View viewQqShare;

  @UiThread
  public BeautyCardShareDialog_ViewBinding(BeautyCardShareDialog target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // One local is reused for each button, and its value is copied into the matching field before
    // the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_savepic, "method 'onWidgtClick'");
    viewSavePic = view;
    // Clicks pass Butter Knife's debouncing listener first, and onWidgtClick then applies its own
    // ClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onWidgtClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxshare, "method 'onWidgtClick'");
    viewWxShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxpyq, "method 'onWidgtClick'");
    viewWxPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqshare, "method 'onWidgtClick'");
    viewQqShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCardShareDialog target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.civ_head = null;
    target.iv_qrcode = null;
    target.iv_bg = null;
    target.tv_name = null;

    // Each listener is cleared before its view reference is dropped, so the buttons stop holding
    // anonymous listeners that reference the dialog.
    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWxShare.setOnClickListener(null);
    viewWxShare = null;
    viewWxPyq.setOnClickListener(null);
    viewWxPyq = null;
    viewQqShare.setOnClickListener(null);
    viewQqShare = null;
  }
}
