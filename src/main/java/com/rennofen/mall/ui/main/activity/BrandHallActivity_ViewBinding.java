/*
 * Binds the brand hall activity's view fields to their layout views and clears them again. Each
 * field is looked up by its view id and checked against its type. unbind nulls every field and the
 * stored activity, so the views are no longer held and a second unbind fails.
 */
package com.rennofen.mall.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.IndexBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BrandHallActivity_ViewBinding implements Unbinder {
  private BrandHallActivity target;

  @UiThread
  public BrandHallActivity_ViewBinding(BrandHallActivity target) {
    // With no root given, the lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandHallActivity_ViewBinding(BrandHallActivity target, View source) {
    this.target = target;

    // The ButterKnife required lookup throws if the id is missing or the view has a different
    // type, and the quoted name appears in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandHallActivity target = this.target;
    // Clearing the target before the fields makes a repeat call throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.indexbar = null;
    target.tvToast = null;
    target.rlContent = null;
  }
}
