/*
 * Shows one card from the OneCardModel in the intent extra "dataBean" and offers binding, home,
 * recharge and record actions. initData reads the model, and only when it is present does
 * bindCardData fill the views and attach four click listeners, each of which reads oneCardModel
 * through this activity. Binding confirmation goes to the presenter. Any call to showContent is
 * handled as a binding success: it updates the label and the model and posts a refresh event.
 */
package com.rennofen.mall.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyOneCardContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 我的一卡通
 */
public class MyOneCardActivity extends BaseTopActivity implements MyOneCardContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.tv_cardName)
    TextView tv_cardName;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.btn_use)
    Button btn_use;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    @BindView(R.id.tv_cardDesc)
    TextView tv_cardDesc;
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;
    @BindView(R.id.tv_cardLevel)
    TextView tv_cardLevel;
    @BindView(R.id.tv_cardTime)
    TextView tv_cardTime;
    @BindView(R.id.tv_binding)
    TextView tv_binding;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    /**
     * Null when the intent has no card. Listeners are attached only after a non-null check, so
     * their reads see a model.
     */
    OneCardModel oneCardModel;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean forceUpdate, BaseModel object) {
        // Both arguments go straight to onBindingSuccess, which ignores them.
        onBindingSuccess(forceUpdate, object);
    }

    @Override
    public void loadData(boolean forceUpdate) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent, which leaves every view as
        // laid out and without click listeners.
        oneCardModel = (OneCardModel) getIntent().getSerializableExtra("dataBean");
        if (oneCardModel != null) {
            bindCardData();
        }
    }

    public void bindCardData() {
        // Glide loads the background asynchronously, so ll_card changes only when onResourceReady
        // fires. The texts below are set right away.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ll_card.setBackground(resource);
            }
        };
        Glide.with(this).load(oneCardModel.getTypeOneCard().getAppBackUrl()).into(target);
        tv_cardName.setText(oneCardModel.getTypeOneCard().getCardTypeName());
        // The discount is scaled by ten before it fills the resource format; for example, 0.8
        // becomes 8.0.
        tv_discount.setText(String.format(StringUtils.getString(R.string.onecard_discount), oneCardModel.getTypeOneCard().getDiscount() * 10.0));
        tv_balance.setText(getString(R.string.balance_value2, ViewUtils.formatTwoDecimalsDown(oneCardModel.getBalance()) + ""));
        tv_cardDesc.setText(oneCardModel.getTypeOneCard().getRemark());
        tv_cardNo.setText(oneCardModel.getCardNo() );
        // This uses the same scaling but with string concatenation, so the double always shows a
        // decimal: 0.8 gives 8.0 with 折 appended.
        tv_cardLevel.setText(oneCardModel.getTypeOneCard().getDiscount()*10.0+"折");
        tv_cardTime.setText(oneCardModel.getExpirationDate());
        // Only 1 counts as bound. Any other value shows the set-default label.
        if(oneCardModel.getIsBinding()==1){
            tv_binding.setText(getString(R.string.oncardbinding));
        }else{
            tv_binding.setText(getResourceString(R.string.set_default_card));
        }

        // Each listener holds this activity and reaches oneCardModel through it, so these must be
        // set after the model is read.
        tv_binding.setOnClickListener( new BindingClickListener(this));
        btn_use.setOnClickListener( new OpenHomeClickListener(this));
        btn_recharge.setOnClickListener( new RechargeClickListener(this));
        ll_record.setOnClickListener( new RecordClickListener(this));
    }

    @NonNull
    public MyOneCardContract.Presenter newPresenter() {
        return new MyOneCardContract.Presenter() ;
    }

    /**
     * Marks the card bound locally without reloading. It updates the label and the model flag and
     * posts true under TAG_ONECART_REFRESH on RxBus.
     */
    public void onBindingSuccess(boolean noMoreData, BaseModel baseModel) {
        showToast(getString(R.string.binding_dialog_success));
        tv_binding.setText(getString(R.string.oncardbinding));
        // Keeps the model in step with the label, so the model later passed to the record screen
        // carries the bound state.
        oneCardModel.setIsBinding(1);
        RxBus.get().post("TAG_ONECART_REFRESH", true);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Shows msg as a toast. No view or model state changes.
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myonecard;
    }

}
