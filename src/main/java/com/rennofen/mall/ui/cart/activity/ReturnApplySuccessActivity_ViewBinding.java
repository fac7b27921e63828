/*
 * Binds ReturnApplySuccessActivity's title bar, its two text views and its watch button, and
 * routes the button's clicks through a debouncing listener to onClick. unbind clears the fields
 * and the button's listener, and it can run only once.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReturnApplySuccessActivity_ViewBinding implements Unbinder {
  private ReturnApplySuccessActivity target;

  private View viewWatch;

  @UiThread
  public ReturnApplySuccessActivity_ViewBinding(ReturnApplySuccessActivity target) {
    // Searches for every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnApplySuccessActivity_ViewBinding(final ReturnApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_watch, "field 'btWatch' and method 'onClick'");
    // The button is kept in viewWatch so that unbind can detach its listener.
    target.btWatch = Utils.castView(view, R.id.bt_watch, "field 'btWatch'", Button.class);
    viewWatch = view;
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
    ReturnApplySuccessActivity target = this.target;
    // Throws on a second call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvCreatetime = null;
    target.tvType = null;
    target.btWatch = null;

    viewWatch.setOnClickListener(null);
    viewWatch = null;
  }
}
