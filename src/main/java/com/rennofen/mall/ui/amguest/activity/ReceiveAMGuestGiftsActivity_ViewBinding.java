/*
 * Connects ReceiveAMGuestGiftsActivity's view fields and click handler to the inflated layout, and
 * undoes this in unbind. The constructor looks up each view by id under a root view, casts it to
 * the field's type and assigns it. The four clickable views also get a debouncing listener that
 * forwards to onViewClicked, and they are kept here so that unbind can remove those listeners.
 * unbind may run only once: a second call finds activity null and throws.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReceiveAMGuestGiftsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; cleared first in unbind so that a repeated call can be
   * detected.
   */
  private ReceiveAMGuestGiftsActivity activity;

  /**
   * Kept only so that unbind can detach the listener; the same holds for the next three fields.
   */
  private View llProvinceView;

  private View btSaveView;

  private View rlAddressView;

  private View btReceiveView;

  @UiThread
  public ReceiveAMGuestGiftsActivity_ViewBinding(ReceiveAMGuestGiftsActivity target) {
    // Uses the window's decor view as the search root, so every id in the content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAMGuestGiftsActivity_ViewBinding(final ReceiveAMGuestGiftsActivity target,
      View source) {
    this.activity = target;

    View view;
    // The description string goes into the exception raised when the id is missing or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // Found as a plain View first because it is both cast to a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    llProvinceView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.etIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'etIdnumber'", EditText.class);
    target.flowlayoutLabel = Utils.findRequiredViewAsType(source, R.id.flowlayout_label, "field 'flowlayoutLabel'", TagFlowLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_save_address, "field 'llSaveAddress'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivTo = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'ivTo'", ImageView.class);
    target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    // bt_receive has no field on the activity, so only its listener is set and kept.
    view = Utils.findRequiredView(source, R.id.bt_receive, "method 'onViewClicked'");
    btReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAMGuestGiftsActivity target = this.activity;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields releases the views, and the activity must not use them after this.
    target.titlebar = null;
    target.etRecipient = null;
    target.etPhone = null;
    target.tvProvince = null;
    target.llProvince = null;
    target.tvStreet = null;
    target.etAddr = null;
    target.etIdnumber = null;
    target.flowlayoutLabel = null;
    target.ivPic = null;
    target.tvGoodName = null;
    target.tvOriginalPrice = null;
    target.tvPayMoney = null;
    target.btSave = null;
    target.llSaveAddress = null;
    target.ivLocation = null;
    target.tvRecipient = null;
    target.tvMobile = null;
    target.tvType = null;
    target.ll = null;
    target.tvAdress = null;
    target.ivBottom = null;
    target.ivTo = null;
    target.tvPickup = null;
    target.rlAddress = null;
    target.tvSpec = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btReceiveView.setOnClickListener(null);
    btReceiveView = null;
  }
}
