/*
 * Connects a screen's layout to fields and click handling on OrderPayLifeActivity through Butter
 * Knife. The constructor finds each view by resource id under a root view and stores it in the
 * matching activity field. For fourteen of those views it also installs a debouncing click
 * listener that passes the clicked view to the activity's onCheckedChanged. This object keeps the
 * activity and the fourteen clickable views. unbind() later nulls every activity field, detaches
 * those listeners and drops the kept references, so it has to run exactly once, after the
 * constructor has finished.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Implements Butter Knife's Unbinder, so a caller holding this object only as an Unbinder can
 * still release every binding through unbind().
 */
public class OrderPayLifeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It stays non-null from construction until unbind(),
     * which sets it to null and uses that null to detect a second call.
     */
    private OrderPayLifeActivity target;

    // Views carrying a click listener, kept so unbind() can clear them
    private View viewBtPay;
    private View viewCbMyt;
    private View viewLlMyt;
    private View viewLlCardPay;
    private View viewLlRechargeCard;
    private View viewCbCard;
    private View viewLlCardInfo;
    private View viewCbBalance;
    private View viewLlBalance;
    private View viewCbWechat;
    private View viewLlWechat;
    private View viewCbAlipay;
    private View viewLlAlipay;
    private View viewCbUnionpay;

    @UiThread
    public OrderPayLifeActivity_ViewBinding(OrderPayLifeActivity target) {
        // Uses the window's decor view as the search root, so each id below is searched for in the
        // whole activity hierarchy. The content view has to be set already, or the first required
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: Butter Knife throws IllegalStateException, naming the field,
     * when an id is missing under source. castView throws when the view is not of the stated
     * class. A layout change that drops or retypes any of these ids therefore fails at bind time
     * instead of leaving a null field.
     */
    @UiThread
    public OrderPayLifeActivity_ViewBinding(final OrderPayLifeActivity target, View source) {
        this.target = target;

        // A reused holder that carries each clickable view through its lookup, the cast into the
        // activity field, the copy into this object's field and the listener registration.
        View view;
        // The activity fields are assigned directly, so they cannot be private, and this class has
        // to share the activity's package.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvIntegarlCount = Utils.findRequiredViewAsType(source, R.id.tv_integarl_count, "field 'tvIntegarlCount'", TextView.class);
        target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
        // The description names both the field and the method, so an error about a missing id
        // points to both uses of the view.
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onCheckedChanged'");
        target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
        // Kept apart from target.btPay because unbind() nulls the activity field before it
        // detaches the listener, and it needs this reference to do so.
        viewBtPay = view;
        // After one click is delivered, Butter Knife's debouncing listeners drop further clicks
        // until a re-enable posted to the main thread runs. A fast double tap on the pay button
        // therefore reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners call this same method with the clicked view. The activity
                // can tell the pay button, checkboxes and rows apart only through that view, for
                // example by its id.
                target.onCheckedChanged(v);
            }
        });
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvIntegarlPayable = Utils.findRequiredViewAsType(source, R.id.tv_integarl_payable, "field 'tvIntegarlPayable'", TextView.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
        target.ivMyt = Utils.findRequiredViewAsType(source, R.id.iv_myt, "field 'ivMyt'", ImageView.class);
        target.tvMytPay = Utils.findRequiredViewAsType(source, R.id.tv_myt_pay, "field 'tvMytPay'", TextView.class);
        target.tvMytTj = Utils.findRequiredViewAsType(source, R.id.tv_myt_tj, "field 'tvMytTj'", TextView.class);
        target.tvMytYhInfo = Utils.findRequiredViewAsType(source, R.id.tv_myt_yh_info, "field 'tvMytYhInfo'", TextView.class);
        target.tvMyt = Utils.findRequiredViewAsType(source, R.id.tv_myt, "field 'tvMyt'", TextView.class);
        // For a CheckBox the platform toggles the checked state before click listeners run. When
        // onCheckedChanged receives cbMyt, isChecked() already shows the new state. A click on a
        // LinearLayout row such as llMyt changes no state.
        view = Utils.findRequiredView(source, R.id.cb_myt, "field 'cbMyt' and method 'onCheckedChanged'");
        target.cbMyt = Utils.castView(view, R.id.cb_myt, "field 'cbMyt'", CheckBox.class);
        viewCbMyt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        // The checkbox and its row both forward clicks, so a tap on either one reaches
        // onCheckedChanged, each with its own view and id.
        view = Utils.findRequiredView(source, R.id.ll_myt, "field 'llMyt' and method 'onCheckedChanged'");
        target.llMyt = Utils.castView(view, R.id.ll_myt, "field 'llMyt'", LinearLayout.class);
        viewLlMyt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        // These views are only stored and get no listener, so no kept reference exists for them
        // and unbind() just nulls the activity fields.
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.tvCardPay = Utils.findRequiredViewAsType(source, R.id.tv_card_pay, "field 'tvCardPay'", TextView.class);
        target.tvCardTj = Utils.findRequiredViewAsType(source, R.id.tv_card_tj, "field 'tvCardTj'", TextView.class);
        target.tvCardYh = Utils.findRequiredViewAsType(source, R.id.tv_card_yh, "field 'tvCardYh'", TextView.class);
        // Four views in this group forward clicks separately: llCardPay, llRechargeCard, cbCard
        // and llCardInfo. llCard and llCardAll are only stored.
        view = Utils.findRequiredView(source, R.id.ll_card_pay, "field 'llCardPay' and method 'onCheckedChanged'");
        target.llCardPay = Utils.castView(view, R.id.ll_card_pay, "field 'llCardPay'", LinearLayout.class);
        viewLlCardPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge_card, "field 'llRechargeCard' and method 'onCheckedChanged'");
        target.llRechargeCard = Utils.castView(view, R.id.ll_recharge_card, "field 'llRechargeCard'", LinearLayout.class);
        viewLlRechargeCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_card, "field 'cbCard' and method 'onCheckedChanged'");
        target.cbCard = Utils.castView(view, R.id.cb_card, "field 'cbCard'", CheckBox.class);
        viewCbCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.tvCardPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_info, "field 'tvCardPayInfo'", TextView.class);
        target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
        target.tvCardYhInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_yh_info, "field 'tvCardYhInfo'", TextView.class);
        target.tvCardDiscount = Utils.findRequiredViewAsType(source, R.id.tv_card_discount, "field 'tvCardDiscount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo' and method 'onCheckedChanged'");
        target.llCardInfo = Utils.castView(view, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
        viewLlCardInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        target.llCardAll = Utils.findRequiredViewAsType(source, R.id.ll_card_all, "field 'llCardAll'", LinearLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.llRechargeBalance = Utils.findRequiredViewAsType(source, R.id.ll_recharge_balance, "field 'llRechargeBalance'", LinearLayout.class);
        // The balance checkbox and its row follow the same checkbox-plus-row pattern as the other
        // options.
        view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onCheckedChanged'");
        target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
        viewCbBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onCheckedChanged'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        viewLlBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        // The wallet options repeat that pair: a checkbox and a row that each forward clicks, and
        // each has its own kept view that unbind() releases.
        view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onCheckedChanged'");
        target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        viewCbWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onCheckedChanged'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        viewLlWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onCheckedChanged'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        viewCbAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onCheckedChanged'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        viewLlAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        // For this option only the checkbox forwards clicks. llUnionpay below is stored without a
        // listener, so there is no kept view for it.
        view = Utils.findRequiredView(source, R.id.cb_unionpay, "field 'cbUnionpay' and method 'onCheckedChanged'");
        target.cbUnionpay = Utils.castView(view, R.id.cb_unionpay, "field 'cbUnionpay'", CheckBox.class);
        viewCbUnionpay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        target.llUnionpay = Utils.findRequiredViewAsType(source, R.id.ll_unionpay, "field 'llUnionpay'", LinearLayout.class);
        // Each lookup is independent of the others, so their order does not matter. A missing id
        // stops the constructor at that line and leaves all later fields unassigned.
        target.tvMytBalance = Utils.findRequiredViewAsType(source, R.id.tv_myt_balance, "field 'tvMytBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayLifeActivity target = this.target;
        // A second call finds target already null and throws, instead of clearing again and
        // dereferencing kept views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the guard above also trips on a later call if a step
        // below throws partway.
        this.target = null;

        // Nulls every field the constructor set, including the views with no listener, so the
        // activity no longer holds views from its old hierarchy.
        target.titlebar = null;
        target.tvIntegarlCount = null;
        target.llIntegralPrice = null;
        target.btPay = null;
        target.llPay = null;
        target.tvOrder = null;
        target.tvIntegarlPayable = null;
        target.llIntegral = null;
        target.tvAmountPayable = null;
        target.ivMyt = null;
        target.tvMytPay = null;
        target.tvMytTj = null;
        target.tvMytYhInfo = null;
        target.tvMyt = null;
        target.cbMyt = null;
        target.llMyt = null;
        target.ivCard = null;
        target.tvCardPay = null;
        target.tvCardTj = null;
        target.tvCardYh = null;
        target.llCardPay = null;
        target.llRechargeCard = null;
        target.cbCard = null;
        target.llCard = null;
        target.tvCardPayInfo = null;
        target.tvCardBalance = null;
        target.tvCardYhInfo = null;
        target.tvCardDiscount = null;
        target.llCardInfo = null;
        target.llCardAll = null;
        target.tvBalance = null;
        target.llRechargeBalance = null;
        target.cbBalance = null;
        target.llBalance = null;
        target.cbWechat = null;
        target.llWechat = null;
        target.cbAlipay = null;
        target.llAlipay = null;
        target.cbUnionpay = null;
        target.llUnionpay = null;
        target.tvMytBalance = null;

        // Each kept view still holds an anonymous listener that captured the activity. Clearing it
        // stops a view that outlives the activity from referring to it. These calls rely on the
        // constructor having finished and set all fourteen kept views.
        viewBtPay.setOnClickListener(null);
        viewBtPay = null;
        viewCbMyt.setOnClickListener(null);
        viewCbMyt = null;
        viewLlMyt.setOnClickListener(null);
        viewLlMyt = null;
        viewLlCardPay.setOnClickListener(null);
        viewLlCardPay = null;
        viewLlRechargeCard.setOnClickListener(null);
        viewLlRechargeCard = null;
        viewCbCard.setOnClickListener(null);
        viewCbCard = null;
        viewLlCardInfo.setOnClickListener(null);
        viewLlCardInfo = null;
        viewCbBalance.setOnClickListener(null);
        viewCbBalance = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
        viewCbWechat.setOnClickListener(null);
        viewCbWechat = null;
        viewLlWechat.setOnClickListener(null);
        viewLlWechat = null;
        viewCbAlipay.setOnClickListener(null);
        viewCbAlipay = null;
        viewLlAlipay.setOnClickListener(null);
        viewLlAlipay = null;
        // The last kept view is released the same way. The activity fields were already nulled
        // above, so these references were the last ones this object held.
        viewCbUnionpay.setOnClickListener(null);
        viewCbUnionpay = null;
    }
}
