/*
 * First step of binding a bank card. The user types a card number and the presenter is asked for
 * the bank name; on success the identity screen opens with both the name and the number. The
 * number is kept in a field between the click and the presenter's callback, because showContent
 * receives only the bank name. The screen finishes when an RxBus event tagged
 * TAG_BINDBANKCARD_SUCCESS is delivered on the main thread, and BindBankCardValidateCodeActivity
 * posts that tag after the card is saved.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindBankCardNumberContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindBankCardNumberActivity extends BaseTopActivity implements BindBankCardNumberContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_cardNumber)
    EditText et_cardNumber;
    @BindView(R.id.saveBT)
    Button saveBT;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_bankcard_type)
    TextView tv_bankcard_type;

    /**
     * Set on each save tap and read later by openIdentityPage. It holds the trimmed text as
     * submitted, even if the field is edited while the lookup runs.
     */
    String cardNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindbankcard_number;
    }


    @NonNull
    public BindBankCardNumberContract.Presenter newPresenter() {
        // Returns a new presenter on each call; createPresenter delegates here.
        return new BindBankCardNumberContract.Presenter();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_BINDBANKCARD_SUCCESS")
            }
    )
    public void onCartRefresh(Boolean aBoolean) {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadData(false);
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
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty: "  " becomes "", which shows
                // the empty-number toast instead of calling the presenter.
                cardNumber = et_cardNumber.getText().toString().trim();
                if (cardNumber.equals("")) {
                    showToast(getString(R.string.cardnumber_null));
                } else {
                    ((BindBankCardNumberContract.Presenter) getPresenter()).getBankName(cardNumber);
                }
            }
        });
        // The real name comes from the stored user and is also substituted into the input hint
        // through the bankcard_user format string.
        tv_realName.setText(UserSpHelper.getUser().getRealName());
        et_cardNumber.setHint(getString(R.string.bankcard_user, UserSpHelper.getUser().getRealName()));

        tv_bankcard_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserActivity.openUrlWithTitle(BindBankCardNumberActivity.this, H5Urls.ANSWER_79_URL, getString(R.string.bankcard_type));
            }
        });


    }

    @Override
    public void showContent(boolean isAdd, String data) {
        // data is the bank name returned for the submitted number.
        openIdentityPage(isAdd, (String) data);
    }

    @Override
    public void showLoading(boolean isAdd) {
        showLoadWithConvertor(1);
    }

    /**
     * Passes the bank name and the number captured at tap time as the extras bankName and
     * bankNumber.
     */
    public void openIdentityPage(boolean isAdd, String data) {
        Intent intent = new Intent(this, BindBankCardIdentityAvtivity.class);
        intent.putExtra("bankName", data);
        intent.putExtra("bankNumber", cardNumber);
        startActivity(intent);
    }

    @Override
    public void showError(boolean isAdd, int code, String msg) {
        showToast(msg);
    }
}
