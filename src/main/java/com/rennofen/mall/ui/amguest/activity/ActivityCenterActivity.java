/*
 * Shows activities in two tab pages, each a fragment built with a state code, in a pager linked to
 * a tab strip. The presenter gets one request from this screen, at data setup, and reaches the
 * support fragment manager through getFragManger. The list callbacks of the view contract stay
 * empty because the fragments load and show the lists.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.ActivityCenterContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.amguest.fragment.ActivityCenterFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：活动中心. Tabs of ongoing (state 2) and ended (state 3) activities; on opening, a
 * released reward shows its dialog.
 */
public class ActivityCenterActivity extends BaseTopActivity<ActivityCenterContract.View, ActivityCenterContract.Presenter>
        implements ActivityCenterContract.View {

    /**
     * Found by id in initView, so they are null before that call.
     */
    CommonTitleBar titlebar;
    TabLayout tabLayout;
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_tabs;
    }

    @NonNull
    @Override
    public ActivityCenterContract.Presenter createPresenter() {
        return new ActivityCenterContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("活动中心");
        // Add order fixes page indexes: index 0 is the state-2 fragment and index 1 the state-3
        // fragment, titled from string resources.
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        adapter.addFragment(ActivityCenterFragment.newInstance(2), getResourceString(R.string.activity_ing));
        adapter.addFragment(ActivityCenterFragment.newInstance(3), getResourceString(R.string.activity_end));
        viewpager.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild or reload either page.
        viewpager.setOffscreenPageLimit(2);
        // Runs after setAdapter so the tab strip takes its titles from the adapter's pages.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The only request the activity sends; the activity itself has no list to load.
        getPresenter().getAmkReleaseDialog();
    }

    @Override
    public FragmentManager getFragManger() {
        return getSupportFragmentManager();
    }

    /**
     * Required by the contract and left empty, since each fragment handles its own loading,
     * content and errors.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, List<AMGuestActivityModel> data) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
    }
}
