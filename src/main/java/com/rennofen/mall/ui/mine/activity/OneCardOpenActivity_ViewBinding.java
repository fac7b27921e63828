/*
 * Binds the activity's annotated view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one looks up each id under the
 * given root and assigns the view after a type check. unbind may succeed only once: it nulls every
 * bound field, and a second call throws.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OneCardOpenActivity_ViewBinding implements Unbinder {
  private OneCardOpenActivity target;

  @UiThread
  public OneCardOpenActivity_ViewBinding(OneCardOpenActivity target) {
    // The window must already hold the inflated layout, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardOpenActivity_ViewBinding(OneCardOpenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the string
    // names the field in that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_bangdingCard = Utils.findRequiredViewAsType(source, R.id.ll_bangdingCard, "field 'll_bangdingCard'", LinearLayout.class);
    target.ll_myCard = Utils.findRequiredViewAsType(source, R.id.ll_myCard, "field 'll_myCard'", LinearLayout.class);
    target.tv_myCard_num = Utils.findRequiredViewAsType(source, R.id.tv_myCard_num, "field 'tv_myCard_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of clearing the fields again.
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_bangdingCard = null;
    target.ll_myCard = null;
    target.tv_myCard_num = null;
  }
}
