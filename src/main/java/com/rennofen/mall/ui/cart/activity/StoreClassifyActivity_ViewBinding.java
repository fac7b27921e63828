/*
 * Binds StoreClassifyActivity's six view fields from a root view and sends taps on tv_all to
 * onWidgtClick through a debouncing listener. unbind clears the fields and that listener, and it
 * may run only once.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreClassifyActivity_ViewBinding implements Unbinder {
  private StoreClassifyActivity target;

  /**
   * Held so unbind can detach the click listener from tv_all.
   */
  private View viewTvAll;

  @UiThread
  public StoreClassifyActivity_ViewBinding(StoreClassifyActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClassifyActivity_ViewBinding(final StoreClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.etSearchKeywords = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'etSearchKeywords'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // tv_all is the only view with a click binding here; it is found once and cast to TextView, so
    // the listener goes on the same instance as the field.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onWidgtClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassifyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.ivIcon = null;
    target.etSearchKeywords = null;
    target.ivDel = null;
    target.tvAll = null;

    // Removing the listener means tv_all no longer refers back to the activity through it.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
  }
}
