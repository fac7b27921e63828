/*
 * Binds an after-sales detail screen to its layout in the ButterKnife manner: the constructor
 * finds each required view by id, casts it to the field's type and stores it on the target. Ten
 * views also get a debouncing click listener that forwards to the target's onClick, and each of
 * them is kept in a field here. unbind reverses the work once, clearing the target's fields and
 * detaching those listeners.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AfterSalesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks a binding that has already been cleared.
   */
  private AfterSalesDetailsActivity target;

  /**
   * The clickable views are held here as well, so unbind can still remove their listeners after
   * the target's fields are null.
   */
  private View btAftersalesAgainView;
  private View btAftersalesCancelView;
  private View btAftersalesCloseView;
  private View btAftersalesUpdateView;
  private View btCopyView;
  private View btInterventionView;
  private View btReturnsGoodsView;
  private View llCallPhoneView;
  private View llConnectServiceView;
  private View tvTalkHistoryView;

  @UiThread
  public AfterSalesDetailsActivity_ViewBinding(AfterSalesDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesDetailsActivity_ViewBinding(final AfterSalesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used for the clickable views because the plain view is needed both for
    // the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.bt_aftersales_again, "field 'btAftersalesAgain' and method 'onClick'");
    // castView checks the view against the given class and throws if its type does not match.
    target.btAftersalesAgain = Utils.castView(view, R.id.bt_aftersales_again, "field 'btAftersalesAgain'", Button.class);
    btAftersalesAgainView = view;
    // The debouncing listener ignores a repeat click until the first has been handled, so a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same onClick with the clicked view, so the target must tell the
        // buttons apart by that view.
        target.onClick(v);
      }
    });
    // Same pattern as above: look up, cast, keep the view for unbind, then attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_aftersales_cancel, "field 'btAftersalesCancel' and method 'onClick'");
    target.btAftersalesCancel = Utils.castView(view, R.id.bt_aftersales_cancel, "field 'btAftersalesCancel'", Button.class);
    btAftersalesCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_aftersales_close, "field 'btAftersalesClose' and method 'onClick'");
    target.btAftersalesClose = Utils.castView(view, R.id.bt_aftersales_close, "field 'btAftersalesClose'", Button.class);
    btAftersalesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_aftersales_update, "field 'btAftersalesUpdate' and method 'onClick'");
    target.btAftersalesUpdate = Utils.castView(view, R.id.bt_aftersales_update, "field 'btAftersalesUpdate'", Button.class);
    btAftersalesUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The copy button follows the same path and goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern; every button here forwards to the target's single onClick.
    view = Utils.findRequiredView(source, R.id.bt_intervention, "field 'btIntervention' and method 'onClick'");
    target.btIntervention = Utils.castView(view, R.id.bt_intervention, "field 'btIntervention'", Button.class);
    btInterventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_returns_goods, "field 'btReturnsGoods' and method 'onClick'");
    target.btReturnsGoods = Utils.castView(view, R.id.bt_returns_goods, "field 'btReturnsGoods'", Button.class);
    btReturnsGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no handler are found and cast in one call, and no view is kept for them.
    target.ivTo = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'ivTo'", ImageView.class);
    target.llApplySuccess = Utils.findRequiredViewAsType(source, R.id.ll_apply_success, "field 'llApplySuccess'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Layouts can take clicks too; this one and the next share the same forwarding as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onClick'");
    target.llCallPhone = Utils.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect_service, "field 'llConnectService' and method 'onClick'");
    target.llConnectService = Utils.castView(view, R.id.ll_connect_service, "field 'llConnectService'", LinearLayout.class);
    llConnectServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups again: the target gets the field, and the binding keeps nothing.
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.llSalesAgree = Utils.findRequiredViewAsType(source, R.id.ll_sales_agree, "field 'llSalesAgree'", LinearLayout.class);
    target.llSalesReceive = Utils.findRequiredViewAsType(source, R.id.ll_sales_receive, "field 'llSalesReceive'", LinearLayout.class);
    target.llSalesRefuse = Utils.findRequiredViewAsType(source, R.id.ll_sales_refuse, "field 'llSalesRefuse'", LinearLayout.class);
    // Wrong types here, e.g. a list id bound to a layout of another kind, fail at bind time and
    // not at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvAftersalesInfo = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_info, "field 'tvAftersalesInfo'", TextView.class);
    target.tvAftersalesMoney = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_money, "field 'tvAftersalesMoney'", TextView.class);
    target.tvAftersalesNo = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_no, "field 'tvAftersalesNo'", TextView.class);
    target.tvAftersalesReason = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_reason, "field 'tvAftersalesReason'", TextView.class);
    target.tvAftersalesTime = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_time, "field 'tvAftersalesTime'", TextView.class);
    target.tvApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'tvApplyState'", TextView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvSalesAddress = Utils.findRequiredViewAsType(source, R.id.tv_sales_address, "field 'tvSalesAddress'", TextView.class);
    target.tvSalesUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_sales_userinfo, "field 'tvSalesUserinfo'", TextView.class);
    // The last clickable view, a text view, is wired the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_talk_history, "field 'tvTalkHistory' and method 'onClick'");
    target.tvTalkHistory = Utils.castView(view, R.id.tv_talk_history, "field 'tvTalkHistory'", TextView.class);
    tvTalkHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final lookup; the constructor ends once every required view is found, so a missing id
    // stops the whole bind.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * Meant to run once when the screen's views are torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    AfterSalesDetailsActivity target = this.target;
    // A second call finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Nulling every field lets the activity drop its view references.
    target.btAftersalesAgain = null;
    target.btAftersalesCancel = null;
    target.btAftersalesClose = null;
    target.btAftersalesUpdate = null;
    target.btCopy = null;
    target.btIntervention = null;
    target.btReturnsGoods = null;
    target.ivTo = null;
    target.llApplySuccess = null;
    target.llBottom = null;
    target.llCallPhone = null;
    target.llConnectService = null;
    target.llLogistics = null;
    target.llReturn = null;
    target.llSalesAgree = null;
    target.llSalesReceive = null;
    target.llSalesRefuse = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.titlebar = null;
    target.tvAftersalesInfo = null;
    target.tvAftersalesMoney = null;
    target.tvAftersalesNo = null;
    target.tvAftersalesReason = null;
    target.tvAftersalesTime = null;
    target.tvApplyState = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.tvPayState = null;
    target.tvRefuseReason = null;
    target.tvSalesAddress = null;
    target.tvSalesUserinfo = null;
    target.tvTalkHistory = null;
    target.tvTime = null;

    // Each listener holds the target, so it is removed from its view before the view field here is
    // cleared.
    btAftersalesAgainView.setOnClickListener(null);
    btAftersalesAgainView = null;
    btAftersalesCancelView.setOnClickListener(null);
    btAftersalesCancelView = null;
    btAftersalesCloseView.setOnClickListener(null);
    btAftersalesCloseView = null;
    btAftersalesUpdateView.setOnClickListener(null);
    btAftersalesUpdateView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    btInterventionView.setOnClickListener(null);
    btInterventionView = null;
    btReturnsGoodsView.setOnClickListener(null);
    btReturnsGoodsView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    llConnectServiceView.setOnClickListener(null);
    llConnectServiceView = null;
    tvTalkHistoryView.setOnClickListener(null);
    tvTalkHistoryView = null;
  }
}
