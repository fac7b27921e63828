/*
 * Assigns a PlayerGoodsFragment's tablayout, recyclerView and refreshLayout fields from required
 * views under the given root, and nulls them again in unbind. A missing id or a view of the wrong
 * class makes the constructor throw, and the message names the field. unbind can run only once,
 * because it clears its target and throws when that target is already null.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayerGoodsFragment_ViewBinding implements Unbinder {
  private PlayerGoodsFragment target;

  @UiThread
  public PlayerGoodsFragment_ViewBinding(PlayerGoodsFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
