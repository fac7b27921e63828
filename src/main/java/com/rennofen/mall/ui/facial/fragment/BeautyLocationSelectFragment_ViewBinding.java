/*
 * Fills the tab layout and list fields of a BeautyLocationSelectFragment from its inflated dialog
 * layout, and clears them again in unbind.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;

public class BeautyLocationSelectFragment_ViewBinding implements Unbinder {
  private BeautyLocationSelectFragment target;

  @UiThread
  public BeautyLocationSelectFragment_ViewBinding(BeautyLocationSelectFragment target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is absent from the layout or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyLocationSelectFragment target = this.target;
    // unbind works once: target is nulled before the fields are cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
  }
}
