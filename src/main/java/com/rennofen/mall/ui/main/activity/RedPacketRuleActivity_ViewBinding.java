/*
 * Looks up the activity's title bar, two time labels and session list by resource id, assigns them
 * to its package-visible fields, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType fails if a view is missing or has the
 * wrong type. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.rennofen.mall.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RedPacketRuleActivity_ViewBinding implements Unbinder {
  private RedPacketRuleActivity target;

  @UiThread
  public RedPacketRuleActivity_ViewBinding(RedPacketRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRuleActivity_ViewBinding(RedPacketRuleActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeRepeat = Utils.findRequiredViewAsType(source, R.id.tv_time_repeat, "field 'tvTimeRepeat'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above trips on any repeated call.
    this.target = null;

    target.titlebar = null;
    target.tvTime = null;
    target.tvTimeRepeat = null;
    target.rcv = null;
  }
}
