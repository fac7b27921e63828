/*
 * Binds the title bar, mobile text, SMS input and two buttons of a SettingPayWordActivity layout
 * into its fields. Clicks on the get-code and next buttons are sent to the activity's single
 * onClick. Both button views are kept so unbind can detach their listeners. A missing or wrongly
 * typed view makes the constructor throw, and unbind may run only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingPayWordActivity_ViewBinding implements Unbinder {
    private SettingPayWordActivity target;
    /**
     * Kept only so unbind can clear this button's listener.
     */
    private View viewGetCodeBt;
    private View viewNextBT;

    @UiThread
    public SettingPayWordActivity_ViewBinding(SettingPayWordActivity target) {
        // Lookups use the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayWordActivity_ViewBinding(final SettingPayWordActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.et_sms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'et_sms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCodeBt, "field 'getCodeBt' and method 'onClick'");
        target.getCodeBt = Utils.castView(view, R.id.getCodeBt, "field 'getCodeBt'", Button.class);
        viewGetCodeBt = view;
        // The debouncing listener suppresses rapid repeat taps. Both buttons share onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same local variable is reused, so the get-code view must be saved to its field
        // before this reassignment.
        view = Utils.findRequiredView(source, R.id.nextBT, "field 'nextBT' and method 'onClick'");
        target.nextBT = Utils.castView(view, R.id.nextBT, "field 'nextBT'", Button.class);
        viewNextBT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayWordActivity target = this.target;
        // A null target means the binding was already released, so the call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tv_mobile = null;
        target.et_sms = null;
        target.getCodeBt = null;
        target.nextBT = null;

        // Both listeners are removed so neither button keeps a reference back to the activity.
        viewGetCodeBt.setOnClickListener(null);
        viewGetCodeBt = null;
        viewNextBT.setOnClickListener(null);
        viewNextBT = null;
    }
}
