/*
 * Builds three tab pages in a pager, two pending-reward fragments for states 2 and 3 and one
 * paid-reward fragment. The base presenter does no loading here, so each fragment loads its own
 * data. The intent's "isAlreadyMoney" extra is read twice: whether it is present picks the opening
 * tab, and its value goes to the paid fragment.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.amguest.fragment.ActivityRewardAlreadyFragment;
import com.rennofen.mall.ui.amguest.fragment.ActivityRewardNoFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：活动奖励. Rewards of ongoing (state 2) and ended (state 3) activities, and those already
 * paid out. An "isAlreadyMoney" extra means a reward was just released: the paid tab opens, on its
 * money page when the extra is true.
 */
public class ActivityRewardActivity extends BaseTopActivity {
    /**
     * Pager index of the paid page, which is the third fragment added in initView; it must follow
     * that add order.
     */
    private static final int TAB_ALREADY = 2;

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
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("活动奖励");
        // Presence and value are separate: no extra opens tab 0 and gives the paid page false; an
        // extra of false opens tab 2 and still passes false.
        boolean released = getIntent().hasExtra("isAlreadyMoney");
        boolean alreadyMoney = getIntent().getBooleanExtra("isAlreadyMoney", false);
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        adapter.addFragment(ActivityRewardNoFragment.newInstance(2), getResourceString(R.string.activity_ing));
        adapter.addFragment(ActivityRewardNoFragment.newInstance(3), getResourceString(R.string.activity_end));
        adapter.addFragment(ActivityRewardAlreadyFragment.newInstance(alreadyMoney), "已发放");
        viewpager.setAdapter(adapter);
        // Three pages with a limit of 3 keep every fragment alive while tabs switch.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewpager);
        // Placed after setAdapter, since the pager has no pages to select before it has an
        // adapter.
        if (released) {
            viewpager.setCurrentItem(TAB_ALREADY);
        }
    }

    /**
     * Nothing to load here; the fragments start their own requests.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
