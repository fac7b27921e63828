/*
 * Coupon screen with two tabs in a ViewPager, one fragment for project tickets and one for cash
 * coupons. initView builds the pages and the tab strip, picks the opening tab from the routed
 * isProOrCash flag, and asks the presenter for both coupon counts. Each count comes back through
 * onProNum or onCashNum. That method stores the count and rebuilds both tab titles with the counts
 * appended.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.MyCouponContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.coupon.fragment.MyCouponCashFragment;
import com.rennofen.mall.ui.coupon.fragment.MyProjectTicketFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/coupon/MyCoupon")
public class MyCouponActivity extends BaseTopActivity<MyCouponContract.View, MyCouponContract.Presenter> implements
    MyCouponContract.View {


  @BindView(R.id.titlebar)
  CommonTitleBar    titlebar;
  @BindView(R.id.tabLayout_top)
  SlidingTabLayout tabLayout;
  @BindView(R.id.vp)
  ViewPager              viewPager;
  /**
   * ARouter injection fills this from the route's extra; true opens the first tab and false opens
   * the second.
   */
  @Autowired(name = "isProOrCash")
  public boolean isProOrCash  = true;
  /**
   * Counts shown in the tab titles; a tab shows (0) until its own count arrives.
   */
  public int     proCouponCount  = 0;
  public int     cashCouponCount = 0;

  private String[]             mTitles;
  private FragmentTabPagerAdapter mAdapter;
  private ArrayList<Fragment>  mFragments;


  @Override
  public int getLayoutId() {
    return R.layout.activity_my_coupon;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    titlebar.getCenterTextView().setText(R.string.my_beautycoupon);


    mFragments = new ArrayList<>();
    mFragments.add(MyProjectTicketFragment.newInstance());
    mFragments.add(MyCouponCashFragment.newInstance());
    // The titles must follow the fragment order above, because the tab strip labels the pages by
    // index.
    mTitles = new String[]{getResourceString(R.string.my_beauty_voucher), getResourceString(R.string.my_coupon_cash)};


    mAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
    // A limit equal to the page count keeps both fragments alive while switching tabs.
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
    tabLayout.setViewPager(viewPager, mTitles);
    if(isProOrCash) {
      tabLayout.setCurrentTab(0);
    } else {
      tabLayout.setCurrentTab(1);
    }

    // Each request answers through onProNum or onCashNum, and each answer triggers its own title
    // rebuild.
    getPresenter().findReservationCoupon();
    getPresenter().getMyCashCouponList();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
  }

  private void updateAdapter(){
    // For example, counts 3 and 0 produce titles ending in "(3)" and "(0)". The tab strip is bound
    // again so it picks up the new titles.
    mTitles = new String[]{getResourceString(R.string.my_beauty_voucher) + ("(" + proCouponCount + ")"),
        getResourceString(R.string.my_coupon_cash) + ("(" + cashCouponCount + ")")};
    tabLayout.setViewPager(viewPager, mTitles);
  }

  @NonNull
  @Override
  public MyCouponContract.Presenter createPresenter() {
    return new MyCouponContract.Presenter();
  }

  @Override
  public void onProNum(Integer num){
      // num is unboxed into an int field, so it must not be null.
      proCouponCount = num;
      updateAdapter();
  }

  @Override
  public void onCashNum(Integer num){
    cashCouponCount = num;
    updateAdapter();
  }
}
