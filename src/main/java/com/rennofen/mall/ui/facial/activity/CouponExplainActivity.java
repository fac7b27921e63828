/*
 * Shows the coupon explanation layout under a title bar and loads no data: initData is empty and
 * the presenter is a plain BasePresenter.
 */
package com.rennofen.mall.ui.facial.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponExplainActivity extends BaseTopActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    /**
     * Nothing is read from the intent; everything on this screen comes from the layout.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_explain;
    }
}
