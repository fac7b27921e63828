/*
 * Binds an EStoreMainDialogFragment's views from a source view. It looks up the begin text view
 * and the root layout, stores them in the target's fields, and sends taps on the begin view to the
 * target's onClick through a debouncing listener. unbind clears those fields and the listener, and
 * it works only once per binding.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreMainDialogFragment_ViewBinding implements Unbinder {
  private EStoreMainDialogFragment target;

  /**
   * Holds the begin view so that unbind can still remove its click listener after the target's
   * field has been set to null.
   */
  private View viewTvBegin;

  @UiThread
  public EStoreMainDialogFragment_ViewBinding(final EStoreMainDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onClick'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    viewTvBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreMainDialogFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBegin = null;
    target.rootLayout = null;

    viewTvBegin.setOnClickListener(null);
    viewTvBegin = null;
  }
}
