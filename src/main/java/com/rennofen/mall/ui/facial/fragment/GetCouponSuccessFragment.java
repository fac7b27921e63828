/*
 * Bottom-sheet style dialog that only shows a fixed layout and closes when its tv_know text is
 * tapped. It uses a plain BasePresenter, does no setup in initView or initData, and newInstance
 * takes no arguments.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * Description:领取代金券成功
 */

@Deprecated
public class GetCouponSuccessFragment extends BaseTopDialogFragment {

    @BindView(R.id.tv_know)
    TextView tvKnow;

    public static GetCouponSuccessFragment newInstance() {
        return new GetCouponSuccessFragment();
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_getcoupon_success;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The view parameter is not read because tv_know is the only view wired to this handler.
     */
    @OnClick(R.id.tv_know)
    public void onClick(View view) {
        dismiss();
    }

}
