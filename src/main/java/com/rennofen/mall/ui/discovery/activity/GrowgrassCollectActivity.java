/*
 * Lists the user's collected growgrass posts, with pull-to-refresh and load-more. Requests go
 * through the presenter's getCollectGrowgraassList. Results return through showContent, which ends
 * the refresh or load-more, picks the load state and rebuilds every row from the list.
 * updateAdapter lets the presenter swap in a new list without touching the refresh state, and
 * getManager gives it the support fragment manager. pageList holds whatever list was shown last.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassCollectContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class GrowgrassCollectActivity extends BaseTopActivity<GrowgrassCollectContract.View, GrowgrassCollectContract.Presenter> implements GrowgrassCollectContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    /**
     * The list last passed to showCollectPage or updateAdapter.
     */
    List<GrowgrassPageModel> pageList;


    @NonNull
    @Override
    public GrowgrassCollectContract.Presenter createPresenter() {
        return providePresenter();
    }

    @NonNull
    public GrowgrassCollectContract.Presenter providePresenter() {
        return new GrowgrassCollectContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growgrass_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows state 1 and then asks for the first page.
        showLoading(true);
        loadData(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar( titlebar);
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Pull-to-refresh reloads page one, and pulling up asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A tap on the load-state view shows the loading state again and restarts from the
                // first page.
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void showContent(boolean refreshOrLoad,  List<GrowgrassPageModel> data) {
        showCollectPage(refreshOrLoad, (List<GrowgrassPageModel>)data);
    }

    @Override
    public void updateAdapter(List<GrowgrassPageModel> pageList) {
        this.pageList = pageList;
        setModuleData(pageList);
    }

    @Override
    public FragmentManager getManager() {
        // Gives the presenter the support fragment manager.
        return getSupportFragmentManager();
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    public void showCollectPage(boolean refrshOrLoad, List<GrowgrassPageModel> pageList) {
        // A null result is treated as an empty list, which shows state 2 instead of the rows.
        if (pageList == null) {
            pageList = new ArrayList<>();
        }
        this.pageList = pageList;
        if(pageList!=null&&pageList.size()!=0){
            showLoadWithConvertor(4);
        }else {
            showLoadWithConvertor(2);
        }

        if (refrshOrLoad) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A null list was replaced by an empty one above. Load-more is kept on only when the
        // size is a multiple of the page size 20. For example, 60 keeps it on and 57 turns it off.
        if(pageList.size() % 20 !=0){
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        }else {
            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        }
        // Every row is rebuilt from this list, replacing the previous set of adapters.
        setModuleData(pageList);
    }

    private void setModuleData(List<GrowgrassPageModel> pageList) {
        moduleAdapters = getPresenter().initModuleAdapter(pageList);
        adapter.setAdapters(moduleAdapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean refreshOrLoad, int errorCode, String errorMessage) {
        if (refreshOrLoad) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMessage);
        }
    }

    @Override
    public void loadData(boolean refreshOrLoad) {
        getPresenter().getCollectGrowgraassList(refreshOrLoad);
    }


    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of item type 0 in the list's own pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

}
