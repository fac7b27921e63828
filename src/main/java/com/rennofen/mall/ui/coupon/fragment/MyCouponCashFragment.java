/*
 * Shows a tabbed pager of cash-coupon lists. There is one MyCouponCashListFragment page for each
 * title in the coupon_mycash_title array, and the SlidingTabLayout tab strip is kept in step with
 * the ViewPager. All setup happens in initView; initData and the presenter do nothing here.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Description:我的优惠券翻页
 */
public class MyCouponCashFragment extends BaseTopFragment {
    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private FragmentTabPagerAdapter mAdapter;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    public static MyCouponCashFragment newInstance() {
        MyCouponCashFragment couponFragment = new MyCouponCashFragment();
        return couponFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //初始化ViewPager
        mTitles = getResources().getStringArray(R.array.coupon_mycash_title);
        //添加页面
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Each page gets i - 1, so three titles give the pages -1, 0 and 1, in tab order.
            MyCouponCashListFragment couponFragment = MyCouponCashListFragment.newInstance(i - 1);
            mFragments.add(couponFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), mTitles, mFragments);
        // Setting the limit to the page count keeps every page alive once created, so switching
        // tabs neither rebuilds nor reloads a list.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // SlidingTabLayout takes its tab titles from the pager's adapter and throws if there is
        // none, so this call must come after setAdapter.
        tabLayout.setViewPager(viewPager);

    }
}
