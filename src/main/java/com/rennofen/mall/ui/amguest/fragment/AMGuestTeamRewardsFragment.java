/*
 * Shows team rewards for one year in a RecyclerView backed by a vlayout DelegateAdapter. The year
 * starts as the current year formatted yyyy and can be changed with setYear, which reloads.
 * Pull-to-refresh and load-more are both turned off, so loads come only from initData, setYear and
 * the status view's reload; the presenter answers with showContent or showError, and showRewards
 * picks the status view and rebuilds the sub-adapters.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestTeamRewardsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.TeamRewardModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 团队奖励
 */
public class AMGuestTeamRewardsFragment extends BaseTopFragment implements AMGuestTeamRewardsContract.View {
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Four-digit year string sent to the presenter with every load.
     */
    private String year;

    DelegateAdapter adapter;

    List<DelegateAdapter.Adapter> adapters;

    /**
     * Sets year to the four digits of the current date's year through formatYear.
     */
    public AMGuestTeamRewardsFragment() {
        // Required empty public constructor

        this.year = formatYear(new Date());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_record;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<TeamRewardModel> o) {
        List<TeamRewardModel> list = (List<TeamRewardModel>) o;
        showRewards(isRefresh,list);

    }

    /**
     * Puts an empty argument bundle; nothing in this fragment reads its arguments.
     */
    public static AMGuestTeamRewardsFragment newInstance() {
        AMGuestTeamRewardsFragment fragment = new AMGuestTeamRewardsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int errno, String msg) {
        // Refresh and non-refresh failures alike switch to status 3 and toast msg; with both
        // gestures disabled there is no animation to end.
        showLoadWithConvertor(3);
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((AMGuestTeamRewardsContract.Presenter) getPresenter()).findTeamSale(year,isRefresh);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Reload from the status view shows status 1 and loads with isRefresh true.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(),
                new LoadingViewCallback(true),
                new EmptyViewCallback(R.mipmap.tz_icon, R.string.empty,true),
                new ErrorViewCallback(true));

        // With both gestures off, the user cannot start a refresh or load-more, so the year is the
        // only input to a load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads on start without an argument check, since year is already set by the constructor.
        showLoading(true);
        loadData(true);

    }

    /**
     * Replaces the year and reloads at once with isRefresh true.
     */
    public void setYear(String year){
        this.year = year;
        loadData(true);
    }


    public AMGuestTeamRewardsContract.Presenter newPresenter() {
        return new AMGuestTeamRewardsContract.Presenter();
    }

    private String formatYear(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(date);
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        // set up the recycled view pool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 40 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        // set up the adapter
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    public void showRewards(boolean isRefresh, List<TeamRewardModel> list){

        // Status 2 for a null or empty list and status 4 otherwise; the list then goes to the
        // presenter as received, even when null or empty, so the previous rows are always
        // replaced.
        if (list == null || list.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);

        }
        updateAdapters(list);
    }

    private void updateAdapters(List<TeamRewardModel> list){
        // The presenter builds the whole sub-adapter list for the given rows, and
        // notifyDataSetChanged redraws every row.
        adapters = ((AMGuestTeamRewardsContract.Presenter) getPresenter()).initModuleAdapter(list);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }
}
