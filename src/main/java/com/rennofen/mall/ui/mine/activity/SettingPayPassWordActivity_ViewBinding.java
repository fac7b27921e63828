/*
 * Binds the title bar, next button, password input and title text of a SettingPayPassWordActivity
 * layout into its fields, and routes clicks on the next button to the activity's onClick. The
 * button view is kept so unbind can detach its listener. A missing or wrongly typed view makes the
 * constructor throw.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.PayPsdInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingPayPassWordActivity_ViewBinding implements Unbinder {
    private SettingPayPassWordActivity target;
    /**
     * Kept only so unbind can clear the listener set on this button.
     */
    private View viewNextBT;

    @UiThread
    public SettingPayPassWordActivity_ViewBinding(SettingPayPassWordActivity target) {
        // Uses the decor view, so lookups cover the whole window once the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayPassWordActivity_ViewBinding(final SettingPayPassWordActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.nextBT, "field 'nextBT' and method 'onClick'");
        target.nextBT = Utils.castView(view, R.id.nextBT, "field 'nextBT'", Button.class);
        viewNextBT = view;
        // The debouncing listener suppresses rapid repeat taps before they reach onClick, which
        // adds its own click limiting through the aspect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.inputPsd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'inputPsd'", PayPsdInputView.class);
        target.tv_payPassword_text = Utils.findRequiredViewAsType(source, R.id.tv_payPassword_text, "field 'tv_payPassword_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayPassWordActivity target = this.target;
        // The second unbind call throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.nextBT = null;
        target.inputPsd = null;
        target.tv_payPassword_text = null;

        // Detaching the listener removes the button's reference back to the activity.
        viewNextBT.setOnClickListener(null);
        viewNextBT = null;
    }
}
