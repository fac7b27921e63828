/*
 * Routes clicks on the dialog's shot, album and cancel views to the fragment's onClick. Each
 * view's listener ignores rapid repeat taps. Each view is kept so unbind can detach its listener.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class PicSelectFragment_ViewBinding implements Unbinder {
  private PicSelectFragment target;

  /**
   * Held so unbind can clear the listeners it set; the fragment itself keeps no view fields.
   */
  private View shotView;
  private View albumView;
  private View cancelView;

  @UiThread
  public PicSelectFragment_ViewBinding(final PicSelectFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so the constructor throws if any of the three ids is missing. All three
    // views send the same onClick, which branches on the view id.
    shotView = Utils.findRequiredView(source, R.id.iv_shot, "method 'onClick'");
    shotView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    cancelView = view;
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
    // Clears target first, so a second call throws. It then removes each listener so a late tap
    // can no longer reach the released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    shotView.setOnClickListener(null);
    shotView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
