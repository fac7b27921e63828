/*
 * The bank name and card number arrive as the extras "bankName" and "bankNumber". The holder's
 * name is read from the user stored by UserSpHelper, both for the label and for the card. A valid
 * form is packed into a BankCardModel and passed as "bankCardModel" to
 * BindBankCardValidateCodeActivity. This screen stays open below that page until the RxBus tag
 * TAG_BINDBANKCARD_SUCCESS arrives, so the user can step back to the form and the flow still
 * closes together.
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
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindBankCardIdentityContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.BankCardModel;
import com.rennofen.mall.util.UserSpHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Second step of card binding: shows the bank and the card holder, takes the holder's id number
 * and the card's mobile, then opens the code page with the card.
 */
public class BindBankCardIdentityAvtivity extends BaseTopActivity<BindBankCardIdentityContract.View, BindBankCardIdentityContract.Presenter>
        implements BindBankCardIdentityContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_cardholder)
    TextView tv_cardholder;
    @BindView(R.id.et_cardidentity)
    EditText et_cardidentity;
    @BindView(R.id.et_cardmobile)
    EditText et_cardmobile;
    @BindView(R.id.saveBT)
    Button saveBT;

    String bankName;
    String bankNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindbankcard_identity;
    }

    @NonNull
    @Override
    public BindBankCardIdentityContract.Presenter createPresenter() {
        return new BindBankCardIdentityContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When an extra is missing, getStringExtra gives null: the bank label then shows nothing,
        // and null is what goes into the card.
        bankName = getIntent().getStringExtra("bankName");
        bankNumber = getIntent().getStringExtra("bankNumber");
        tv_bankName.setText(bankName);
        // The card must belong to the logged-in, certified user.
        tv_cardholder.setText(UserSpHelper.getUser().getRealName());
    }

    /**
     * Closes this step too when the last step posts its success tag.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_BINDBANKCARD_SUCCESS")})
    public void onBindSuccess(Boolean aBoolean) {
        finish();
    }

    @OnClick(R.id.saveBT)
    public void onClick(View view) {
        String identity = et_cardidentity.getText().toString().trim();
        String mobile = et_cardmobile.getText().toString().trim();
        // The text is trimmed first, so an entry of spaces alone counts as empty. Beyond that, the
        // id number's format is not checked here.
        if (identity.isEmpty()) {
            showToast("请输入身份证号");
            return;
        }
        // Only the length is checked. Any 11 characters pass, while a 10- or 12-character entry
        // gets the toast.
        if (mobile.length() != 11) {
            showToast("请输入银行预留手机号");
            return;
        }
        // The screen does not finish after starting the code page. Pressing back returns to this
        // form with its entries kept, and onBindSuccess closes it once the binding succeeds.
        BankCardModel bankCard = new BankCardModel();
        bankCard.setOpenBank(bankName);
        bankCard.setCardNumber(bankNumber);
        bankCard.setOpenName(UserSpHelper.getUser().getRealName());
        bankCard.setIdcardNumber(identity);
        bankCard.setMobile(mobile);
        Intent intent = new Intent(this, BindBankCardValidateCodeActivity.class);
        intent.putExtra("bankCardModel", bankCard);
        startActivity(intent);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, String data) {
    }

    /**
     * Of the view callbacks, only errors show anything, as a toast of the message.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }
}
