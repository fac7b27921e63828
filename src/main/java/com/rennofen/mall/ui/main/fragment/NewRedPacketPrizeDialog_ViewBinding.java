/*
 * Butter Knife binding for NewRedPacketPrizeDialog. The constructor finds each required view in
 * source and fails if one is missing or of the wrong type. It fills the dialog's three image
 * fields and six text fields, and sends clicks on five views to onViewClick through debouncing
 * listeners. unbind must run once: it clears the dialog's fields and the listeners, and a second
 * call throws.
 */
package com.rennofen.mall.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class NewRedPacketPrizeDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses it to detect a second call.
   */
  private NewRedPacketPrizeDialog target;

  /**
   * The clicked views are kept so unbind can remove their listeners. Close and rule have no dialog
   * field, so these are their only references.
   */
  private View ivSelectView;
  private View ivUseView;
  private View ivExchangeView;
  private View ivCloseView;
  private View tvRuleView;

  @UiThread
  public NewRedPacketPrizeDialog_ViewBinding(final NewRedPacketPrizeDialog target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_use, "field 'ivUser' and method 'onViewClick'");
    target.ivUser = Utils.castView(view, R.id.iv_use, "field 'ivUser'", ImageView.class);
    ivUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onViewClick'");
    target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    ivExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These six are bound for display only and get no listener.
    target.tvMoery = Utils.findRequiredViewAsType(source, R.id.tv_moery, "field 'tvMoery'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralTip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tvIntegralTip'", TextView.class);
    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
    target.tvPrizeSize = Utils.findRequiredViewAsType(source, R.id.tv_prize_size, "field 'tvPrizeSize'", TextView.class);
    target.tvPrizeTip = Utils.findRequiredViewAsType(source, R.id.tv_prize_tip, "field 'tvPrizeTip'", TextView.class);
    // Click only: the dialog has no field for this view or for the rule view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRedPacketPrizeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.ivSelect = null;
    target.ivUser = null;
    target.ivExchange = null;
    target.tvMoery = null;
    target.tvIntegral = null;
    target.tvIntegralTip = null;
    target.tvPrizeName = null;
    target.tvPrizeSize = null;
    target.tvPrizeTip = null;

    // Removing the listeners drops the anonymous listeners, which hold the dialog.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivUseView.setOnClickListener(null);
    ivUseView = null;
    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
