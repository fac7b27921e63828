/*
 * Connects the password-login screen's views to a LoginPwdActivity. The two-argument constructor
 * finds each view by id under a root, casts it into the activity's field, and saves eight
 * clickable views in its own fields. Each of those eight gets a debouncing listener that calls
 * onWidgetClick. unbind undoes this by nulling the fields, removing the listeners and dropping the
 * saved views, and it may be called only once. Both run on the UI thread.
 */
package com.rennofen.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

/**
 * target stays set from construction until unbind, which uses its null state to detect a second
 * call.
 */
public class LoginPwdActivity_ViewBinding implements Unbinder {
    private LoginPwdActivity target;

    /**
     * After the activity's fields are cleared, these saved views are the only route to the
     * listeners that must be removed.
     */
    private View viewIvClose;
    private View viewIvWatch;
    private View viewBtSubmit;
    private View viewTvForgetPwd;
    private View viewTvRegister;
    private View viewBtLoginWechat;
    private View viewBtLoginMobile;
    private View viewTvReadAgreement;
    /**
     * Uses the window's decor view as the root, so the layout must be set before this constructor
     * runs.
     */
    @UiThread
    public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type makes the ButterKnife helpers throw IllegalStateException
     * naming the field, leaving any fields bound earlier already set.
     */
    @UiThread
    public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps because the uncast view is also needed for
        // the listener and the saved field.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgetClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // Each listener captures target. The debouncing base class ignores a click that arrives
        // before the previous one has been handled, then forwards the view to onWidgetClick, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onWidgetClick'");
        target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
        viewIvWatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onWidgetClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onWidgetClick'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        viewTvForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onWidgetClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        // bt_login_wechat and bt_login_mobile are cast to TextView, so any TextView or subclass in
        // the layout satisfies them.
        view = Utils.findRequiredView(source, R.id.bt_login_wechat, "field 'btLoginWechat' and method 'onWidgetClick'");
        target.btLoginWechat = Utils.castView(view, R.id.bt_login_wechat, "field 'btLoginWechat'", TextView.class);
        viewBtLoginWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_mobile, "field 'btLoginMobile' and method 'onWidgetClick'");
        target.btLoginMobile = Utils.castView(view, R.id.bt_login_mobile, "field 'btLoginMobile'", TextView.class);
        viewBtLoginMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        // The agreement checkbox has no listener; the activity reads its checked state when submit
        // is clicked.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_read_agreement, "field 'tvReadAgreement' and method 'onWidgetClick'");
        target.tvReadAgreement = Utils.castView(view, R.id.tv_read_agreement, "field 'tvReadAgreement'", TextView.class);
        viewTvReadAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
    }

    /**
     * Throws on a second call because target is nulled first. Then the activity's view fields are
     * cleared, and finally the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etMobile = null;
        target.etPwd = null;
        target.ivWatch = null;
        target.btSubmit = null;
        target.tvForgetPwd = null;
        target.tvRegister = null;
        target.tvLine = null;
        target.btLoginWechat = null;
        target.btLoginMobile = null;
        target.cbAgreement = null;
        target.tvReadAgreement = null;

        // Listeners come off through the saved views because the activity's fields are already
        // null; this removes the link from each view back to the activity.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvWatch.setOnClickListener(null);
        viewIvWatch = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
        viewTvForgetPwd.setOnClickListener(null);
        viewTvForgetPwd = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewBtLoginWechat.setOnClickListener(null);
        viewBtLoginWechat = null;
        viewBtLoginMobile.setOnClickListener(null);
        viewBtLoginMobile = null;
        viewTvReadAgreement.setOnClickListener(null);
        viewTvReadAgreement = null;
    }
}
