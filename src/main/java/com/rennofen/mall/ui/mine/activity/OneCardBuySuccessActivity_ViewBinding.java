/*
 * Finds the title bar, message text and button in OneCardBuySuccessActivity's view tree and
 * assigns them to its fields. Each lookup throws if the id is missing or the view has the wrong
 * type. unbind clears the fields and rejects a second call.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OneCardBuySuccessActivity_ViewBinding implements Unbinder {
  private OneCardBuySuccessActivity target;

  @UiThread
  public OneCardBuySuccessActivity_ViewBinding(OneCardBuySuccessActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardBuySuccessActivity_ViewBinding(OneCardBuySuccessActivity target, View source) {
    this.target = target;

    // A failed lookup throws, leaving the fields after it unset.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.open_success_msg = Utils.findRequiredViewAsType(source, R.id.open_success_msg, "field 'open_success_msg'", TextView.class);
    target.go_buy = Utils.findRequiredViewAsType(source, R.id.go_buy, "field 'go_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardBuySuccessActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.titlebar = null;
    target.open_success_msg = null;
    target.go_buy = null;
  }
}
