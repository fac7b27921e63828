/*
 * Registers a user by mobile number. Taps on the get-code, submit, password-visibility, close and
 * alternate-login controls go to a LoginContract.Presenter. The presenter reports back through
 * changeCodeView and setCountdownTime, which drive the get-code button's enabled state and its
 * countdown label. The view fields are filled by RegisterActivity_ViewBinding, which also attaches
 * the click listeners that lead into onWidgetClick.
 */
package com.rennofen.mall.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.LoginContract;
import com.rennofen.mall.core.base.ActivityCarrier;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

@Deprecated
public class RegisterActivity extends BaseTopActivity implements LoginContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.bt_login_wechat)
    TextView btLoginWechat;
    @BindView(R.id.bt_login_mobile)
    TextView btLoginMobile;

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Casts the Parcelable extra under "INTERCEPTOR_INVOKER" to ActivityCarrier only to log
        // it. An absent extra logs "null", while an extra of another Parcelable type throws
        // ClassCastException.
        LogUtils.e("ActivityCarrier = " + (((ActivityCarrier) getIntent().getParcelableExtra("INTERCEPTOR_INVOKER"))));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.bt_getcode, R.id.bt_login_mobile, R.id.bt_login_wechat, R.id.iv_close, R.id.iv_watch, R.id.bt_submit})
    protected void onWidgetClick(View view) {
        // Returns early when ClickUtils reports a fast repeat for this view id, so a quick double
        // tap cannot send two code requests or two registrations.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;

        switch (view.getId()) {
            case R.id.bt_getcode://获取验证码
                ((LoginContract.Presenter) getPresenter()).getCode(etMobile.getText().toString());
                break;
            case R.id.bt_login_mobile://手机快捷登录
                ((LoginContract.Presenter) getPresenter()).startLoginPage(LoginMobileActivity.class);
                // Closes this screen once the presenter has been asked to open
                // LoginMobileActivity, so it is not left underneath.
                finish();
                break;
            case R.id.bt_login_wechat://微信登录
                ToastUtils.showShort("wechat");
                break;
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.iv_watch://显示密码
                ((LoginContract.Presenter) getPresenter()).changePwdShow(ivWatch,etPwd);
                break;
            case R.id.bt_submit://提交注册
                ((LoginContract.Presenter) getPresenter()).registerMobile(etMobile.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * getPresenter() is cast to LoginContract.Presenter throughout onWidgetClick, and the cast
     * holds because this returns that type through newPresenter.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public LoginContract.Presenter newPresenter() {
        return new LoginContract.Presenter();
    }

    @Override
    public void showReferral(boolean hasReferralCode) {

    }

    @Override
    public void changeCodeView(boolean codeEnabled) {
        // While disabled, the label is left as is so the countdown text stays visible. Only
        // re-enabling restores the get-code label.
        btGetcode.setEnabled(codeEnabled);
        if (codeEnabled) btGetcode.setText(R.string.login_mobile_code);
    }

    @Override
    public void setCountdownTime(long second) {
        // Fills the login_mobile_time string with the remaining seconds, for example 42 for a
        // label showing 42 seconds left.
        btGetcode.setText(getString(R.string.login_mobile_time, second));
    }

}
