/*
 * Shows a paged, pull-to-refresh list of SKUs for a search keyword inside a vlayout RecyclerView.
 * One presenter-built adapter over the shared skuModels list sits at index 0 of the
 * DelegateAdapter. loadData asks the presenter for a page, and the answer comes back through
 * showContent or showError. handleSkuList then replaces or extends skuModels, ends the refresh or
 * load-more gesture and picks the load-service state. initView must run before initData, because
 * initData hands its adapter to the delegateAdapter that initView creates.
 */
package com.rennofen.mall.ui.amguest.fragment;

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
import com.rennofen.mall.contract.amguest.AMGuestSkuContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AMGuestSkuFragment extends BaseTopFragment<AMGuestSkuContract.View, AMGuestSkuContract.Presenter> implements AMGuestSkuContract.View {

    /**
     * Read from the arguments in initData and replaced by setSearchKeyWords; it is sent with every
     * page request.
     */
    private String searchKeyWords;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * The adapter from initSku is built over this list, and the shown code only clears and fills
     * it in place.
     */
    private List<AMGuestSkuModel> skuModels = new ArrayList<>();

    @NonNull
    @Override
    public AMGuestSkuContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static AMGuestSkuFragment newInstance(String searchKeyWords) {
        AMGuestSkuFragment fragment = new AMGuestSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords", searchKeyWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Changing the keyword reloads from the first page straight away.
     */
    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
        loadData(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    protected boolean isMultiFragment() {
        // Registering the load service here ties its reload action to a full refresh.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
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
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 10 recycled views are kept for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKeyWords = bundle.getString("searchKeyWords");
        }
        // This must come after setupRecyclerView, because delegateAdapter is created there.
        adapters.add(getPresenter().initSku(skuModels));
        delegateAdapter.setAdapters(adapters);
        loadData(true);
    }

    @NonNull
    public AMGuestSkuContract.Presenter newPresenter() {
        return new AMGuestSkuContract.Presenter();
    }

    @Override
    public void showContent(boolean refresh, List<AMGuestSkuModel> data) {
        handleSkuList(refresh, data);
    }

    /**
     * Only a refresh switches the load service to state 1; a load-more keeps the list showing.
     */
    @Override
    public void showLoading(boolean refresh) {
        if (refresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean refresh, int errorCode, String msg) {
        // Both gestures are finished, whichever one was running. State 3 is shown only for a
        // failed refresh, so a failed load-more keeps the items already shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (refresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh jumps back to the top before the first page is requested.
            recyclerView.scrollToPosition(0);
        }
        getPresenter().getSkuList(searchKeyWords, isRefresh);
    }

    public void handleSkuList(boolean refresh, List<AMGuestSkuModel> data) {
        if (refresh) {
            // A refresh replaces the list, while a load-more appends to it. refreshLayout.finishRefresh and
            // refreshLayout.finishLoadMore end the matching gesture.
            skuModels.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Null data appends nothing and falls through to the empty-state check below.
        if (data != null) {
            skuModels.addAll(data);
        }
        // Both the inner SKU adapter at index 0 and the delegate are notified of the change.
        adapters.get(0).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
        // Only refreshes change the load state: 4 when the page has items, and 2 when it is null
        // or empty. An empty load-more therefore keeps the current view.
        if (refresh) {
            if (data != null && data.size() > 0) {
                showLoadWithConvertor(4);
            } else {
                showLoadWithConvertor(2);
            }
        }
    }

    @Override
    public void showBanner(List<HomeItemsBean> banner) {

    }
}
