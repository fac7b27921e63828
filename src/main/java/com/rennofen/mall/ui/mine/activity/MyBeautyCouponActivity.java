/*
 * Shows coupon lists on five tabbed pages, each a MyBeautyCouponFragment built with a different
 * status argument, in a ViewPager driven by a SlidingTabLayout. Tab titles come from a string
 * array and are paired with the fragments by index. initData opens the tab given by the launching
 * intent's "position" extra, and an RxBus event jumps to the third tab. Only a plain BasePresenter
 * is used.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.mine.fragment.MyBeautyCouponFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 *
 * 美容券
 */

@Route(path = "/mine/MyBeautyCouponActivity")
public class MyBeautyCouponActivity extends BaseTopActivity {

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayoutTop;

    private ArrayList<Fragment> fragments;
    private String[] titles;
    private FragmentTabPagerAdapter pagerAdapter;

    int currentTab = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.my_beautycoupon);
        // 标题
        titles = getResources().getStringArray(R.array.beautycoupon_list_title);

        // Order matters: the fragment at each index is shown under the title at the same index in
        // beautycoupon_list_title.
        fragments = new ArrayList<>();
        fragments.add(MyBeautyCouponFragment.newInstance(-1));
        fragments.add(MyBeautyCouponFragment.newInstance(0));
        fragments.add(MyBeautyCouponFragment.newInstance(1));
        fragments.add(MyBeautyCouponFragment.newInstance(2));
        fragments.add(MyBeautyCouponFragment.newInstance(3));

        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        // The limit equals the page count, so all five fragments stay created while the user
        // switches tabs.
        vp.setOffscreenPageLimit(fragments.size());
        tabLayoutTop.setViewPager(vp,titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent or extras, the pager stays on the first tab.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        // getInt returns 0 when "position" is absent, so a bundle without that key also selects
        // the first tab.
        currentTab = bundle.getInt("position");
        tabLayoutTop.setCurrentTab(currentTab);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    /**
     * Subscriber for "TAG_BACK_BEAUTY" on the main thread; it always selects index 2, the third
     * tab, and ignores the message.
     */
    @Subscribe(tags = {@Tag("TAG_BACK_BEAUTY")}, thread = EventThread.MAIN_THREAD)
    public void onReservationSuccess(String msg) {
        tabLayoutTop.setCurrentTab(2);
    }

}
