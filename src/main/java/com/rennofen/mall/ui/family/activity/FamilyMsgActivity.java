/*
 * Message screen with two tabs, each holding a FamilyMsgFragment created with 1 or 2 and given its
 * own title. It uses the default presenter contract and loads no data itself, so each fragment
 * fetches its own content.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.ui.family.fragment.FamilyMsgFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Reached through ARouter by this path string.
 */
@Route(path = "/family/FamilyMsg")
public class FamilyMsgActivity extends BaseTopActivity<DefaultContract.View, DefaultContract.Presenter> implements DefaultContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.act_family_msg;
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        // Pages appear in the order they are added, so the argument 1 page is the first tab.
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        adapter.addFragment(FamilyMsgFragment.newInstance(1), "代办消息");
        adapter.addFragment(FamilyMsgFragment.newInstance(2), "家庭动态");
        // The adapter is set before setupWithViewPager because the tabs are built from the adapter
        // the pager holds at that moment.
        vp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vp.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(vp);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    @NonNull
    public DefaultContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }
}
