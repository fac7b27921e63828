/*
 * Lists a shop's offline stores with refresh and paged load-more, in a browsing mode that loads at
 * once or a search mode that waits for setSearchText2. The list adapter isn't built in initView:
 * the presenter creates it on the first showContent, and it is then added to the delegate adapter
 * once. Stores are shared by reference with that adapter and mutated in place. The shop code can
 * be swapped later through setShopCode, and loadData skips fetching while it is empty.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeFragmentContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城 --- 线下门店
 */
public class EStoreHomeOfflineStoreFragment extends BaseTopFragment implements EStoreHomeFragmentContract.View {

    private static final String SHOP_CODE_KEY = "shopCode";
    private static final String SEARCH_KEY = "search";

    private DelegateAdapter delegateAdapter;
    /**
     * Null until the first showContent, so nothing may call it before results arrive.
     */
    private BaseDelegateAdapter storeAdapter;

    private String shopCode;
    private String searchText;
    /**
     * The same instance is handed to the presenter when the adapter is built, so it is only
     * cleared and appended, never reassigned.
     */
    private List<EStoreOfflineStoreModel.ContentBean> stores = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * In search mode the first load is skipped, pull-to-refresh is off, reload taps are ignored,
     * and showLoading also switches to status 1.
     */
    private boolean searching = false;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Only shown factory; initData reads both arguments and dereferences getArguments() without a
     * check.
     */
    public static EStoreHomeOfflineStoreFragment newInstance(String shopCode, boolean search) {
        EStoreHomeOfflineStoreFragment fragment = new EStoreHomeOfflineStoreFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_CODE_KEY, shopCode);
        args.putBoolean(SEARCH_KEY, search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (!searching) { //如果是搜索进来的，就不能刷新
                    loadData(true);
                }
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopCode = getArguments().getString(SHOP_CODE_KEY);
        searching = getArguments().getBoolean(SEARCH_KEY);
        if (!searching) {
            loadData(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
        }

    }

    /**
     * Stores the term and reloads from the first page; later refresh and load-more calls reuse it.
     */
    public void setSearchText2(String search) {
        this.searchText = search;
        loadData(true);
    }

    /**
     * 更新商店code，并且加载数据
     * @param shopCode 新id
     */
    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
        loadData(true);
    }

    @Override
    public void loadData(boolean needRefresh) {
        // Returns without fetching while no shop is known, so setSearchText2 on a fragment with an
        // empty code stores the term only.
        if (TextUtils.isEmpty(shopCode)) return;
        ((EStoreHomeFragmentContract.Presenter) getPresenter()).getStoreOfflineList(needRefresh, shopCode, searchText);
    }

    @Override
    public void showContent(boolean needRefresh, Object response) {
        if (storeAdapter == null) {
            // Built lazily from the shared stores list and the current shop code, so a later
            // setShopCode doesn't rebuild it; the null check keeps it from being added twice.
            storeAdapter = ((EStoreHomeFragmentContract.Presenter) presenter).initStoreListView(stores, shopCode);
            delegateAdapter.addAdapter(storeAdapter);
        }
        List<EStoreOfflineStoreModel.ContentBean> p = (List<EStoreOfflineStoreModel.ContentBean>) response;
        if (needRefresh) {
            stores.clear();
            refreshLayout.finishRefresh();
            showLoadWithConvertor(4);
        } else {
            // Pages here hold 20 stores: a page of 20 keeps load-more on, while 7 stores marks no
            // more data.
            refreshLayout.finishLoadMore(0, true, p.size() < 20);
        }
        stores.addAll(p);
        storeAdapter.notifyDataSetChanged();
        // Checked after the adapter is notified, so an empty first page ends at status 2 even
        // though status 4 was set above.
        if (stores.size() == 0) {
            showLoadWithConvertor(2);
        }
    }

    @NonNull
    public EStoreHomeFragmentContract.Presenter newPresenter() {
        return new EStoreHomeFragmentContract.Presenter();
    }

    @Override
    public void showLoading(boolean isLoading) {
        super.showLoading(isLoading);
        // Search mode also shows status 1 while loading.
        if (isLoading && searching) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean showErrView, int errorCode, String errorMessage) {
        // With the error view, a running refresh is finished; otherwise only the load-more footer
        // is finished.
        if (showErrView) {
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_goods;
    }
}
