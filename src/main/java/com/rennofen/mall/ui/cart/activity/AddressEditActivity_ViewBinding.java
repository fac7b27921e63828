/*
 * Connects AddressEditActivity to its layout. It looks up each view by id under a root view,
 * assigns it to the matching activity field, and routes the checkbox's change events and the
 * clicks on the submit button and region row to the activity's handlers. unbind undoes this by
 * nulling the fields and removing the listeners, and it works only once.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so a second unbind can detect that bindings are gone.
   */
  private AddressEditActivity target;

  /**
   * The views that received listeners are kept so unbind can detach those listeners.
   */
  private View llProvinceView;

  private View cbDefaultView;

  private View btSubmitView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    // A required view that cannot be found makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.flowlayoutLabel = Utils.findRequiredViewAsType(source, R.id.flowlayout_label, "field 'flowlayoutLabel'", TagFlowLayout.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    // The failure description names both the field and the handler this view serves.
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'onOnCheckedChanged'");
    target.cbDefault = Utils.castView(view, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    cbDefaultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onOnCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The debouncing listener ignores a click that comes right after another one it has accepted.
    // The activity then applies its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onClick'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    llProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'etIdnumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding its views after unbinding.
    target.titlebar = null;
    target.etRecipient = null;
    target.etPhone = null;
    target.tvProvince = null;
    target.tvStreet = null;
    target.etAddr = null;
    target.flowlayoutLabel = null;
    target.etTag = null;
    target.cbDefault = null;
    target.btSubmit = null;
    target.llProvince = null;
    target.etIdnumber = null;

    ((CompoundButton) cbDefaultView).setOnCheckedChangeListener(null);
    cbDefaultView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
  }
}
