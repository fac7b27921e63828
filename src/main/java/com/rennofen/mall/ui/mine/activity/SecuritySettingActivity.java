/*
 * Security settings hub with four rows. The login password row opens its screen directly. The
 * other three first ask the presenter, and its callbacks pick the next screen: setUserInfo for the
 * pay password, getWithdrawlsInfo for bank cards and findCertificationInfo for real-name status.
 * Nothing loads when the page opens, so loadData, showLoading and showContent do nothing, and
 * errors show as a toast.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.SecuritySettingContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：安全设置. Login password, pay password, bank cards and real-name certification.
 */
public class SecuritySettingActivity extends BaseTopActivity<SecuritySettingContract.View, SecuritySettingContract.Presenter>
        implements SecuritySettingContract.View, View.OnClickListener {
    /**
     * Type handed to getUserInfo when the pay password row asks.
     */
    private static final int TYPE_PAY_PASSWORD = 1;

    /**
     * Found by id in initView and null until then.
     */
    CommonTitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_setting;
    }

    @NonNull
    @Override
    public SecuritySettingContract.Presenter createPresenter() {
        return new SecuritySettingContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("安全设置");
        findViewById(R.id.ll_login_password).setOnClickListener(this);
        findViewById(R.id.ll_pay_password).setOnClickListener(this);
        findViewById(R.id.ll_bank_card).setOnClickListener(this);
        findViewById(R.id.ll_certification).setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // The four rows share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.ll_login_password:
                // type 0 is the logged-in user's set-login-password flow.
                Intent intent = new Intent(this, PasswordSettingStepOneActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_pay_password:
                // This type comes back through setUserInfo, which acts only on this value.
                getPresenter().getUserInfo(TYPE_PAY_PASSWORD);
                break;
            case R.id.ll_bank_card:
                getPresenter().getWithdrawlsInfo();
                break;
            case R.id.ll_certification:
                getPresenter().findCertificationByMemberId();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoModel userInfoModel, int type) {
        // Any other type is ignored, and the user info itself is not read here.
        if (type == TYPE_PAY_PASSWORD) {
            startActivity(new Intent(this, SettingPayWordActivity.class));
        }
    }

    @Override
    public void getWithdrawlsInfo(WithdrawlsInfoModel info) {
        // With no bound card the bind flow starts; otherwise the card list opens in its manage mode
        // (type 1).
        if (info == null || info.getMemberBankCard() == null) {
            startActivity(new Intent(this, BindBankCardNumberActivity.class));
        } else {
            Intent intent = new Intent(this, BindBankCardActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void findCertificationInfo(IdentityModel model) {
        // No record yet opens the submit page; an existing record opens its result page.
        if (model == null) {
            startActivity(new Intent(this, IdentityVerificationActivity.class));
        } else {
            Intent intent = new Intent(this, IdentityVerificationResultActivity.class);
            // The model rides along as an extra, which putExtra accepts only because IdentityModel
            // is Serializable or Parcelable.
            intent.putExtra("identityModel", model);
            startActivity(intent);
        }
    }

    /**
     * Nothing loads on open; every request here starts from a row tap.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Errors from any of the three row requests end up here as a toast.
        showToast(errorMsg);
    }
}
