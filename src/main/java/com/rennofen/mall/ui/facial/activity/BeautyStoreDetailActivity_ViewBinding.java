/*
 * Attaches BeautyStoreDetailActivity's title bar, list, refresh layout and receive button from a
 * root view, and sends button taps to the activity's onClick through a debouncing listener. unbind
 * nulls those fields and removes the button listener, and it may be called once only.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 店铺详情
 */
public class BeautyStoreDetailActivity_ViewBinding implements Unbinder {
  private BeautyStoreDetailActivity target;
  /**
   * Saved so that unbind can still remove the listener after target.btReceiveNow has been set to
   * null.
   */
  private View btReceiveNowView;

  @UiThread
  public BeautyStoreDetailActivity_ViewBinding(BeautyStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyStoreDetailActivity_ViewBinding(BeautyStoreDetailActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // One required lookup serves both the field and the click binding; a missing id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.bt_receive_now, "field 'btReceiveNow' and method 'onClick'");
    target.btReceiveNow = Utils.castView(view, R.id.bt_receive_now, "field 'btReceiveNow'", Button.class);
    btReceiveNowView = view;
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
    BeautyStoreDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btReceiveNow = null;

    // Removing the listener drops the view's hold on the activity, which the anonymous listener
    // captured.
    btReceiveNowView.setOnClickListener(null);
    btReceiveNowView = null;
  }
}
