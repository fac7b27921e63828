/*
 * Looks up the activity's five view fields by id in a root view and assigns them, failing at once
 * when a view is missing or of the wrong type. By default the root is the window's decor view.
 * unbind clears the same fields and may run only once per binding.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BreakfastLifeSelectStoreActivity_ViewBinding implements Unbinder {
  private BreakfastLifeSelectStoreActivity target;

  @UiThread
  public BreakfastLifeSelectStoreActivity_ViewBinding(BreakfastLifeSelectStoreActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakfastLifeSelectStoreActivity_ViewBinding(BreakfastLifeSelectStoreActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rdCity = Utils.findRequiredViewAsType(source, R.id.rd_city, "field 'rdCity'", RadioButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastLifeSelectStoreActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEditSearch = null;
    target.recyclerView = null;
    target.rdCity = null;
    target.tabLayout = null;
  }
}
