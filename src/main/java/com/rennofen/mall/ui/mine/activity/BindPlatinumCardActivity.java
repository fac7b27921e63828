/*
 * Screen for binding a member account with a number and a password; it is reachable through the
 * router path /mine/BindPlatinumCardActivity. initView attaches BindPlatinumCardClickListener to
 * the bind button and PlatinumCardAgreementClickListener to the agreement text. The first listener
 * validates the input and calls the presenter's bindEcard. The presenter answers through
 * showLoading, showError or showContent. showContent ignores its data, shows a success toast,
 * opens PlatinumCardDetailsActivity and closes this screen.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindPlatinumCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能描述： 绑定账号
 */
@Route(path = "/mine/BindPlatinumCardActivity")
public class BindPlatinumCardActivity extends BaseTopActivity implements BindPlatinumCardContract.View {

    /**
     * Package-private so the binding class can assign these views and the click listeners in this
     * package can read them.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_cardNumber)
    EditText et_cardNumber;
    @BindView(R.id.et_cardPassWord)
    EditText et_cardPassWord;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_bind_agreement)
    TextView tv_bind_agreement;
    @BindView(R.id.btn_binding)
    Button btn_binding;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // BindPlatinumCardClickListener casts getPresenter() to
        // BindPlatinumCardContract.Presenter, so the presenter built here must be of that type.
        return newPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        showToast(getResourceString(R.string.bind_success));
        ActivityUtils.startActivity(PlatinumCardDetailsActivity.class);
        // Finishing after the start removes this form from the back stack, so back from the
        // details screen does not return here.
        finish();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String message) {
        // errorCode is not inspected; the server message is shown as is.
        showToast(message);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        btn_binding.setOnClickListener(new BindPlatinumCardClickListener(this));
        tv_bind_agreement.setOnClickListener(new PlatinumCardAgreementClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_platinumcard;
    }

    @NonNull
    public BindPlatinumCardContract.Presenter newPresenter() {
        return new BindPlatinumCardContract.Presenter();
    }

}
