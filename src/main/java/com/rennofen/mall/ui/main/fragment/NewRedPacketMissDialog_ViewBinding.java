/*
 * Butter Knife binding for NewRedPacketMissDialog: it finds tv_timer for the tvTimer field and
 * sends debounced clicks on tv_finsh to onViewClick.
 */
package com.rennofen.mall.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class NewRedPacketMissDialog_ViewBinding implements Unbinder {
  private NewRedPacketMissDialog target;

  private View viewTvFinsh;

  @UiThread
  public NewRedPacketMissDialog_ViewBinding(final NewRedPacketMissDialog target, View source) {
    this.target = target;

    View view;
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finsh, "method 'onViewClick'");
    // Kept only so unbind can remove the listener.
    viewTvFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRedPacketMissDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.tvTimer = null;

    // The anonymous listener captures the dialog, so it is detached to release that reference.
    viewTvFinsh.setOnClickListener(null);
    viewTvFinsh = null;
  }
}
