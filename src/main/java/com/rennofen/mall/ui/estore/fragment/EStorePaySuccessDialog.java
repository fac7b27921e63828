/*
 * Shows a pay-success dialog with a coupon amount and three tap targets. newInstance puts the
 * amount and the shop code into the arguments and calls setOutCancel(false). initData reads those
 * values back and writes the amount label. onWidgtClick always dismisses the dialog first, then
 * navigates according to which view was tapped.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class EStorePaySuccessDialog extends BaseDialogFragment {
    @BindView(R.id.iv_open_bg)
    ImageView ivOpenBg;
    @BindView(R.id.iv_begin)
    ImageView ivBegin;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Read from the arguments in initData; only its integer part is shown.
     */
    private double couponMoney;
    /**
     * May be null or empty, which makes the coupon tap open MainActivity instead of the transfer
     * route.
     */
    private String shopCode;

    public static EStorePaySuccessDialog newInstance(double couponMoney, String shopCode) {
        EStorePaySuccessDialog estoreOpenTipsDialog = new EStorePaySuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("couponMoney", couponMoney);
        bundle.putString("shopCode", shopCode);
        estoreOpenTipsDialog.setArguments(bundle);
        estoreOpenTipsDialog.setOutCancel(false);
        return estoreOpenTipsDialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments there is nothing to show, so the dialog closes itself.
        if (arguments == null) {
            dismiss();
            return;
        }
        couponMoney = arguments.getDouble("couponMoney");
        shopCode = arguments.getString("shopCode");

        // The label is shopping_value, then the amount cast to int, then the yuan string; the cast
        // truncates, so 25.9 shows as 25.
        SpanUtils.with(tvValue).append(getString(R.string.shopping_value))
                .append(String.valueOf((int) couponMoney))
                .append(getString(R.string.yuan)).create();
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_pay_success;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @OnClick({R.id.iv_begin, R.id.iv_close, R.id.ll_coupon})
    public void onWidgtClick(View view) {
        // Dismissing before the switch means every tap closes the dialog, and for the close image
        // that is all that happens.
        dismiss();
        switch (view.getId()) {
            case R.id.iv_begin:
                // The begin image opens the /estore/manager route through RouteNavigator.
                RouteNavigator.navigate("/estore/manager");
                break;
            case R.id.iv_close:
                break;
            case R.id.ll_coupon:
                // Depending on StringUtils.isEmpty over shopCode, this either opens /estore/transfer with the
                // shop code and KEY_IS_GETCOUPON true, or starts MainActivity with "position" 2.
                if (!StringUtils.isEmpty(shopCode)) {
                    ARouter.getInstance()
                            .build("/estore/transfer")
                            .withString("KEY_SHOP_CODE", shopCode)
                            .withBoolean("KEY_IS_GETCOUPON", true)
                            .navigation();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",2);
                    ActivityUtils.startActivity(bundle, MainActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
