/*
 * Shows a team sales list for one type value over a date range, in a RecyclerView backed by a
 * vlayout DelegateAdapter inside a pull-to-refresh, load-more layout. The range starts from
 * DateUtils results for the current date and can be replaced by setDateRange or by an activity
 * result carrying startTime and endTime; each change reloads from the first page. loadData sends
 * the range to the presenter, which calls back showContent or showError, and showContent passes on
 * to showTeamSale, which picks the status view, ends the running gesture and rebuilds the
 * sub-adapters from the presenter.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestTeamModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.TeamSaleModel;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AMGuestTeamModelFragment extends BaseTopFragment implements AMGuestTeamModelContract.View {
    /**
     * Request code that onActivityResult matches before reading a new date range from the returned
     * intent.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Range bounds held as yyyy-MM-dd day strings; loadData widens them to whole days with time
     * suffixes.
     */
    private String startDate;
    private String endDate;

    DelegateAdapter adapter;

    List<DelegateAdapter.Adapter> adapters;

    private int type;

    public AMGuestTeamModelFragment() {
        // Required empty public constructor
        this.startDate = DateUtils.formatDate(DateUtils.getFirstDayOfMonth(new Date()), "yyyy-MM-dd");
        this.endDate = DateUtils.formatDate(DateUtils.getLastDayOfMonth(new Date()), "yyyy-MM-dd");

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
    public void showContent(boolean isRefresh, TeamSaleModel model) {
        showTeamSale(isRefresh,model);

    }

    public static AMGuestTeamModelFragment newInstance(int type) {
        AMGuestTeamModelFragment fragment = new AMGuestTeamModelFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Ignores pullToRefresh and always switches to status 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int errno, String msg) {
        // A failed refresh ends the refresh animation and switches to status 3; a failed page load
        // ends the load-more animation, shows msg as a toast and dismisses LoadingDialog, leaving
        // the list on screen untouched.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort(msg);
            LoadingDialog.dismissLoadDialog();
        }
    }

    /**
     * Sends type and the range to the presenter, turning a start day S and end day E into "S
     * 00:00:00" and "E 23:59:59", so both bound days are covered in full.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((AMGuestTeamModelContract.Presenter) getPresenter()).findTeamSale(type,startDate + " 00:00:00" ,endDate + " 23:59:59",isRefresh);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Reload from the status view shows status 1 and then loads with isRefresh true.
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


        // Pull-down loads with isRefresh true; pull-up loads with isRefresh false.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the method returns here: type stays 0 and no load is started.
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type");

        showLoading(true);
        loadData(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE that carry an intent replace the range; the new bounds
        // come from the startTime and endTime extras and trigger a reload with isRefresh true.
        if(requestCode == REQUEST_CODE && data!= null){
            startDate = data.getStringExtra("startTime");
            endDate = data.getStringExtra("endTime");
            loadData(true);
        }
    }

    /**
     * Replaces the range and reloads at once with isRefresh true.
     */
    public void setDateRange(String startDate,String endDate){
        this.startDate = startDate;
        this.endDate = endDate;
        loadData(true);
    }

    public AMGuestTeamModelContract.Presenter newPresenter() {
        return new AMGuestTeamModelContract.Presenter();
    }

    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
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

    public void showTeamSale(boolean isRefresh,TeamSaleModel model){

        // Status 2 is shown for a null model, null content or an empty list, and status 4 for
        // anything else.
        if (model == null || model.getContent() == null || model.getContent().size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);

        }

        // Ends whichever gesture started this load so the layout stops its animation.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // Nothing is rebuilt for a null model or null content, so the rows on screen stay as they
        // were.
        if (model == null || model.getContent() == null) {
            return;
        }

        // Assumes pages of 20: a size that is not a multiple of 20 is taken as the last page and
        // load-more is turned off. An empty list gives 0 % 20 == 0, so load-more stays on. A null
        // model or null content stops before this line.
        if (model.getContent().size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        updateAdapters(model.getContent());
    }

    private void updateAdapters(List<TeamSaleModel.TeamSaleBean> list){
        // The sub-adapter list is replaced wholesale by what the presenter builds from this call's
        // list; the fragment keeps no rows of its own, so what a load-more page adds to the screen
        // depends on the presenter.
        adapters = ((AMGuestTeamModelContract.Presenter) getPresenter()).initModuleAdapter(list);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }
}
