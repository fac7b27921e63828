/*
 * Shows a member's list of explanation posts in a pull-to-refresh, load-more list. Refresh,
 * load-more, the reload button and a bus event all call loadData, which asks the presenter for the
 * list by memberId. The presenter then calls back showListContent or showListError. Those
 * callbacks end the refresh or load-more gesture, switch the load state, decide whether more pages
 * may be requested, and rebuild the row adapters. initView must run before initData so that
 * memberId and the adapter exist when the first load is sent.
 */
package com.rennofen.mall.ui.famousteacher.frag;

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
import com.rennofen.mall.contract.famousteacher.FTeachHomePageContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 名师讲解，导师讲解页面
 */

public class FTeacherExplainFragment extends BaseTopFragment
        implements FTeachHomePageContract.View {

    /**
     * Read from the arguments in initView, so it is only valid after that call; every request
     * sends it.
     */
    int memberId;
    List<GrowgrassPageModel> pageList;
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> moduleAdapters;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, FTHomePageModel data) {
        showTeacherInfo(pullToRefresh,(FTHomePageModel) data);
    }

    public void showTeacherInfo(boolean refresh, FTHomePageModel model) {
    }

    /**
     * This is the only place that stores memberId in the arguments, and initView reads them
     * without a null check, so create the fragment through this method.
     */
    public static FTeacherExplainFragment newInstance(int memberId) {
        FTeacherExplainFragment explainFragment = new FTeacherExplainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", memberId);
        explainFragment.setArguments(bundle);
        return explainFragment;
    }

    /**
     * Besides returning true, this registers the load-state service on refreshLayout. Its reload
     * action shows the loading state and then fetches the first page again.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    /**
     * Registers refresh and load-more handlers that both go through loadData, differing only in
     * the refresh flag. It then builds the list, so adapter is non-null before initData starts the
     * first load.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        memberId = getArguments().getInt("memberId");
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets up to 40 views of item type 0 be kept for reuse in this list's own pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(manager, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the loading state before the first request, so the screen has something to show while
     * it waits.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoading(true);
        loadData(true);
    }

    @NonNull
    public FTeachHomePageContract.Presenter newPresenter() {
        return new FTeachHomePageContract.Presenter();
    }

    /**
     * Always asks for this member's list with 6 as the second argument; refresh tells the
     * presenter whether this is a reload or a next page.
     */
    @Override
    public void loadData(boolean refresh) {
        ((FTeachHomePageContract.Presenter) getPresenter()).GrowgrassListByMember(memberId, 6, refresh);
    }

    /**
     * Stores the list, picks the load state, closes whichever gesture started the request, and
     * then replaces the adapters.
     */
    @Override
    public void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> pageModels) {
        this.pageList = pageModels;
        // A non-empty list passes state 4; a null or empty list passes state 2.
        if (pageModels != null && pageModels.size() != 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        if (pullToRefresh)    //刷新完成
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        // Load-more stays on only when the count is an exact multiple of 20. For example, 40 rows
        // keep it on and 25 rows turn it off. A null list turns it off, while an empty list (0 %
        // 20 == 0) leaves it on.
        if (pageModels == null || pageModels.size() % 20 != 0)  //不是20条的整数倍时说明没有更多数据
            refreshLayout.setEnableLoadMore(false);
        else
            refreshLayout.setEnableLoadMore(true);

        setModuleAdapters(pageModels);
    }

    /**
     * Every call swaps in the full adapter list the presenter builds from pageModels and redraws
     * it all, rather than adding to the current rows.
     */
    private void setModuleAdapters(List<GrowgrassPageModel> pageModels) {
        moduleAdapters = ((FTeachHomePageContract.Presenter) getPresenter()).initModuleAdapter(pageModels);
        adapter.setAdapters(moduleAdapters);
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed refresh closes the refresh and shows state 3 in place of the list. A failed
     * load-more only closes the footer and toasts the message, so rows already shown stay.
     */
    @Override
    public void showListError(boolean pullToRefresh, int errorCode, String e) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();    //刷新完成
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(e);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String e) {
        showToast(e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void attenTion() {

    }

    /**
     * On a bus event with this tag, delivered on the main thread, reloads the first page; the
     * string payload is not used.
     */
    @Subscribe(tags = {@Tag("TAG_FT_SPCEIAL_UPDATE")}, thread = EventThread.MAIN_THREAD)
    public void onSpecialUpdate(String ss) {
        loadData(true);
    }
}
