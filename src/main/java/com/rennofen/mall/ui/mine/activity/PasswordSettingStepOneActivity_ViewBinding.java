/*
 * Connects PasswordSettingStepOneActivity's seven annotated fields to views found under a root
 * view, and routes clicks on the code and next buttons to onClick, which enters the aspect path.
 * The one-argument constructor uses the window's decor view as that root. The two clickable views
 * are also kept in fields of their own so unbind can detach their listeners. unbind clears every
 * view field on the activity and throws if called a second time.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PasswordSettingStepOneActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private PasswordSettingStepOneActivity target;
    /**
     * These two are kept only so unbind can remove the click listeners set in the constructor.
     */
    private View getCodeBtView;
    private View nextBTView;

    @UiThread
    public PasswordSettingStepOneActivity_ViewBinding(PasswordSettingStepOneActivity target) {
        // Looks up ids across the whole window hierarchy, so the layout must already be set for
        // the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordSettingStepOneActivity_ViewBinding(final PasswordSettingStepOneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCodeBt, "field 'getCodeBt' and method 'onClick'");
        target.getCodeBt = Utils.castView(view, R.id.getCodeBt, "field 'getCodeBt'", Button.class);
        this.getCodeBtView = view;
        // ButterKnife's debouncing listener forwards the view to onClick, which hands it to
        // LimitClickAspectJ rather than calling handleClick directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextBT, "field 'nextBT' and method 'onClick'");
        target.nextBT = Utils.castView(view, R.id.nextBT, "field 'nextBT'", Button.class);
        this.nextBTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both recovery-flow views are bound in every flow; initData only toggles their
        // visibility.
        target.ll_input_mobile = Utils.findRequiredViewAsType(source, R.id.ll_input_mobile, "field 'll_input_mobile'", LinearLayout.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordSettingStepOneActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebar = null;
        target.tv_mobile = null;
        target.et_sms = null;
        target.getCodeBt = null;
        target.nextBT = null;
        target.ll_input_mobile = null;
        target.et_mobile = null;

        // Removing the listeners stops the buttons from keeping a reference to the activity after
        // unbind.
        this.getCodeBtView.setOnClickListener(null);
        this.getCodeBtView = null;
        this.nextBTView.setOnClickListener(null);
        this.nextBTView = null;
    }
}
