/*
 * Wires EStoreUpGoodsVerificationFragment's five view fields and its click handler to the layout
 * passed in as source. The constructor finds each view by id and hooks the close, get-code and
 * submit views to onWidgtClick through debouncing listeners. unbind clears the fields and detaches
 * those listeners, and it may be called only once.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreUpGoodsVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a second unbind finds null and throws IllegalStateException.
   */
  private EStoreUpGoodsVerificationFragment fragment;

  /**
   * Kept references to the three clickable views, so their listeners can be removed after the
   * fragment's fields are nulled.
   */
  private View ivCloseView;

  private View btGetcodeView;

  private View btSubmitView;

  @UiThread
  public EStoreUpGoodsVerificationFragment_ViewBinding(
      final EStoreUpGoodsVerificationFragment target, View source) {
    fragment = target;

    View view;
    // Each clickable view is fetched once, assigned to its field and given a listener forwarding
    // to onWidgtClick; a missing id throws with the description string in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    // tvMobile and etCode are only looked up and assigned; the fragment writes the mobile into one
    // and reads the code from the other.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onWidgtClick'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onWidgtClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreUpGoodsVerificationFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.ivClose = null;
    target.tvMobile = null;
    target.btGetcode = null;
    target.etCode = null;
    target.btSubmit = null;

    // Listener removal uses this class's references, because the fragment's fields were already
    // set to null above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
