/*
 * Shows two tabs in a ViewPager linked to the TabLayout, each a BreakfastDetailsfragment built for
 * breakfast type 1 or 2 under its own tab title. The starting tab is taken from the intent once
 * the pager has its adapter.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.life.fragment.BreakfastDetailsfragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：早餐详情. Tabs of the Chinese (type 1) and Western (type 2) breakfast; "currentItem"
 * picks the tab shown first.
 */
public class BreakfastDetailsActivity extends BaseTopActivity {

    CommonTitleBar titlebar;
    TabLayout tabLayout;
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_tabs;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen makes no requests of its own, so the base presenter only meets the needs of
        // the MVP base class.
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("早餐详情");
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        // The order of addFragment sets the page index: type 1 is page 0 and type 2 is page 1.
        adapter.addFragment(BreakfastDetailsfragment.newInstance(1), "中式早餐");
        adapter.addFragment(BreakfastDetailsfragment.newInstance(2), "西式早餐");
        viewpager.setAdapter(adapter);
        // A limit of 2 covers both pages, so switching tabs does not recreate the other fragment.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A currentItem of 1 opens on type 2, and a missing extra gives 0, the first tab. This
        // needs the adapter set in initView.
        viewpager.setCurrentItem(getIntent().getIntExtra("currentItem", 0));
    }
}
