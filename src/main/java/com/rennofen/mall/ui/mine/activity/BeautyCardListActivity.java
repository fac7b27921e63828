/*
 * Shows two BeautyCardListFragment pages, built with arguments 7 and 4, as tabs in a ViewPager and
 * opens on the tab index held in position. The back button finishes the activity and the right
 * title-bar button opens a share dialog, each through its own click listener class. initData does
 * nothing, and the presenter is a plain BasePresenter.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.mine.fragment.BeautyCardListFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/BeautyCardListActivity")
public class BeautyCardListActivity  extends BaseTopActivity {
    public static final String EXTRA_POSITION   = "position";
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout      tabLayout;
    @BindView(R.id.viewpager)
    ViewPager      viewpager;
    @Autowired(name = EXTRA_POSITION)
    public int     position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myt_card;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getLeftImageButton().setOnClickListener(new BeautyCardBackClickListener(this));
        titlebar.getRightImageButton().setOnClickListener(new BeautyCardShareClickListener(this));
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        adapter.addFragment(BeautyCardListFragment.newInstance(7), StringUtils.getString(R.string.myt_send_card));
        adapter.addFragment(BeautyCardListFragment.newInstance(4), StringUtils.getString(R.string.myt_receive_card));
        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        // Tabs are built from the pager's adapter, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(viewpager);
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        // Runs last, after the adapter and tabs exist; e.g. position 1 selects the second tab.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }
}
