/*
 * Connects the identity-entry screen's fields to their layout views and sends taps on the save
 * button to the activity's onClick. The two-argument constructor finds each required view in the
 * given root and assigns it to the activity. unbind reverses that: it nulls the fields and
 * detaches the listener, and it may run only once per binding.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindBankCardIdentityAvtivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that a second unbind call can be detected; it is null afterwards.
   */
  private BindBankCardIdentityAvtivity target;

  /**
   * Kept apart from target.saveBT so unbind can still remove the listener after it has cleared the
   * activity's field.
   */
  private View saveBTView;

  @UiThread
  public BindBankCardIdentityAvtivity_ViewBinding(BindBankCardIdentityAvtivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardIdentityAvtivity_ViewBinding(final BindBankCardIdentityAvtivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in the message, if the id is absent or the
    // view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_cardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'tv_cardholder'", TextView.class);
    target.et_cardidentity = Utils.findRequiredViewAsType(source, R.id.et_cardidentity, "field 'et_cardidentity'", EditText.class);
    target.et_cardmobile = Utils.findRequiredViewAsType(source, R.id.et_cardmobile, "field 'et_cardmobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveBT, "field 'saveBT' and method 'onClick'");
    target.saveBT = Utils.castView(view, R.id.saveBT, "field 'saveBT'", Button.class);
    saveBTView = view;
    // The debouncing listener lets a quick double tap reach onClick only once, so save is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardIdentityAvtivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_bankName = null;
    target.tv_cardholder = null;
    target.et_cardidentity = null;
    target.et_cardmobile = null;
    target.saveBT = null;

    saveBTView.setOnClickListener(null);
    saveBTView = null;
  }
}
