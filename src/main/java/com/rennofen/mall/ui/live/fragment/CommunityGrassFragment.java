/*
 * Hosts three child fragment tabs (latest, hot and follow) in a ViewPager linked to a TabLayout,
 * opening on the middle tab. Both views come from the frag_community_child layout through field
 * binding, so initView must run after binding has set them. The presenter is a plain
 * DefaultContract.Presenter, and initData does nothing.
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
import com.rennofen.mall.ui.discovery.fragment.FollowGrowgrassFragment;
import com.rennofen.mall.ui.discovery.fragment.HotGrowgrassFragment;
import com.rennofen.mall.ui.discovery.fragment.LatestGrowgrassFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class CommunityGrassFragment extends BaseTopFragment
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
        // The child fragment manager keeps the tab fragments scoped to this fragment.
        CommonTabAdapter adapter = new CommonTabAdapter(getChildFragmentManager());
        adapter.addFragment(new LatestGrowgrassFragment(), getString(R.string.latest));
        adapter.addFragment(new HotGrowgrassFragment(), getString(R.string.hot));
        adapter.addFragment(new FollowGrowgrassFragment(), getString(R.string.follow));
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the second page added, which is the hot tab.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }
}
