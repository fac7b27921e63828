/*
 * Connects ShareGeneralFragment to its inflated layout. Each of the seven clickable views is
 * looked up, cast into the fragment's field, kept in a private field and given a debouncing
 * listener that forwards to the fragment's onClick. The title TextView is bound without a
 * listener. unbind reverses all of this exactly once: it clears the fragment's fields, detaches
 * every listener and drops the stored views.
 */
package com.rennofen.mall.share.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ShareGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to tell whether the bindings are already released.
   */
  private ShareGeneralFragment target;

  /**
   * Each kept view lets unbind remove the click listener it was given.
   */
  private View ivCloseView;

  private View llWeixinView;

  private View llQqView;

  private View llWeiboView;

  private View llWechatView;

  private View llQrcodeView;

  private View llUrlView;

  @UiThread
  public ShareGeneralFragment_ViewBinding(final ShareGeneralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string is what
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick. The fragment
    // then applies its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onClick'");
    target.ll_weixin = Utils.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'll_qq' and method 'onClick'");
    target.ll_qq = Utils.castView(view, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'll_weibo' and method 'onClick'");
    target.ll_weibo = Utils.castView(view, R.id.ll_weibo, "field 'll_weibo'", LinearLayout.class);
    llWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onClick'");
    target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'll_qrcode' and method 'onClick'");
    target.ll_qrcode = Utils.castView(view, R.id.ll_qrcode, "field 'll_qrcode'", LinearLayout.class);
    llQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_url, "field 'll_url' and method 'onClick'");
    target.ll_url = Utils.castView(view, R.id.ll_url, "field 'll_url'", LinearLayout.class);
    llUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is only displayed, so it gets no listener and no kept view, and unbind only nulls
    // the fragment field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGeneralFragment target = this.target;
    // A second call to unbind fails here instead of dereferencing views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ll_weixin = null;
    target.ll_qq = null;
    target.ll_weibo = null;
    target.ll_wechat = null;
    target.ll_qrcode = null;
    target.ll_url = null;
    target.tv_title = null;

    // Removing the listeners stops the views from holding the fragment through their anonymous
    // listeners after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWeiboView.setOnClickListener(null);
    llWeiboView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    llUrlView.setOnClickListener(null);
    llUrlView = null;
  }
}
