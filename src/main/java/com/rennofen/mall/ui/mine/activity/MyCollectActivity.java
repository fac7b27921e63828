/*
 * Shows the user's collections on three swipeable pages, filled by MyCollectGoodsFragment,
 * MyCollectStoreFragment and MyCollectEStoreFragment, with tab labels from a string array
 * resource. initView builds the fragment list and pager adapter, then links the tab strip to the
 * pager. The presenter is a plain BasePresenter, and initData is empty because this screen loads
 * nothing itself. The Jzvd video player gets the first say when the screen pauses or the user
 * presses back.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.mine.fragment.MyCollectEStoreFragment;
import com.rennofen.mall.ui.mine.fragment.MyCollectGoodsFragment;
import com.rennofen.mall.ui.mine.fragment.MyCollectStoreFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = "/mine/MyCollectActivity")
public class MyCollectActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout_top)
    SlidingTabLayout tabLayoutTop;
    @BindView(R.id.vp)
    ViewPager vp;

    private String[] titles;
    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // These labels go both to the pager adapter and to the tab strip, so the array and the
        // fragment list below must stay in the same order.
        titles = getResources().getStringArray(R.array.collect_list_title);

        fragments = new ArrayList<>();
        fragments.add(new MyCollectGoodsFragment());
        fragments.add(new MyCollectStoreFragment());
        fragments.add(new MyCollectEStoreFragment());

        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        // The limit equals the page count, 3, so every page is kept once created and swiping never
        // destroys and recreates a collection fragment.
        vp.setOffscreenPageLimit(fragments.size());

        // Runs after the pager has its adapter, and labels the tabs from the same titles array.
        tabLayoutTop.setViewPager(vp, titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player whenever the screen is paused, so no video keeps playing
        // behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the press is consumed and the activity stays
        // open; otherwise normal back handling finishes it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


}
