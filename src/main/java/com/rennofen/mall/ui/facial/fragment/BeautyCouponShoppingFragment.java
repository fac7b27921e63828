/*
 * Shows a popup with a coupon amount and two exits, claiming it or closing. newInstance packs the
 * amount and shop code into arguments, and initData reads them back into fields and renders the
 * value label. onClick uses shopCode to choose where claiming leads: the "/estore/transfer" route
 * for that shop, or MainActivity with position 2. Both routes end by dismissing. Closing first
 * asks for confirmation and offers the same MainActivity route or a plain dismiss.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.MainActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 购物券弹框
 */
public class BeautyCouponShoppingFragment extends BaseDialogFragment {
    /**
     * Set from the arguments in initData, and only its whole part is displayed.
     */
    private double couponMoney;
    /**
     * A null or empty value makes claiming open MainActivity instead of the store route.
     */
    private String shopCode;
    @BindView(R.id.bt_receive)
    Button btReceive;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public static BeautyCouponShoppingFragment newInstance(double couponMoney, String shopCode) {
        BeautyCouponShoppingFragment fragment = new BeautyCouponShoppingFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("couponMoney", couponMoney);
        bundle.putString("shopCode", shopCode);
        fragment.setArguments(bundle);
        fragment.setOutCancel(false);
        return fragment;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // With no arguments there is nothing to show, so the popup closes at once.
            dismiss();
            return;
        }
        couponMoney = arguments.getDouble("couponMoney");
        shopCode = arguments.getString("shopCode");
        // The label is built from three spans, and only the number span is colored. The int cast
        // truncates, so 12.9 shows as 12 and 0.5 shows as 0.
        SpanUtils.with(tvValue).append(getString(R.string.shopping_value))
                .append(String.valueOf((int)couponMoney)).setForegroundColor(getResources().getColor(R.color.color_FFE760))
                .append(getString(R.string.yuan))
                .create();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beautycoupon_get;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @OnClick({R.id.bt_receive, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_receive:
                // StringUtils.isEmpty is true for both null and "", so either one sends the user
                // to MainActivity with position 2.
                if (!StringUtils.isEmpty(shopCode)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/estore/transfer")
                            .withString("KEY_SHOP_CODE", shopCode)
                            .withBoolean("KEY_IS_GETCOUPON", true).navigation();

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 2);
                    ActivityUtils.startActivity(bundle, MainActivity.class);
                }
                // Runs after either route, so the popup does not stay open after claiming.
                dismiss();
                break;
            case R.id.iv_close:
                // The positive choice opens MainActivity with position 2 and then dismisses, and
                // the negative choice only dismisses. If the confirm dialog is cancelled without
                // pressing a button, neither listener runs and this popup stays open.
                com.kongzue.dialog.v2.SelectDialog.show(getActivity(), getString(R.string.tips), getString(R.string.give_up_coupon),
                        getString(R.string.receive), (DialogInterface.OnClickListener) (dialog, which) -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", 2);
                            ActivityUtils.startActivity(bundle, MainActivity.class);
                            dismiss();
                        }, getString(R.string.give_up), (DialogInterface.OnClickListener) (dialog, which) -> {
                            dismiss();
                        }
                ).setCanCancel(true);
                break;
            default:
        }
    }
}
