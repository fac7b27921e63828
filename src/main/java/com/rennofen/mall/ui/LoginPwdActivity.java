/*
 * Account-and-password login screen reached through the /app/LoginPwdActivity route, marked
 * deprecated. getLayoutId names R.layout.activity_login, whose ids must match every @BindView and
 * @OnClick id here. initView ticks the agreement box and initData hands the optional interceptor
 * path to the LoginContract presenter. onWidgetClick either acts locally by closing the screen or
 * opening pages, or delegates to the presenter for password visibility, switching login pages and
 * logging in. The view callbacks the presenter can invoke are left empty here.
 */
package com.rennofen.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

@Deprecated
@Route(path = "/app/LoginPwdActivity")
public class LoginPwdActivity extends BaseTopActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.bt_login_wechat)
    TextView btLoginWechat;
    @BindView(R.id.bt_login_mobile)
    TextView btLoginMobile;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_read_agreement)
    TextView tvReadAgreement;

    @Autowired(name = "interceptor_path", required = false)
    String interceptorPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Starts with the agreement accepted, so submit passes true unless the user unticks the
        // box.
        cbAgreement.setChecked(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // interceptorPath is optional and may be null, and the presenter receives it unchanged.
        getPresenter().setTargetPath(interceptorPath);
        // The carrier extra is only logged, not stored. A missing extra logs as null, and an extra
        // of another Parcelable type makes the cast throw ClassCastException.
        LogUtils.e("ActivityCarrier = " + (ActivityCarrier) getIntent().getParcelableExtra("INTERCEPTOR_INVOKER"));
    }


    @OnClick({R.id.iv_close, R.id.bt_login_mobile, R.id.tv_forget_pwd, R.id.iv_watch, R.id.bt_submit, R.id.tv_register, R.id.bt_login_wechat, R.id.tv_read_agreement})
    protected void onWidgetClick(View view){
        // A second guard on top of the binding's debounce. When ClickUtils.isFastDoubleClick
        // reports true for this id, the click is ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Pages that replace this screen, mobile login and registration, are followed by finish.
        // The forget-password page and the agreement browser leave this screen underneath, so back
        // returns here.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_login_mobile:
                getPresenter().startLoginPage(LoginMobileActivity.class);
                finish();
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, PasswordSettingStepOneActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_watch:
                // Both views go to the presenter, and this activity keeps no visibility state of
                // its own.
                getPresenter().changePwdShow(ivWatch, etPwd);
                break;
            case R.id.bt_submit:
                // The fields are read at click time and passed as raw strings, possibly empty,
                // together with the checkbox state; nothing is checked here before the presenter
                // is called.
                getPresenter().loginAccount(etMobile.getText().toString(), etPwd.getText().toString(), cbAgreement.isChecked());
                break;
            case R.id.tv_register:
                getPresenter().startLoginPage(RegisterActivity.class);
                finish();
                break;
            case R.id.bt_login_wechat:
                ToastUtils.showShort("wechat");
                break;
            case R.id.tv_read_agreement:
                // Opens the agreement page in BrowserActivity, titled with the agreement string
                // resource.
                BrowserActivity.openUrlWithTitle(this, H5Urls.ANSWER_85_ALT_URL, getResources().getString(R.string.agreement));
                break;
        }
    }

    /**
     * Builds a new presenter on every call, and createPresenter simply delegates here.
     */
    @NonNull
    public LoginContract.Presenter newPresenter() {
        return new LoginContract.Presenter();
    }

    @NonNull
    @Override
    public LoginContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected boolean isNeedAdapterTextSize() {
        return true;
    }

    /**
     * The countdown, referral and load-state callbacks from LoginContract.View do nothing on this
     * screen, so presenter calls to them have no visible effect.
     */
    @Override
    public void setCountdownTime(long leftCountDownTime) {

    }

    @Override
    public void changeCodeView(boolean isCounting) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showReferral(boolean show) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String msg) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }
}
