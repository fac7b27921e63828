/*
 * Shows two child fragment tabs, recommend and follow, in a ViewPager tied to a TabLayout from the
 * shared frag_community_child layout. The bound views must be set before initView runs, and the
 * pager keeps its default first page. initData does nothing, and the presenter is a plain
 * DefaultContract.Presenter.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class CommunityLiveFragment extends BaseTopFragment
        implements DefaultContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_community_child;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        CommonTabAdapter adapter = new CommonTabAdapter(getChildFragmentManager());
        adapter.addFragment(new LiveRecommendFragment(), getString(R.string.recommend));
        adapter.addFragment(new LiveFollowFragment(), getString(R.string.follow));
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs take the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }
}
