/*
 * Last step of binding a bank card. It shows the phone number from the BankCardModel passed in the
 * bankCardModel extra, requests an SMS code for that number, and saves the card with the entered
 * code. Both buttons route to one onClick that switches on the view id. On success it posts
 * TAG_BINDBANKCARD_SUCCESS on RxBus, which BindBankCardNumberActivity subscribes to, and then
 * finishes. changeCodeView and setCountdownTime let the presenter drive the code button's enabled
 * state and countdown label.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindBankCardValidateCodeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.BankCardModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindBankCardValidateCodeActivity extends BaseTopActivity
        implements View.OnClickListener, BindBankCardValidateCodeContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.getCodeBt)
    Button getCodeBt;
    @BindView(R.id.saveBT)
    Button saveBT;

    /**
     * Read from the intent in initData. The same object is given the code and sent to
     * saveBankCard, so it must be set before any click.
     */
    BankCardModel bankCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindbankcard_validatecode;
    }

    @Override
    public void loadData(boolean isLoadMore) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bankCard = (BankCardModel) getIntent().getSerializableExtra("bankCardModel");
        tv_mobile.setText(bankCard.getMobile());
    }

    @NonNull
    public BindBankCardValidateCodeContract.Presenter newPresenter() {
        return new BindBankCardValidateCodeContract.Presenter();
    }

    @OnClick({R.id.getCodeBt, R.id.saveBT})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCodeBt:
                ((BindBankCardValidateCodeContract.Presenter) getPresenter()).getBindBankCode(bankCard.getMobile());
                break;
            case R.id.saveBT:
                String codestr = et_sms.getText().toString().trim();
                // Whitespace-only input counts as empty after the trim and blocks the save.
                if (codestr.isEmpty()) {
                    showToast(getString(R.string.update_mobile_sms));
                    return;
                }
                // The code goes onto the model itself, so the save request carries the card
                // details and the code together.
                bankCard.setValidateCode(codestr);
                ((BindBankCardValidateCodeContract.Presenter) getPresenter()).saveBankCard(bankCard);
                break;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void showContent(boolean isAdd, String data) {
        onBindSuccess(isAdd,data);
    }

    @Override
    public void showLoading(boolean isAdd) {
        showLoadWithConvertor(1);
    }

    public void onBindSuccess(boolean isAdd, String data){
        // The Boolean payload true matches the onCartRefresh(Boolean) subscriber in
        // BindBankCardNumberActivity.
        RxBus.get().post("TAG_BINDBANKCARD_SUCCESS",true);
        finish();
    }

    @Override
    public void showError(boolean isAdd, int code, String msg) {
        showToast(msg);
    }

    @Override
    public void changeCodeView(boolean enabled) {
        getCodeBt.setEnabled(enabled);
        // The label is reset only on enable. While the button is disabled, the text is left to
        // setCountdownTime, which shows the countdown value formatted by login_mobile_time.
        if (enabled) {
            getCodeBt.setText(R.string.login_mobile_code);
        }
    }

    @Override
    public void setCountdownTime(long countdownTime) {
        getCodeBt.setText(getString(R.string.login_mobile_time, countdownTime));
    }
}
