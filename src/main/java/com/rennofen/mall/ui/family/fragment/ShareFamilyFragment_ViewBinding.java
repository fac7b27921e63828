/*
 * Butter Knife binding for ShareFamilyFragment. The constructor looks up each view by id in the
 * inflated source and assigns it to the matching fragment field. It attaches debouncing click
 * listeners to the five action views, and each listener forwards to the fragment's onClick. unbind
 * reverses all of this: it nulls the fragment's view fields, removes the listeners and clears the
 * target. It must run at most once per binding.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ShareFamilyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; setting it to null marks the binding as cleared.
   */
  private ShareFamilyFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, even after the
   * fragment's fields are nulled.
   */
  private View viewWeixin;

  private View viewWechat;

  private View viewQrcode;

  private View viewUrl;

  private View viewCancel;

  @UiThread
  public ShareFamilyFragment_ViewBinding(final ShareFamilyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted description is used
    // in that error's message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClick'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    // Keeps the raw view so its listener can be removed in unbind.
    viewWeixin = view;
    // The debouncing listener suppresses a second click that arrives before clicks are re-enabled
    // on the main thread, then calls the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onClick'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    viewQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_url, "field 'llUrl' and method 'onClick'");
    target.llUrl = Utils.castView(view, R.id.ll_url, "field 'llUrl'", LinearLayout.class);
    viewUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container is bound as a field only and gets no click listener.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFamilyFragment target = this.target;
    // A second unbind fails here rather than hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even though the field nulling follows.
    this.target = null;

    target.tvTitle = null;
    target.llWeixin = null;
    target.llWechat = null;
    target.llQrcode = null;
    target.llUrl = null;
    target.tvCancel = null;
    target.ll = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // already null.
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQrcode.setOnClickListener(null);
    viewQrcode = null;
    viewUrl.setOnClickListener(null);
    viewUrl = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
