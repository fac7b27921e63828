/*
 * Cash coupon screen that reuses the two-tab coupon layout. It builds one MyCouponCashListFragment
 * for each entry of a title string array and ties the tab strip to the pager. It has no presenter
 * logic of its own and uses a plain BasePresenter.
 */
package com.rennofen.mall.ui.coupon.activity;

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
import com.rennofen.mall.ui.coupon.fragment.MyCouponCashListFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/coupon/myCouponCash")
public class MyCouponCashListActivity extends BaseTopActivity {

  @BindView(R.id.titlebar)
  CommonTitleBar    titlebar;
  @BindView(R.id.tabLayout_top)
  SlidingTabLayout tabLayout;
  @BindView(R.id.vp)
  ViewPager              viewPager;

  private String[]              mTitles;
  private FragmentTabPagerAdapter mAdapter;
  private ArrayList<Fragment>   mFragments;


  @Override
  public int getLayoutId() {
    return R.layout.activity_my_coupon;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    titlebar.getCenterTextView().setText(R.string.coupon_my_cash);

    // The length of the array sets how many tabs and pages exist.
    mTitles = getResources().getStringArray(R.array.coupon_mycash_title);
    mFragments = new ArrayList<>();
    for (int i = 0; i < mTitles.length; i++) {
      // Each fragment gets its index minus one, so three titles give the arguments -1, 0 and 1.
      mFragments.add(MyCouponCashListFragment.newInstance(i-1));
    }


    mAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
    // A limit equal to the page count keeps every page's fragment alive while switching tabs.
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
    // No titles are passed here, so the tab strip takes its labels from the pager adapter's page
    // titles.
    tabLayout.setViewPager(viewPager);
  }


  @NonNull
  @Override
  public MvpPresenter createPresenter() {
    return new BasePresenter();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
  }
}
