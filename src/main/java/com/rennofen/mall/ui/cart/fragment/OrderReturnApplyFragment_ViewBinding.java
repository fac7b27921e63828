/*
 * Binds OrderReturnApplyFragment's two panels, two time texts and the continue and cancel buttons
 * from the inflated view. Clicks on either button go through debouncing listeners to the
 * fragment's single onClick, which tells them apart by view id. unbind clears the fragment's
 * fields and detaches both listeners.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class OrderReturnApplyFragment_ViewBinding implements Unbinder {
  private OrderReturnApplyFragment target;

  private View viewBtContinue;

  private View viewBtCancel;

  @UiThread
  public OrderReturnApplyFragment_ViewBinding(final OrderReturnApplyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type, so the layout
    // must supply all of these views.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_continue, "field 'btContinue' and method 'onClick'");
    target.btContinue = Utils.castView(view, R.id.bt_continue, "field 'btContinue'", Button.class);
    // The raw button views are kept because unbind must detach their listeners after the
    // fragment's fields are cleared.
    viewBtContinue = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on continue does not
    // start two return screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same local variable is reused for the second button; the first button is already saved
    // in viewBtContinue.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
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
    OrderReturnApplyFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.ll2 = null;
    target.btContinue = null;
    target.btCancel = null;

    // Both listeners are removed so the button views no longer reference the fragment.
    viewBtContinue.setOnClickListener(null);
    viewBtContinue = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
