/*
 * Connects the dialog's annotated fields and its click handler to views found under the given
 * root, and disconnects them again. The constructor looks up each required view, casts it to the
 * field's type and assigns it. It also installs a debounced listener on the forget-password view
 * that forwards to the target's onClick. unbind nulls those fields, removes that listener, and can
 * run only once.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.PayPsdInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IntegralGivingPayPasswordFragment_ViewBinding implements Unbinder {
    private IntegralGivingPayPasswordFragment target;
    private View viewForgetPwd;

    @UiThread
    public IntegralGivingPayPasswordFragment_ViewBinding(final IntegralGivingPayPasswordFragment target, View
            source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the layout lacks the id or the
        // view has a different type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvPayvalue = Utils.findRequiredViewAsType(source, R.id.tv_payvalue, "field 'tvPayvalue'", TextView.class);
        target.tvBalancevalue = Utils.findRequiredViewAsType(source, R.id.tv_balancevalue, "field 'tvBalancevalue'",
                TextView.class);
        target.inputPsd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'inputPsd'", PayPsdInputView
                .class);
        // One lookup serves both the field and the click method, and the view is kept so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        viewForgetPwd = view;
        // The debouncing listener ignores further clicks that come in quick succession, so a
        // double tap opens the password settings screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralGivingPayPasswordFragment target = this.target;
        // A second call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvPayvalue = null;
        target.tvBalancevalue = null;
        target.inputPsd = null;
        target.tvForgetPwd = null;
        target.llMoney = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
    }
}
