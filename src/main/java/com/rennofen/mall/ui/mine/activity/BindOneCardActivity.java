/*
 * Screen where the user types a card number and password, ticks an agreement box and binds the
 * card. initView attaches BindOneCardClickListener to the bind button and
 * OneCardAgreementClickListener to the agreement text. Both listeners reach back into this
 * activity's package-private view fields and its presenter. The click listener validates the input
 * and calls the presenter's bindCard. The presenter then answers through showLoading, showError or
 * showContent. showContent passes the returned OneCardModel to onBindSuccess, which opens
 * MyOneCardActivity and closes both this screen and OneCardOpenActivity.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindOneCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.OneCardModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能描述： 绑定eCard
 */
public class BindOneCardActivity extends BaseTopActivity implements BindOneCardContract.View {

    /**
     * The view fields are package-private rather than private so the binding class can assign them
     * and the click listeners can read them. They are null until bound and again after unbind.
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
        // BindOneCardClickListener casts getPresenter() to BindOneCardContract.Presenter, so this
        // must return that type or the cast fails on the first valid tap.
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, OneCardModel data) {
        // Any content delivery is handled as a successful bind; failures arrive through showError
        // instead.
        onBindSuccess(pullToRefresh, (OneCardModel) data);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String message) {
        // Only the message reaches the user; errorCode is not inspected, so every error looks the
        // same.
        showToast(message);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        btn_binding.setOnClickListener(new BindOneCardClickListener(this));
        tv_bind_agreement.setOnClickListener(new OneCardAgreementClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_onecard;
    }

    @NonNull
    public BindOneCardContract.Presenter newPresenter() {
        return new BindOneCardContract.Presenter();
    }

    /**
     * The order is toast, start MyOneCardActivity with the model, then finish OneCardOpenActivity
     * and this activity. Once both are finished, back navigation from the card screen skips the
     * open-card and bind pages.
     */
    public void onBindSuccess(boolean isSuccess, OneCardModel dataBean) {
        showToast(getResourceString(R.string.bind_success));
        Intent intent = new Intent(BindOneCardActivity.this, MyOneCardActivity.class);
        // MyOneCardActivity must read the extra under the same key "dataBean". putExtra with an
        // object compiles only if OneCardModel is Serializable or Parcelable.
        intent.putExtra("dataBean", dataBean);
        startActivity(intent);
        ActivityUtils.finishActivity(OneCardOpenActivity.class);/*开卡页面*/
        finish();
    }
}
