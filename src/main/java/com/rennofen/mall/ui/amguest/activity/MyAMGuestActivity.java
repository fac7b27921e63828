/*
 * Builds two tab pages of members from intent extras alone: a fragment for list type 1 and one for
 * list type 2. The tab titles carry counts passed in by the caller, and the screen sends no
 * request of its own.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.MyAMGuestContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.amguest.fragment.MyAMGuestModelFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：我的觅客. Tabs of the direct (list type 1) and indirect (list type 2) members, titled
 * with the counts passed in; "position" picks the tab shown first (1 direct, 2 indirect).
 */
public class MyAMGuestActivity extends BaseTopActivity<MyAMGuestContract.View, MyAMGuestContract.Presenter>
        implements MyAMGuestContract.View {

    CommonTitleBar titlebar;
    TabLayout tabLayout;
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_tabs;
    }

    @NonNull
    @Override
    public MyAMGuestContract.Presenter createPresenter() {
        return new MyAMGuestContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("我的觅客");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing counts read as 0; they label the tabs once and are not updated afterwards.
        int straightNum = getIntent().getIntExtra("straightNum", 0);
        int indirectNum = getIntent().getIntExtra("indirectNum", 0);
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        // E.g. a count of 3 gives the title "直属觅客(3)"; the add order makes type 1 page 0.
        adapter.addFragment(MyAMGuestModelFragment.newInstance(1), "直属觅客(" + straightNum + ")");
        adapter.addFragment(MyAMGuestModelFragment.newInstance(2), "间接觅客(" + indirectNum + ")");
        viewpager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);
        // The extra is 1-based, so 1 is subtracted; a missing extra gives page 0, and ViewPager
        // clamps out-of-range values, e.g. 0 becomes -1 and selects the first page.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 1) - 1);
    }
}
