/*
 * Confirms binding a store by a code sent to the store owner's mobile, shown as a dialog. initData
 * reads a shop code and a StoreDetailsEntity from the arguments, shows the owner mobile, and
 * builds one AmStoreBindReq from the shop code, store id and name, and the signed-in user's id.
 * The get-code button asks the presenter for a code. The presenter then calls changeCodeView and
 * setCountdownTime to run the button's countdown. Submit sends the mobile, the typed code and the
 * request, and onSaveSuccess announces the bind on RxBus and closes the dialog.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreUpGoodsVerificationContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

/**
 * 描述：上传商品验证
 */

public class EStoreUpGoodsVerificationFragment extends BaseDialogFragment implements EStoreUpGoodsVerificationContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Starts as "" and stays that way when initData exits early, so the presenter calls receive an
     * empty string rather than null in that case.
     */
    private String mobile = "";
    /**
     * Stays null until initData finishes; it is the only item in the list sent on submit.
     */
    private AmStoreBindReq bindReq;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }


    /**
     * The entity goes in with putSerializable, and initData reads it back with getSerializable
     * under the same key.
     */
    public static EStoreUpGoodsVerificationFragment newInstance(String shopCode, StoreDetailsEntity storeDetailsEntity) {
        EStoreUpGoodsVerificationFragment fragment = new EStoreUpGoodsVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopCode", shopCode);
        bundle.putSerializable("storeDetailsEntity", storeDetailsEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle b = getArguments();
        // Missing arguments or a missing entity closes the dialog before any view is touched,
        // leaving mobile at "" and bindReq null.
        if (b == null) {
            dismiss();
            return;
        }
        String shopCode = b.getString("shopCode");
        StoreDetailsEntity storeDetailsEntity = (StoreDetailsEntity) b.getSerializable("storeDetailsEntity");

        if (storeDetailsEntity == null) {
            dismiss();
            return;
        }

        mobile = storeDetailsEntity.getBossMobile();
        tvMobile.setText(mobile);

        bindReq = new AmStoreBindReq();
        bindReq.setAmShopCode(shopCode);
        bindReq.setStoreId(storeDetailsEntity.getStoreInfoId());
        bindReq.setStoreName(storeDetailsEntity.getStoreName());
        // The member id is read from the stored user when initData runs, not when submit is
        // clicked.
        bindReq.setMemberId(UserSpHelper.getUser().getId());

    }


    @NonNull
    public EStoreUpGoodsVerificationContract.Presenter providePresenter() {
        return new EStoreUpGoodsVerificationContract.Presenter();
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_upgoods_verification;
    }


    @OnClick({R.id.iv_close, R.id.bt_getcode, R.id.bt_submit})
    public void onWidgtClick(View view) {

        // Clicks on the same id that ClickUtils reports as a fast double click are ignored before
        // any presenter call.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_getcode:
                ((EStoreUpGoodsVerificationContract.Presenter) getPresenter()).getBindCode(mobile);
                break;
            case R.id.bt_submit:
                ((EStoreUpGoodsVerificationContract.Presenter) getPresenter()).saveAmShopStoreByMobileCode(mobile, etCode.getText().toString().trim(), CollectionUtils.newArrayList(bindReq));
                break;
        }

    }

    /**
     * ---------------------------------------------------------------
     * View|回调
     * ---------------------------------------------------------------
     */
    @Override
    public void changeCodeView(boolean isZero) {

        btGetcode.setEnabled(isZero);
        if (isZero) {
            btGetcode.setText(R.string.login_mobile_code);
        }

    }

    @Override
    public void setCountdownTime(long time) {
        // time is passed as the format argument of login_mobile_time, so each presenter tick
        // rewrites the button label with the remaining value.
        btGetcode.setText(getString((R.string.login_mobile_time), time));

    }

    @Override
    public void onSaveSuccess() {
        // The event is posted before dismiss, with an empty string as payload under the
        // TAG_ESTORE_STORE_BIND_SUCCESS tag.
        RxBus.get().post("TAG_ESTORE_STORE_BIND_SUCCESS", "");
        dismiss();
    }


}
