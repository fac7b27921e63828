/*
 * Displays one tab of search results. The keyword and type from the arguments go with every
 * presenter request, and results are shown by showContent or showError. Pull-down calls
 * loadData(true) and pull-up calls loadData(false). showList rebuilds the module adapters on a
 * vlayout DelegateAdapter and uses the list size to decide whether more can be loaded.
 * updateAdapter flips follow flags of matching items and redraws.
 */
package com.rennofen.mall.ui.discovery.fragment;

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
import com.rennofen.mall.contract.discovery.GrowgrassSearchModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GrowgrassSearchModelFragment extends BaseTopFragment<GrowgrassSearchModelContract.View, GrowgrassSearchModelContract.Presenter> implements GrowgrassSearchModelContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Root adapter of the recycler; updateModules replaces its sub-adapters wholesale.
     */
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Last list passed to showList, kept so updateAdapter can edit follow flags.
     */
    List<GrowgrassPageModel> pageModels;

    private String searchKeyWords;
    /**
     * Type code from the arguments, passed unchanged with every request.
     */
    private int type;


    /**
     * 创建类的实例
     */
    public static GrowgrassSearchModelFragment newInstance(String keywords, int type) {
        GrowgrassSearchModelFragment fragment = new GrowgrassSearchModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords", keywords);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setSearchKeyWords(String keywords) {
        searchKeyWords = keywords;
        loadData(true);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // On a retry from the load state, the loading state is shown and the list is requested
        // again as a refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Refresh and load-more both go through loadData and differ only in the isPullToRefresh
        // flag. showList and showError use that flag to finish the right gesture.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Without arguments, keyword and type stay unset and nothing is loaded.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        searchKeyWords = bundle.getString("searchKeyWords");
        type = bundle.getInt("type");
        loadData(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_module;
    }


    @Override
    public GrowgrassSearchModelContract.Presenter createPresenter() {
        return newPresenter();
    }

    public GrowgrassSearchModelContract.Presenter newPresenter() {
        return new GrowgrassSearchModelContract.Presenter();
    }

    private void setupRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        // A private pool for this recycler keeps up to 40 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

    }

    /**
     * Called from showList. The presenter builds sub-adapters from the list, and they replace the
     * previous ones before a full redraw.
     */
    private void updateModules(List<GrowgrassPageModel> list) {
        adapters = getPresenter().initModuleAdapter(list);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        getPresenter().getGrowgrassTheme( searchKeyWords, isPullToRefresh, type);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GrowgrassPageModel> list) {
        showList(pullToRefresh, list);
    }


    public void showList(boolean pullToRefresh, List<GrowgrassPageModel> list) {
        pageModels = list;
        //设置是否有数据
        if (list != null && list.size() != 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }

        // Stops the gesture that started the request, so the refresh or load-more indicator
        // closes.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        
        // A size that is a multiple of 20, such as 20 or 40, keeps load-more on. A size of 13
        // gives 13 % 20 = 13, which switches it off.
        if (list.size()%20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        updateModules(list);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // A failed refresh replaces the page with state 3. A failed load-more keeps the rows
        // already shown and only toasts msg.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    @Override
    public void updateAdapter(int memberId) {
        if (pageModels == null) {
            return;
        }
        // Every item whose community member matches is toggled, with 0 becoming 1 and any other
        // value becoming 0, so several posts by one member change together.
        for (int i = 0; i < pageModels.size(); i++) {
            if (pageModels.get(i).getCommunity().getMemberId() == memberId) {
                if (pageModels.get(i).getIsAttention() == 0) {
                    pageModels.get(i).setIsAttention(1);
                } else {
                    pageModels.get(i).setIsAttention(0);
                }
            }
        }

        delegateAdapter.notifyDataSetChanged();
    }
}
