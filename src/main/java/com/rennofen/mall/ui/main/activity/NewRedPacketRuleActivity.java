/*
 * Shows the new red packet rule screen as a fixed layout under a title bar. It needs no data from
 * a presenter, so the base presenter only fills the slot the base activity requires. The title bar
 * handler closes the screen on one action code and ignores all others.
 */
package com.rennofen.mall.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/app/NewRedPacketRuleActivity")
public class NewRedPacketRuleActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_red_packet_rule;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain base presenter is enough, since this screen calls no presenter methods.
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 1 finishes the screen; taps with any other code do nothing.
                if (action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
