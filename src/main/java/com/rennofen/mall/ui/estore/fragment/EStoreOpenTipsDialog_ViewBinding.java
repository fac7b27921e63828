/*
 * Connects the open-tips dialog's begin and close images to its onWidgtClick handler, using
 * debouncing listeners so that a tap arriving right after another is dropped. The dialog has no
 * bound fields, so the two views are kept here only so that unbind can detach their listeners.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreOpenTipsDialog_ViewBinding implements Unbinder {
  private EStoreOpenTipsDialog target;

  private View viewIvBegin;

  private View viewIvClose;

  @UiThread
  public EStoreOpenTipsDialog_ViewBinding(final EStoreOpenTipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_begin; the description string names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_begin, "method 'onWidgtClick'");
    viewIvBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onWidgtClick'");
    viewIvClose = view;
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
    // unbind clears only this binding's own references, because the dialog has no view fields to
    // reset; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvBegin.setOnClickListener(null);
    viewIvBegin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
