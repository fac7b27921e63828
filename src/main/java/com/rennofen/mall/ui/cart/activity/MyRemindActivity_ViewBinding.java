/*
 * Connects MyRemindActivity's title bar and list fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type. unbind may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class MyRemindActivity_ViewBinding implements Unbinder {
  private MyRemindActivity target;

  @UiThread
  public MyRemindActivity_ViewBinding(MyRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRemindActivity_ViewBinding(MyRemindActivity target, View source) {
    this.target = target;
    
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", MyCommonTitleBar.class);
    target.mRcvRemind = Utils.findRequiredViewAsType(source, R.id.rcv_remind, "field 'mRcvRemind'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mTitleBar = null;
    target.mRcvRemind = null;
  }
}
