/*
 * Express-parcel screen with two tabs in a ViewPager: parcels in transit and parcels to collect
 * for others. Each tab is its own fragment. The activity loads no data itself, and its initData is
 * empty. The route extra isExpress opens the screen on the second tab.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.ui.family.fragment.FamilyExpressShareFragment;
import com.rennofen.mall.ui.family.fragment.FamilyExpressTransitFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 快递
 */
@Route(path = "/family/FamilyExpress")
public class FamilyExpressActivity extends BaseTopActivity
        implements DefaultContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filled from the route extra of the same name when ARouter injection runs; without that extra
     * it stays false and the first tab shows.
     */
    @Autowired
    boolean isExpress = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_family_express;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        adapter.addFragment(FamilyExpressTransitFragment.newInstance(), "运输中");
        adapter.addFragment(FamilyExpressShareFragment.newInstance(), "需代取快递");
        vp.setAdapter(adapter);
        // A limit of 2 keeps both tab fragments alive while switching, so neither is rebuilt when
        // the user swipes back.
        vp.setOffscreenPageLimit(2);
        // The tabs are created from the adapter's page titles and stay in sync with swipes.
        tabLayout.setupWithViewPager(vp);
        //取快递
        if (isExpress) {
            // Index 1 is the second fragment added, the parcels-to-collect tab.
            vp.setCurrentItem(1);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

}
