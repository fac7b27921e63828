/*
 * Shows a static after-sales notice. initView sets the title and the tips text, initData loads
 * nothing, and the presenter is the DefaultContract one, which no code here calls.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：抽奖商品售后说明。Lottery goods take no return application; this page tells the
 * user to contact customer service instead.
 */
public class LotteryAfterSalesActivity extends BaseTopActivity {

    /**
     * The raw MvpPresenter type matches the unparameterised BaseTopActivity that this class
     * extends.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_lottery_after_sales;
    }

    /**
     * Both texts are fixed here rather than read from the intent, so every visit shows the same
     * page.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("售后");
        ((TextView) findViewById(R.id.tv_tips)).setText("抽奖商品暂不支持在线申请售后，如有问题请联系客服");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
