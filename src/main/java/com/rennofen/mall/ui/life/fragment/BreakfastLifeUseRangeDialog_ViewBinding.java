/*
 * Binds BreakfastLifeUseRangeDialog's open area text by id. It attaches a debouncing click
 * listener to each of the buy now, close and no reminder views, and all three call the dialog's
 * single onClick, which tells them apart by view id. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind also clears the text field and throws if it has already
 * run.
 */
package com.rennofen.mall.ui.life.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BreakfastLifeUseRangeDialog_ViewBinding implements Unbinder {
  private BreakfastLifeUseRangeDialog target;

  private View closeView;

  private View noReminderView;

  private View buyNowView;

  @UiThread
  public BreakfastLifeUseRangeDialog_ViewBinding(final BreakfastLifeUseRangeDialog target,
      View source) {
    // The anonymous listeners call onClick on the captured final target, not through this field,
    // so unbind must detach them to stop clicks reaching the dialog.
    this.target = target;

    View view;
    target.tvOpenArea = Utils.findRequiredViewAsType(source, R.id.tv_open_area, "field 'tvOpenArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onClick'");
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_reminder, "method 'onClick'");
    noReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastLifeUseRangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenArea = null;

    // Removing each listener matters because nulling target alone would leave the captured dialog
    // reachable from these views.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    noReminderView.setOnClickListener(null);
    noReminderView = null;
  }
}
