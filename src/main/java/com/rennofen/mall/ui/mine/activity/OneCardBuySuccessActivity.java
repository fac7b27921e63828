/*
 * Shows a result screen whose title and message depend on the int extra "type", with a button that
 * returns the user to MainActivity through GoShoppingClickListener. getLayoutId, createPresenter,
 * initView and initData override BaseTopActivity hooks. The titlebar, open_success_msg and go_buy
 * fields are filled by OneCardBuySuccessActivity_ViewBinding.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 *  一卡通开通或充值成功提示
 */
public class OneCardBuySuccessActivity extends BaseTopActivity {
    /**
     * 0 selects the open_success texts; any other value selects the recharge_success texts.
     */
    int type;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.open_success_msg)
    TextView open_success_msg;
    @BindView(R.id.go_buy)
    Button go_buy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onecard_buysuccess;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter, since this screen has no presenter logic of its own.
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        // The click handler is wrapped by an aspect; the navigation itself is in
        // GoShoppingClickListener.
        go_buy.setOnClickListener(new GoShoppingClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getIntExtra returns 0 when the extra is absent, so a missing "type" shows the opening
        // texts.
        type = getIntent().getIntExtra("type", 0);
        // Example: a type of 1 or -1 both take the else branch and show the recharge_success
        // texts.
        if (type == 0) {
            titlebar.getCenterTextView().setText(getString(R.string.open_success));
            open_success_msg.setText(getString(R.string.open_success_msg));
        } else {
            titlebar.getCenterTextView().setText(getString(R.string.recharge_success));
            open_success_msg.setText(getString(R.string.recharge_success_msg));
        }
    }

}
