/*
 * Binds PasswordSettingStepThreeActivity's title bar and its two password fields into the
 * activity's fields. Debounced taps on the reset button are sent to the activity's onClick. The
 * activity has no field for that button, so this binding holds the only reference, which unbind
 * uses to detach the listener.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views and click handlers of PasswordSettingStepThreeActivity;
 * unbind clears them again and may run only once.
 */
public class PasswordSettingStepThreeActivity_ViewBinding implements Unbinder {
  private PasswordSettingStepThreeActivity target;

  /**
   * The reset button's only reference, needed by unbind to remove its listener.
   */
  private View viewResetPswBT;

  @UiThread
  public PasswordSettingStepThreeActivity_ViewBinding(PasswordSettingStepThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingStepThreeActivity_ViewBinding(final PasswordSettingStepThreeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_two = Utils.findRequiredViewAsType(source, R.id.et_password_two, "field 'et_password_two'", EditText.class);
    // The description names only the method because this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.resetPswBT, "method 'onClick'");
    viewResetPswBT = view;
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
    PasswordSettingStepThreeActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.et_password = null;
    target.et_password_two = null;

    // Cleared last, after the fields, through the saved reference.
    viewResetPswBT.setOnClickListener(null);
    viewResetPswBT = null;
  }
}
