/*
 * Shows a shop's news list, keyed by the shopId read from the fragment arguments, in a
 * RecyclerView driven by a vlayout DelegateAdapter. Requests go from loadData to the presenter's
 * getShopTopNews. Results come back through showContent to showData, which stops the spinner,
 * rebuilds the module adapters from the presenter and switches the page-level load state.
 * Pull-to-refresh and the load service's reload both call loadData(true), and load-more is turned
 * off. showData relies on the refreshLayout and adapter that initView sets up.
 */
package com.rennofen.mall.ui.cart.fragment;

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
import com.rennofen.mall.contract.cart.StoreDynamicContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.StoreDynamicModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StoreDynamicFragment extends BaseTopFragment<StoreDynamicContract.View, StoreDynamicContract.Presenter> implements StoreDynamicContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int shopId;
    private DelegateAdapter adapter;
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Stores shopId under the "shopId" key that initData reads back.
     */
    public static StoreDynamicFragment newInstance(int shopId) {
        StoreDynamicFragment fragment = new StoreDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public StoreDynamicContract.Presenter newPresenter() {
        return new StoreDynamicContract.Presenter();
    }

    @Override
    protected boolean isMultiFragment() {
        // The reload action of this load service calls loadData(true), the same path as
        // pull-to-refresh.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setEnableLoadMore(false);
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the method returns before any request, leaving shopId at 0 and the
        // page unloaded.
        if (arguments == null) return;
        shopId = arguments.getInt("shopId");

        loadData(true);
    }

    @NonNull
    @Override
    public StoreDynamicContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean refresh, StoreDynamicModel data) {
        showData(refresh, (StoreDynamicModel) data);
    }


    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The isLoading flag is not read; every call shows load state 1.
        showLoadWithConvertor(1);
    }

    public void showData(boolean refresh, StoreDynamicModel model) {
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        renderModules(model);
        // A null model, a null content list or an empty one all select state 2, and any non-empty
        // content selects state 4. renderModules runs before this check, so it also receives a
        // null model.
        if (model == null || model.getContent() == null || model.getContent().size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

    }

    @Override
    public void showError(boolean refresh, int errCode, String errMsg) {
        refreshLayout.finishRefresh();
        // Always stops the refresh and shows state 3, whatever refresh and errCode hold.
        showLoadWithConvertor(3);
    }


    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not passed on, so every load asks for the same shop news by shopId.
        getPresenter().getShopTopNews(shopId);
    }

    private void renderModules(StoreDynamicModel model) {
        // Each result replaces the whole section list rather than appending to it. requestLayout
        // makes the RecyclerView lay out the new sections.
        adapters = getPresenter().initModuleAdapter(model);
        adapter.setAdapters(adapters);
        recyclerView.requestLayout();
    }

}
