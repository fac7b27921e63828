/*
 * Connects a SettingActivity to its layout. It looks up the title bar, the my_setting frame and
 * the version label into the activity's fields. It then gives eleven setting rows a debouncing
 * listener that forwards each tap to the activity's onClick, and these ids match the @OnClick list
 * in SettingActivity. The row views are held here only so unbind can remove their listeners.
 * unbind clears the activity's fields and listeners and may be called only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity activity;

  private View informationView;
  private View deliveryAddressView;
  private View securitySettingsView;
  private View messageView;
  private View gradeView;
  private View shareView;
  private View aboutView;
  private View helpAndServiceView;
  private View loginOutView;
  private View currencyView;
  private View idcardManagerView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity activity) {
    // Searches the window's decor view, so the content view must already be set or every required
    // lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. my_setting must be a FrameLayout so the rating overlay can be added to it.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.my_setting = Utils.findRequiredViewAsType(source, R.id.my_setting, "field 'my_setting'", FrameLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The rows are only click targets, not fields, so only the View is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.informationLL, "method 'onClick'");
    informationView = view;
    // DebouncingOnClickListener drops taps that arrive before its reset runs on the main thread,
    // and taps that pass then also meet the aspect inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to SettingActivity.onClick, which switches on v.getId(), so each row is told
        // apart by its id, not by which listener fired.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryAddressLL, "method 'onClick'");
    deliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.securitySettingsLL, "method 'onClick'");
    securitySettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLL, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gradeLL, "method 'onClick'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLL, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLL, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpAndServiceLL, "method 'onClick'");
    helpAndServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginOutBT, "method 'onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currency, "method 'onClick'");
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_manager, "method 'onClick'");
    idcardManagerView = view;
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
    SettingActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind hits the check above and throws.
    this.activity = null;

    // Nulling the fields stops the activity from holding views after unbinding, so it must not use
    // them afterwards.
    activity.titlebar = null;
    activity.my_setting = null;
    activity.tv_version = null;

    // Each listener is detached before the reference is dropped, so the views no longer call back
    // into the activity.
    informationView.setOnClickListener(null);
    informationView = null;
    deliveryAddressView.setOnClickListener(null);
    deliveryAddressView = null;
    securitySettingsView.setOnClickListener(null);
    securitySettingsView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    helpAndServiceView.setOnClickListener(null);
    helpAndServiceView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    idcardManagerView.setOnClickListener(null);
    idcardManagerView = null;
  }
}
