/*
 * Attaches the validate-code screen's views to the activity and sends taps on the get-code and
 * save buttons to its single onClick. Each button's view is stored in its own field so unbind can
 * detach its listener after the activity's fields are cleared. unbind may run only once.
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

public class BindBankCardValidateCodeActivity_ViewBinding implements Unbinder {
  private BindBankCardValidateCodeActivity target;

  /**
   * Kept apart from target.getCodeBt so the listener can still be removed after that field is
   * nulled.
   */
  private View getCodeView;

  private View saveView;

  @UiThread
  public BindBankCardValidateCodeActivity_ViewBinding(BindBankCardValidateCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardValidateCodeActivity_ViewBinding(final BindBankCardValidateCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if the id is missing or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
    // The message names both the field and the click method because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.getCodeBt, "field 'getCodeBt' and method 'onClick'");
    target.getCodeBt = Utils.castView(view, R.id.getCodeBt, "field 'getCodeBt'", Button.class);
    getCodeView = view;
    // The debouncing listener keeps a quick double tap from requesting a code twice; the save
    // button below gets the same handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBT, "field 'saveBT' and method 'onClick'");
    target.saveBT = Utils.castView(view, R.id.saveBT, "field 'saveBT'", Button.class);
    saveView = view;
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
    BindBankCardValidateCodeActivity target = this.target;
    // Fails on a second unbind instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_mobile = null;
    target.et_sms = null;
    target.getCodeBt = null;
    target.saveBT = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
