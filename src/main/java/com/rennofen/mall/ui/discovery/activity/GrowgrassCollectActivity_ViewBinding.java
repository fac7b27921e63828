/*
 * Connects GrowgrassCollectActivity to its layout with ButterKnife. The constructor finds the
 * title bar, the RecyclerView and the refresh layout by id and stores them in the activity's
 * fields. unbind clears those fields and may run only once per binding.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GrowgrassCollectActivity_ViewBinding implements Unbinder {
  private GrowgrassCollectActivity target;

  @UiThread
  public GrowgrassCollectActivity_ViewBinding(GrowgrassCollectActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowgrassCollectActivity_ViewBinding(GrowgrassCollectActivity target, View source) {
    this.target = target;

    // A view that is missing or has another type makes the lookup throw, naming the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowgrassCollectActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after unbind.
    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
