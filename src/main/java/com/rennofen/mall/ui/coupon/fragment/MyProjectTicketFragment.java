/*
 * Hosts a swipeable tab bar whose pages are ticket lists, one per title in the coupon_mycash_title
 * array. initView builds one MyProjectTicketListFragment per title and hands them to a
 * FragmentTabPagerAdapter on the child fragment manager. It then links the SlidingTabLayout to the
 * ViewPager. This fragment itself loads no data.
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
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;

public class MyProjectTicketFragment extends BaseTopFragment {
    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private FragmentTabPagerAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.frag_my_coupon;
    }

    public static MyProjectTicketFragment newInstance() {
        return new MyProjectTicketFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTitles = getResources().getStringArray(R.array.coupon_mycash_title);
        mFragments = new ArrayList<>();
        int status = 0;
        for (int i = 0; i < mTitles.length; i++) {
            // The status is the tab index minus one, so three titles give pages with statuses -1,
            // 0 and 1.
            status = i - 1;
            mFragments.add(MyProjectTicketListFragment.newInstance(status));
        }
        mAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), mTitles, mFragments);

        // Keeps every page alive, so switching tabs doesn't destroy a list and its loaded rows.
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
        // Linked after setAdapter because the tab strip builds its tabs from the attached adapter.
        tabLayout.setViewPager(viewPager);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

}
