/*
 * Fills the title, store and time labels from the card ticket passed as the "data" extra; the
 * finish button only closes the page. Nothing is fetched, so the labels show only what the ticket
 * carried.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：取餐成功. Shown once the store has taken the ticket given as "data": what was picked
 * up, where and for when.
 */
public class LifeCardReceiveResultActivity extends BaseTopActivity {

    CommonTitleBar titlebar;
    TextView tvTitle;
    TextView tvShop;
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_card_receive_result;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvShop = (TextView) findViewById(R.id.tv_shop);
        tvTime = (TextView) findViewById(R.id.tv_time);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("取餐成功");
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast expects a ticket. An absent extra yields null, and the early return then leaves
        // the layout's default texts.
        LifeCardTicketModel ticket = (LifeCardTicketModel) getIntent().getSerializableExtra("data");
        if (ticket == null) {
            return;
        }
        tvTitle.setText(ticket.getBreakfastCouponName());
        LifeCardTicketModel.LifeOrderShopBean shop = ticket.getLifeOrderShop();
        // Without a shop, the store and time lines keep their layout text, while the title has
        // already been set.
        if (shop != null) {
            tvShop.setText("取餐门店：" + shop.getShopName());
            tvTime.setText("取餐时间：" + shop.getReservationTime());
        }
    }
}
