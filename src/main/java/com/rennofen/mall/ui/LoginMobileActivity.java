/*
 * Login screen with two modes: phone plus SMS code, or account plus password, chosen by the
 * presenter's isPhoneAccount flag. updateLoginView shows the input group for the current mode and
 * clears its fields, and the switch button flips the flag and redraws. initData hands the routing
 * values injected from the Intent to the presenter. Submit sends the current mode's inputs and the
 * agreement checkbox state to the presenter. changeCodeView, setCountdownTime and showReferral
 * drive the code button and the referral row.
 */
package com.rennofen.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.LoginContract;
import com.rennofen.mall.core.base.ActivityCarrier;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.mine.activity.PasswordSettingStepOneActivity;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 登录页面
 */
@Route(path = "/app/LoginMobileActivity")
public class LoginMobileActivity extends BaseTopActivity implements LoginContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_login_wechat)
    TextView btLoginWechat;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.tv_read_agreement)
    TextView tvReadAgreement;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.bt_login_change)
    TextView btLoginChange;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.et_referral)
    EditText etReferral;
 @BindView(R.id.ll_referral)
    LinearLayout llReferral;

    /**
     * Filled from the "interceptor_path" and "interceptor_extras" extras by
     * LoginMobileActivity$$ARouter$$Autowired.
     */
    @Autowired(name = "interceptor_path")
    String targetPath;
    @Autowired(name = "interceptor_extras")
    Bundle targetExtras;
    /**
     * Stays 0 when the launching Intent has no familyId extra.
     */
    @Autowired
    long familyId;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginmobile;
    }

    @Override
    protected boolean isNeedAdapterTextSize() {
        return true;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        updateLoginView();
        // The agreement starts checked, so the checkbox state passed on submit is true unless the
        // user unticks it.
        cbAgreement.setChecked(true);
    }

    private void updateLoginView() {
        // Every mode change hides the referral row; only showReferral(true) brings it back.
        llReferral.setVisibility(View.GONE);
        // Phone mode: the switch button offers account login, and the code button is re-enabled so
        // a running countdown label is replaced.
        if (((LoginContract.Presenter) getPresenter()).isPhoneAccount()) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            btLoginChange.setText(R.string.login_account);
            tvForgetPwd.setVisibility(View.GONE);
            etMobile.getText().clear();
            etCode.getText().clear();
            changeCodeView(true);
        } else {
            // Account mode: shows the password group and its forgot-password link, and clears both
            // fields.
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            btLoginChange.setText(R.string.login_mobile);
            tvForgetPwd.setVisibility(View.VISIBLE);
            etAccount.getText().clear();
            etPwd.getText().clear();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((LoginContract.Presenter) getPresenter()).setTargetPath(targetPath);
        ((LoginContract.Presenter) getPresenter()).setTargetExtras(targetExtras);
        ((LoginContract.Presenter) getPresenter()).setFamilyId(familyId);
        // Only logs the "INTERCEPTOR_INVOKER" extra; nothing else reads it here.
        LogUtils.e("ActivityCarrier = " + (ActivityCarrier) getIntent().getParcelableExtra("INTERCEPTOR_INVOKER"));

    }

    @NonNull
    public LoginContract.Presenter newPresenter() {
        return new LoginContract.Presenter();
    }

    @OnClick({R.id.tv_read_agreement, R.id.tv_forget_pwd, R.id.bt_login_wechat, R.id.iv_close, R.id.bt_login_change, R.id.iv_watch, R.id.bt_submit, R.id.bt_getcode, R.id.tv_register})
    protected void onWidgetClick(View view) {
        // Ignores a repeat click on the same view id that comes too soon after the last one.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                //注册
                ((LoginContract.Presenter) getPresenter()).startLoginPage(RegisterActivity.class);
                // The login screen closes once the registration page has been requested.
                finish();

                break;
            case R.id.bt_login_wechat:
                showToast(getResourceString(R.string.no_open));
                break;
            case R.id.bt_login_change:
                //切换登录
                ((LoginContract.Presenter) getPresenter()).setPhoneAccount(!((LoginContract.Presenter) getPresenter()).isPhoneAccount());
                // The flag is flipped first because updateLoginView reads it to pick the layout.
                updateLoginView();
                break;
            case R.id.iv_watch:
                //设置密码显示
                ((LoginContract.Presenter) getPresenter()).changePwdShow(ivWatch, etPwd);

                break;
            case R.id.bt_submit:
                // The keyboard is hidden before the presenter handles the login.
                KeyboardUtils.hideSoftInput(this);
                //登录
                if (((LoginContract.Presenter) getPresenter()).isPhoneAccount()) {
                    ((LoginContract.Presenter) getPresenter()).loginMobile(etMobile.getText().toString(), etCode.getText().toString(),
                            cbAgreement.isChecked(), etReferral.getText().toString());

                } else {
                    ((LoginContract.Presenter) getPresenter()).loginAccount(etAccount.getText().toString(), etPwd.getText().toString(), cbAgreement.isChecked());
                }

                break;
            case R.id.bt_getcode:
                ((LoginContract.Presenter) getPresenter()).getCode(etMobile.getText().toString());
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, PasswordSettingStepOneActivity.class);
                // type 1 tells PasswordSettingStepOneActivity which flow to run.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_read_agreement:
                // Opens the agreement page in BrowserActivity, titled with the agreement string.
                BrowserActivity.openUrlWithTitle(this, H5Urls.ANSWER_85_ALT_URL, getResources().getString(R.string.agreement));

                break;
        }
    }



    /**
     * These content/loading callbacks are left empty for this screen.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void changeCodeView(boolean enabled) {
        btGetcode.setEnabled(enabled);
        if (enabled) {
            btGetcode.setText(R.string.login_mobile_code);
        }
    }

    @Override
    public void setCountdownTime(long millisUntilFinished) {
        // The remaining time is formatted into the login_mobile_time string; that string decides
        // how the value is shown.
        btGetcode.setText(getString(R.string.login_mobile_time, millisUntilFinished));
    }

    @Override
    public void showReferral(boolean need) {
        if (need) {
            llReferral.setVisibility(View.VISIBLE);
        } else {
            llReferral.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
