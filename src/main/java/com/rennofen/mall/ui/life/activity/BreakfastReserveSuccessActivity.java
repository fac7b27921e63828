/*
 * Success page shown after a breakfast booking, offering two exits. One button routes to the
 * card-ticket list and the other to the life home, and each one then calls finish(), so this page
 * is not left on the back stack under the new screen.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：预约成功. Leads on to the card tickets or back to the life home.
 */
public class BreakfastReserveSuccessActivity extends BaseTopActivity {

    CommonTitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_reserve_success;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The page loads no data and initData is empty, so the plain BasePresenter is enough.
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("预约成功");
        findViewById(R.id.btn_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() follows the route so that pressing back from the ticket list does not
                // return to this success page; the home button below does the same.
                ARouter.getInstance().build("/life/card_ticket").navigation();
                finish();
            }
        });
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/life/main").navigation();
                finish();
            }
        });
    }

    /**
     * Nothing to load: the page shows only the layout and the title set in initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
