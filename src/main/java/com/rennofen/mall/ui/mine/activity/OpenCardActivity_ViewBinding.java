/*
 * Connects OpenCardActivity's annotated fields to views found under a root view, and routes clicks
 * on the pay button and both checkboxes to onCheckedChanged. The one-argument constructor uses the
 * window's decor view as that root. Each clickable view is also kept in a field of its own so
 * unbind can detach its listener. unbind clears the activity's view fields and may be called only
 * once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OpenCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private OpenCardActivity target;
    /**
     * These three are kept only so unbind can remove the click listeners set in the constructor.
     */
    private View btPayView;
    private View cbWechatView;
    private View cbAlipayView;

    @UiThread
    public OpenCardActivity_ViewBinding(OpenCardActivity target) {
        // Looks up ids across the whole window hierarchy, so the layout must already be set for
        // the required lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is absent or the view has another type;
        // the quoted text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onCheckedChanged'");
        target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
        btPayView = view;
        // ButterKnife's debouncing listener forwards the view, and onCheckedChanged switches on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onCheckedChanged'");
        target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        cbWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onCheckedChanged'");
        target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
        cbAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckedChanged(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenCardActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebar = null;
        target.btPay = null;
        target.tvAmountPayable = null;
        target.cbWechat = null;
        target.cbAlipay = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        btPayView.setOnClickListener(null);
        btPayView = null;
        cbWechatView.setOnClickListener(null);
        cbWechatView = null;
        cbAlipayView.setOnClickListener(null);
        cbAlipayView = null;
    }
}
