/*
 * Shows the outcome of a withdrawal request. The activity posts a true value on the RxBus tag
 * TAG_WITHDRAWAL_SUCCESS as soon as its data step runs. It then reads a WithdrawalResultModel from
 * the intent extra "withdrawalResultModel" and fills in the amount, the commission, the bank with
 * the card's last digits, and the planned date. No data is loaded from the network, so the
 * presenter and the loading, content and error callbacks have nothing to do.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.WithdrawalSuccessContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.WithdrawalResultModel;
import com.rennofen.mall.util.ViewUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：提现申请结果. Shows the amounts, the card and the expected arrival date of the request,
 * and tells the withdrawal page (TAG_WITHDRAWAL_SUCCESS) to close.
 */
public class WithdrawalSuccessActivity extends BaseTopActivity<WithdrawalSuccessContract.View, WithdrawalSuccessContract.Presenter>
        implements WithdrawalSuccessContract.View {

    CommonTitleBar titlebar;
    TextView tv_money;
    TextView tv_commission;
    TextView tv_bank;
    TextView tv_plan_date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_success;
    }

    @NonNull
    @Override
    public WithdrawalSuccessContract.Presenter createPresenter() {
        return new WithdrawalSuccessContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_commission = (TextView) findViewById(R.id.tv_commission);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_plan_date = (TextView) findViewById(R.id.tv_plan_date);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("提现详情");
        // The only way out besides back is this button, which just closes the screen.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The withdrawal page below closes itself on this, so going back leads to the balance.
        RxBus.get().post("TAG_WITHDRAWAL_SUCCESS", true);
        // The event above is posted before this check, so the page below closes even when the
        // extra is missing.
        WithdrawalResultModel result = (WithdrawalResultModel) getIntent().getSerializableExtra("withdrawalResultModel");
        if (result == null) {
            // With no extra, every text view keeps whatever its layout gives it.
            return;
        }
        tv_money.setText(ViewUtils.formatTwoDecimalsDown(result.getMoney()));
        tv_commission.setText(ViewUtils.formatTwoDecimalsDown(result.getCommissionMoney()));
        // A null card number becomes empty, so the tail is empty and the label reads the bank
        // followed by " ()".
        String number = result.getDueNumber() == null ? "" : result.getDueNumber();
        // Only the last four digits of the card are shown.
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        // Example: bank "B" and number "1234567890" give "B (7890)". A number of four digits or
        // fewer is shown whole, and a null bank shows as an empty name.
        tv_bank.setText((result.getDueBank() == null ? "" : result.getDueBank()) + " (" + tail + ")");
        // The planned date is shown exactly as the model holds it, with no formatting.
        tv_plan_date.setText(result.getPlanDate());
    }

    /**
     * Everything shown comes from the intent, so there is nothing to load or refresh.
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
    }
}
