/*
 * Hosts two reward lists, goods first and money second, in a ViewPager with a sliding tab strip on
 * top. initView builds both child fragments and the adapter, and initData then reads the
 * "isAlreadyMoney" argument and, when true, switches the pager to the money page. That switch
 * needs the adapter set by initView, so the two must keep this order.
 */
package com.rennofen.mall.ui.amguest.fragment;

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

public class ActivityRewardAlreadyFragment extends BaseTopFragment {

    @BindView(R.id.tabLayout_top) SlidingTabLayout tabLayoutTop;

    @BindView(R.id.vp)ViewPager vp;

    private ArrayList<Fragment> fragments;//fragment视图
    private FragmentTabPagerAdapter adapter;
    private String[] titles;
    /**
     * Defaults to false, so a missing bundle or key leaves the goods page selected.
     */
    private boolean alreadyMoney = false;

    public static ActivityRewardAlreadyFragment newInstance(boolean isAlreadyMoney) {
        ActivityRewardAlreadyFragment fragment = new ActivityRewardAlreadyFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAlreadyMoney", isAlreadyMoney);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rewardactivity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Titles are paired with fragments by index, so the array order must follow the add order
        // below: index 0 goods, index 1 money.
        titles = getResources().getStringArray(R.array.activity_rewardalreay_title);
        fragments = new ArrayList<>();
        fragments.add(new GoodsRewardFragment());
        fragments.add(new MoneyRewardFragment());
        adapter = new FragmentTabPagerAdapter(getChildFragmentManager(),titles,fragments);
        vp.setAdapter(adapter);
        // The limit equals the fragment count (two), so both children stay alive and switching
        // tabs does not rebuild either.
        vp.setOffscreenPageLimit(fragments.size());
        // The tab strip takes the same titles array, keeping tab labels and pages aligned by
        // index.
        tabLayoutTop.setViewPager(vp, titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) return;
        alreadyMoney = args.getBoolean("isAlreadyMoney",false);
        if(alreadyMoney){
            // Index 1 is MoneyRewardFragment, the second page added in initView; for example
            // newInstance(true) opens on it, newInstance(false) stays on index 0.
            vp.setCurrentItem(1);
        }
    }
}
