/*
 * Shows a tab strip over a pager with one EStoreOrderListFragment for each title in the
 * order_list_title string array. Fragment i is given index i, so the order of the array must match
 * the page types the fragment accepts. The activity does no loading of its own: initData is empty
 * and its presenter is a plain BasePresenter.
 */
package com.rennofen.mall.ui.estore.activity;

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
import com.rennofen.mall.ui.estore.fragment.EStoreOrderListFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;

/**
 * Screen behind the "/estore/orderlist" route: the orders placed in the owner's e-store, one page
 * per order state. Each page loads its own list.
 */
@Route(path = "/estore/orderlist")
public class EStoreOrderListActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_orderlist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.estore_order_manager);

        // Tab i is page type i of EStoreOrderContract.Presenter.setOrderListType.
        String[] titles = getResources().getStringArray(R.array.order_list_title);
        // Uses the same titles array to build the fragments, the adapter and the tab strip, so all
        // three agree on the page count.
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(EStoreOrderListFragment.newInstance(i));
        }
        vp.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // With a limit equal to the page count, no page is destroyed when the user switches tabs,
        // so each page keeps the list it loaded.
        vp.setOffscreenPageLimit(fragments.size());
        // The tab strip reads its pages from the pager, so it must be attached after the adapter
        // is set.
        tabLayout.setViewPager(vp, titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no contract of its own, so a plain BasePresenter meets the type that the
        // base activity requires.
        return new BasePresenter();
    }
}
