/*
 * Lists the user's coupons on three swipeable pages, each a MyCouponFragment created with a
 * different number (1, 2 or 3), with tab labels from a string array resource. initView sets the
 * title text, builds the pages and adapter, then binds the tab strip to the pager. No data is
 * loaded here, so initData is empty and the presenter is a plain BasePresenter.
 */
package com.rennofen.mall.ui.mine.activity;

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
import com.rennofen.mall.ui.mine.fragment.MyCouponFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/mine/MyCouponActivity")
public class MyCouponActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayoutTop;
    @BindView(R.id.vp)
    ViewPager vp;

    private String[] titles;
    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Sets the centre title in code after setTitleBar, so this text is what the title bar
        // shows.
        titlebar.getCenterTextView().setText(R.string.coupon);
        titles = getResources().getStringArray(R.array.coupon_list_title);

        fragments = new ArrayList<>();
        // The number passed to newInstance is the only thing that tells the three pages apart; its
        // meaning is defined inside MyCouponFragment.
        fragments.add(MyCouponFragment.newInstance(1));
        fragments.add(MyCouponFragment.newInstance(2));
        fragments.add(MyCouponFragment.newInstance(3));

        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        // With a limit of 3 and three pages, every coupon page stays alive once created instead of
        // being rebuilt on each swipe.
        vp.setOffscreenPageLimit(fragments.size());

        tabLayoutTop.setViewPager(vp, titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }
}
