/*
 * Shows one bound bank card, passed in as a serialized BankCardModel, with its number masked.
 * Unbinding starts with the presenter's pay-password check rather than an unbind request. The
 * boolean answer then comes to showContent: without a pay password the user is sent to set one,
 * and with one only a message is shown. Nothing is loaded from the network for the card itself.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BankCardInfoContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.BankCardModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：银行卡详情. Shows one bound card; unbinding first needs a pay password.
 */
public class BankCardInfoActivity extends BaseTopActivity<BankCardInfoContract.View, BankCardInfoContract.Presenter>
        implements BankCardInfoContract.View {

    CommonTitleBar titlebar;
    TextView tv_cardName;
    TextView tv_cardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_info;
    }

    @NonNull
    @Override
    public BankCardInfoContract.Presenter createPresenter() {
        return new BankCardInfoContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tv_cardName = (TextView) findViewById(R.id.tv_cardName);
        tv_cardNumber = (TextView) findViewById(R.id.tv_cardNumber);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("银行卡详情");
        // The unbind button only asks the presenter whether a pay password exists; no card is
        // removed from this page.
        findViewById(R.id.btn_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().judgePayPasswrod();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing or wrong "bankCardModel" extra leaves both text views showing whatever the
        // layout gives them.
        BankCardModel bankCard = (BankCardModel) getIntent().getSerializableExtra("bankCardModel");
        if (bankCard == null) {
            return;
        }
        tv_cardName.setText(bankCard.getOpenBank());
        // A null number is shown as empty. A longer number keeps its last four digits:
        // 6222021234567890 shows as **** **** **** 7890. A number of four digits or fewer is shown
        // whole, so 123 shows as **** **** **** 123.
        String number = bankCard.getCardNumber() == null ? "" : bankCard.getCardNumber();
        // Only the last four digits are shown.
        tv_cardNumber.setText("**** **** **** " + (number.length() > 4 ? number.substring(number.length() - 4) : number));
    }

    /**
     * Left empty because all the card's data comes from the intent in initData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * data tells whether a pay password is set; without one the user sets it first.
     */
    @Override
    public void showContent(boolean pullToRefresh, Boolean data) {
        // A null answer counts as no pay password, so the user is sent to SettingPayWordActivity.
        // With one set, only the no_open message is toasted.
        if (data == null || !data) {
            startActivity(new Intent(this, SettingPayWordActivity.class));
        } else {
            showToast(getResourceString(R.string.no_open));
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }
}
