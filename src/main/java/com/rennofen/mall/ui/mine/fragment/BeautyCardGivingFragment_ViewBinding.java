/*
 * Finds each required view of the giving fragment's layout by id and stores it in the fragment's
 * fields. Four views get debouncing click listeners: close, submit, phone input and history input.
 * All four call the fragment's single onClick(View), which has to tell them apart by the view
 * passed in. The clicked views are also kept in fields of their own so that unbind can detach
 * their listeners. unbind nulls the target first, so a second call throws instead of clearing
 * twice.
 */
package com.rennofen.mall.ui.mine.fragment;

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
import com.rennofen.mall.weight.AmountView;

/**
 * Binds the views and click handlers of BeautyCardGivingFragment;
 * unbind clears them again and may run only once.
 */
public class BeautyCardGivingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BeautyCardGivingFragment target;

  private View viewIvClose;

  private View viewBtnSubmit;

  private View viewTvPhoneInput;

  private View viewTvHistoryInput;

  @UiThread
  public BeautyCardGivingFragment_ViewBinding(final BeautyCardGivingFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, then copied into that view's own field.
    View view;
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // A missing view makes the lookup throw, and this text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_blessing = Utils.findRequiredViewAsType(source, R.id.et_blessing, "field 'et_blessing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // The phone input and history input only get a listener; the fragment keeps no field for
    // either.
    view = Utils.findRequiredView(source, R.id.tv_phone_input, "method 'onClick'");
    viewTvPhoneInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_input, "method 'onClick'");
    viewTvHistoryInput = view;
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
    BeautyCardGivingFragment target = this.target;
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_num = null;
    target.amount = null;
    target.et_mobile = null;
    target.iv_close = null;
    target.et_blessing = null;
    target.btn_submit = null;
    target.iv_img = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvPhoneInput.setOnClickListener(null);
    viewTvPhoneInput = null;
    viewTvHistoryInput.setOnClickListener(null);
    viewTvHistoryInput = null;
  }
}
