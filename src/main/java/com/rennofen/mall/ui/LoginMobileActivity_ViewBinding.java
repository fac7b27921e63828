/*
 * Wires the mobile-login screen's views into a LoginMobileActivity and routes nine clickable views
 * to its onWidgetClick. The two-argument constructor finds each view by id under a root view,
 * casts it and stores it in the activity's field. It also gives each clickable view a debouncing
 * click listener and keeps that view in a private field. unbind reverses this: it nulls the
 * activity's fields, detaches each saved listener and drops the saved views. It may run at most
 * once, after construction, on the UI thread.
 */
package com.rennofen.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

/**
 * Holds the bound activity until unbind, where a null value marks the binding as already released.
 */
public class LoginMobileActivity_ViewBinding implements Unbinder {
    private LoginMobileActivity target;

    /**
     * Each viewXxx field keeps a clickable view so unbind can still reach its listener after the
     * activity's own field has been cleared.
     */
    private View viewBtGetcode;
    private View viewIvWatch;
    private View viewBtSubmit;
    private View viewTvReadAgreement;
    private View viewTvForgetPwd;
    private View viewTvRegister;
    private View viewBtLoginWechat;
    private View viewBtLoginChange;
    private View viewIvClose;
    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type makes the ButterKnife
     * helpers throw IllegalStateException naming the field from the description string. Fields
     * assigned before that point stay set.
     */
    @UiThread
    public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // Clickable views use a plain lookup followed by a cast, because the same View instance is
        // needed for the field, the saved reference and the listener.
        view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onWidgetClick'");
        target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
        viewBtGetcode = view;
        // The anonymous listener captures target, which is why unbind must detach it.
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, then forwards the clicked view so onWidgetClick can dispatch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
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
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onWidgetClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.bt_login_wechat, "field 'btLoginWechat' and method 'onWidgetClick'");
        // bt_login_wechat is cast to TextView rather than Button, so the layout only needs a
        // TextView or a subclass there; the same holds for bt_login_change below.
        target.btLoginWechat = Utils.castView(view, R.id.bt_login_wechat, "field 'btLoginWechat'", TextView.class);
        viewBtLoginWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_login_change, "field 'btLoginChange' and method 'onWidgetClick'");
        target.btLoginChange = Utils.castView(view, R.id.bt_login_change, "field 'btLoginChange'", TextView.class);
        viewBtLoginChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        // nsv, llReferral and etReferral are bound without listeners, so clicks on them never
        // reach onWidgetClick.
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgetClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgetClick(v);
            }
        });
        target.llReferral = Utils.findRequiredViewAsType(source, R.id.ll_referral, "field 'llReferral'", LinearLayout.class);
        target.etReferral = Utils.findRequiredViewAsType(source, R.id.et_referral, "field 'etReferral'", EditText.class);
    }

    /**
     * target is nulled before any other step, so a second call throws instead of clearing twice.
     * After that the activity's view fields become null, and every saved click listener is
     * removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.btGetcode = null;
        target.llPhone = null;
        target.etCode = null;
        target.ll1 = null;
        target.etAccount = null;
        target.llAccount = null;
        target.etPwd = null;
        target.ivWatch = null;
        target.ll2 = null;
        target.btSubmit = null;
        target.cbAgreement = null;
        target.tvReadAgreement = null;
        target.tvForgetPwd = null;
        target.tvRegister = null;
        target.btLoginWechat = null;
        target.tvLine = null;
        target.btLoginChange = null;
        target.nsv = null;
        target.ivClose = null;
        target.llReferral = null;
        target.etReferral = null;

        // Listeners are cleared through the saved views because the activity's fields were nulled
        // just above. This breaks the link from each view back to the activity that runs through
        // the captured target.
        viewBtGetcode.setOnClickListener(null);
        viewBtGetcode = null;
        viewIvWatch.setOnClickListener(null);
        viewIvWatch = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
        viewTvReadAgreement.setOnClickListener(null);
        viewTvReadAgreement = null;
        viewTvForgetPwd.setOnClickListener(null);
        viewTvForgetPwd = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewBtLoginWechat.setOnClickListener(null);
        viewBtLoginWechat = null;
        viewBtLoginChange.setOnClickListener(null);
        viewBtLoginChange = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
