/*
 * Withdraws part of the usable balance to a bank card passed in by intent. initData fills the card
 * and balance labels and loads a notice, and the amount field shows an error hint as soon as its
 * value exceeds the balance. The submit button checks the amount and asks the presenter whether a
 * pay password exists; showContent routes the answer to handlePayPasswordCheck, which opens the
 * password fragment or offers to set one. The password comes back over RxBus on TAG_WITHDRAWAL and
 * starts balanceWithdraw. On success the balance screen is told to refresh, the success page
 * opens, and TAG_WITHDRAWAL_SUCCESS closes this screen.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.WithdrawalContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.BankCardModel;
import com.rennofen.mall.model.mine.WithdrawalResultModel;
import com.rennofen.mall.model.mine.WithdrawalsNoticeModel;
import com.rennofen.mall.ui.mine.fragment.WithdrawalPayPasswordFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WithdrawalActivity extends BaseTopActivity implements WithdrawalContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_cardName)
    TextView tv_cardName;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_mymoney)
    TextView tv_mymoney;
    @BindView(R.id.et_cardNumber)
    EditText et_cardNumber;
    @BindView(R.id.saveBT)
    Button saveBT;
    @BindView(R.id.tv_withdrawal_all)
    TextView tv_withdrawal_all;
    @BindView(R.id.tv_input_withdrawal_error)
    TextView input_withdrawal_error;//提示输入提现金额不正确

    @BindView(R.id.ll_WithdrawalsNotice)
    LinearLayout ll_WithdrawalsNotice;
    @BindView(R.id.tv_WithdrawalsNotice)
    TextView tv_WithdrawalsNotice;

    /**
     * Read from the "bankCardModel" extra. Its id goes into the withdrawal request, and its bank
     * and card number fill the labels.
     */
    BankCardModel bankCard;
    /**
     * Comes from the "usableBalance" extra and is 0 when absent. It is the upper bound for the
     * submit check, the live hint and the withdraw-all button.
     */
    double usableBalance;
    /**
     * Holds the amount typed at submit. handlePayPasswordCheck rewrites it through
     * formatTwoDecimalsDown, and onBalancePay sends that rewritten text.
     */
    String withdrawalAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and gets the
                // enter-amount toast.
                withdrawalAmount = et_cardNumber.getText().toString().trim();
                if (withdrawalAmount.equals("")) {
                    showToast(getString(R.string.input_withdrawal_money));
                    return;
                }
                // Both bounds are inclusive. With a balance of 250.5, amounts from 100 up to 250.5
                // pass. Text that is no number, such as a lone ".", is refused like 0.
                double amount;
                try {
                    amount = Double.parseDouble(withdrawalAmount);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount < 100 || amount > usableBalance) {
                    showToast(getString(R.string.withdrawal_error));
                    return;
                }
                ((WithdrawalContract.Presenter) getPresenter()).judgePayPasswrod();
            }
        });
        tv_withdrawal_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the balance as formatted by formatTwoDecimalsDown; setting
                // the text also runs the watcher below.
                et_cardNumber.setText("" + ViewUtils.formatTwoDecimalsDown(usableBalance));
            }
        });
        et_cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field uses 14sp text and any other content uses 33sp.
                if (s.length() == 0) {
                    et_cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    et_cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33f);
                    try {
                        // Only amounts above the balance show the hint. Amounts under 100 pass
                        // here and are caught on submit, and text that does not parse, such as
                        // ".", hides the hint.
                        if (Double.parseDouble(s.toString().trim()) > usableBalance) {
                            input_withdrawal_error.setVisibility(View.VISIBLE);
                        } else {
                            input_withdrawal_error.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        input_withdrawal_error.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bankCard = (BankCardModel) getIntent().getSerializableExtra("bankCardModel");
        usableBalance = getIntent().getDoubleExtra("usableBalance", 0);

        tv_cardName.setText(bankCard.getOpenBank());
        // Shows the last four characters of the card number, so the number must hold at least
        // four: "12345678" shows "5678".
        tv_discount.setText(getString(R.string.bankcard_lastnum, bankCard.getCardNumber().substring(bankCard.getCardNumber().length() - 4, bankCard.getCardNumber().length())));
        tv_mymoney.setText(getString(R.string.available_balance, "" + ViewUtils.formatTwoDecimalsDown(usableBalance)));

        // Fetches the withdrawal notice shown above the form.
        loadData(false);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public WithdrawalContract.Presenter newPresenter() {
        return new WithdrawalContract.Presenter();
    }

    /**
     * 判断是否有支付密码回调
     */
    public void handlePayPasswordCheck(boolean pullToRefresh, Boolean hasPayPassword) {
        if (hasPayPassword) {
            // Parses the amount already checked on submit again and stores it formatted, so the
            // fragment and the later onBalancePay use the same text.
            withdrawalAmount = ViewUtils.formatTwoDecimalsDown(Double.parseDouble(withdrawalAmount));
            WithdrawalPayPasswordFragment
                    .newInstance(withdrawalAmount)
                    .show(getSupportFragmentManager());
        } else {
            // Without a pay password, the dialog offers to open SettingPayWordActivity; the cancel
            // button's handler does nothing.
            com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.paypassword), getString(R.string.paypassword_dialogtext), getString(R.string.go_setting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityUtils.startActivity(SettingPayWordActivity.class);
                    dialog.dismiss();
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setCanCancel(true);
        }
    }

    /**
     * Receives the password entered in the fragment on the main thread, and only while this object
     * is registered with RxBus. The user id comes from UserSpHelper.
     */
    @Subscribe(tags = {@Tag("TAG_WITHDRAWAL")}, thread = EventThread.MAIN_THREAD)
    public void onBalancePay(String payPassword) {
        ((WithdrawalContract.Presenter) getPresenter()).balanceWithdraw(withdrawalAmount, bankCard.getId(), UserSpHelper.getUser().getId(), payPassword);
    }

    @Override
    public void withdrawalSuccess(WithdrawalResultModel result) {
        // Posts true on TAG_MYBALANCE_REFRESH so subscribers to that tag can reload the balance.
        // This screen stays open until TAG_WITHDRAWAL_SUCCESS arrives.
        RxBus.get().post("TAG_MYBALANCE_REFRESH", true);
        Intent intent = new Intent(this, WithdrawalSuccessActivity.class);
        intent.putExtra("withdrawalResultModel", result);
        startActivity(intent);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((WithdrawalContract.Presenter) getPresenter()).getWithdrawalsNotice();
    }

    @Override
    public void getWithdrawalsNotice(WithdrawalsNoticeModel model) {
        // Hides the notice when none comes back or its status is 0; otherwise its content is
        // rendered as HTML.
        if (model == null) {
            ll_WithdrawalsNotice.setVisibility(View.GONE);
        } else {
            if (model.getStatus() == 0) {
                ll_WithdrawalsNotice.setVisibility(View.GONE);
            } else {
                tv_WithdrawalsNotice.setText(Html.fromHtml(model.getContent()));
                ll_WithdrawalsNotice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 接收 提现申请成功 关闭当前页面
     */
    @Subscribe(tags = {@Tag("TAG_WITHDRAWAL_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onCartRefresh(Boolean refresh) {
        finish();
    }

    @Override
    public void showContent(boolean r, Boolean m) {
        // The presenter delivers the pay-password answer as this Boolean content, so every
        // showContent call goes to handlePayPasswordCheck.
        handlePayPasswordCheck(r, m);
    }

    @Override
    public void showLoading(boolean refresh) {
        // Switches the load service to state 1 whatever the refresh flag says.
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean r, int m, String s) {
        // Every error, whether from a refresh or not, is only shown as a toast and the form is
        // left as it is.
        showToast(s);
    }
}
