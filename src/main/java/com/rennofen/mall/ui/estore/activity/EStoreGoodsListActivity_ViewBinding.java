/*
 * Binds the title bar and pager fields of EStoreGoodsListActivity to their views by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Both
 * lookups are required, and each is named by its field for error messages.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class EStoreGoodsListActivity_ViewBinding implements Unbinder {
  private EStoreGoodsListActivity activity;

  @UiThread
  public EStoreGoodsListActivity_ViewBinding(EStoreGoodsListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EStoreGoodsListActivity_ViewBinding(EStoreGoodsListActivity activity, View source) {
    this.activity = activity;

    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    activity.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreGoodsListActivity activity = this.activity;
    // A second unbind throws, because the first one clears the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titlebar = null;
    activity.vp = null;
  }
}
