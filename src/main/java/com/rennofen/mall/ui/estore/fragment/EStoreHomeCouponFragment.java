/*
 * Lists a shop's cash coupons with pull-to-refresh and paging, optionally in a search mode that
 * waits for a keyword. newInstance stores the shop code and search flag in the arguments. initData
 * either loads the first page or, in search mode, disables pull-down and shows load state 2 until
 * setSearchKeyword is called. Loads go through the presenter's loadCouponData, which answers
 * through showContent or showError. showContent lazily creates one coupon adapter over couponList
 * and then refreshes it in place.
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
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.EstoreSearchView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EStoreHomeCouponFragment extends BaseTopFragment<EStoreHomeFragmentContract.View, EStoreHomeFragmentContract.Presenter> implements EStoreHomeFragmentContract.View {
    private static final String KEY_SHOP_CODE = "shopCode";
    private static final String KEY_SEARCH = "search";
    @BindView(R.id.esv)
    EstoreSearchView esv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String shopCode;
    private String searchKeyword;
    /**
     * Handed to the coupon adapter when it is created and afterwards only cleared and refilled,
     * followed by notifyDataSetChanged.
     */
    private List<CouponCashEntity> couponList = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter couponAdapter;
    /**
     * In search mode pull-down refresh and retry reloads are disabled, and content is loaded only
     * through setSearchKeyword or setShopCode.
     */
    private boolean searchMode = false;

    @Override
    public EStoreHomeFragmentContract.Presenter createPresenter() {
        return newPresenter();
    }

    public EStoreHomeFragmentContract.Presenter newPresenter() {
        return new EStoreHomeFragmentContract.Presenter();
    }

    /**
     * Builds a fragment in browsing mode, which starts loading as soon as its data is initialised.
     */
    public static EStoreHomeCouponFragment newInstance(String shopCode) {
        return newInstance(shopCode, false);
    }

    public static EStoreHomeCouponFragment newInstance(String shopCode, boolean isSearch) {
        EStoreHomeCouponFragment fragment = new EStoreHomeCouponFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SHOP_CODE, shopCode);
        args.putBoolean(KEY_SEARCH, isSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-up does not trigger a load while the list is too short to fill the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);


        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // In search mode a retry tap does nothing, because there may be no keyword yet.
                if (!searchMode) {
                    loadData(true);
                }
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the arguments without a null check, so the fragment has to be created through
        // newInstance.
        shopCode = getArguments().getString(KEY_SHOP_CODE);
        searchMode = getArguments().getBoolean(KEY_SEARCH);

        if (!searchMode) {
            loadData(true);
        } else {
            // Search mode starts idle on load state 2 with pull-down off, waiting for a keyword.
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_goods;
    }

    /**
     * Both setters store their value and reload from the first page, so the keyword or shop code
     * applies to the very next request.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        loadData(true);
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // An empty or null shop code never reaches the presenter; the page just shows load state
        // 2.
        if (TextUtils.isEmpty(this.shopCode)) {
            showLoadWithConvertor(2);
            return;
        }
        // searchKeyword stays null until setSearchKeyword is called, so a non-search page passes
        // null.
        presenter.loadCouponData(isRefresh, searchKeyword);
    }



    @Override
    public void showContent(boolean isRefresh, Object entityList) {
        // The adapter is created on the first response, even a null one, so later responses reuse
        // the same adapter and list.
        if (couponAdapter == null) {
            couponAdapter = presenter.initCouponAdapter(couponList, shopCode);
            delegateAdapter.addAdapter(couponAdapter);
        }
        if (entityList == null) {
            showLoadWithConvertor(2);
            return;
        }
        // The contract delivers an untyped object, which is cast here to a coupon list.
        List<CouponCashEntity> entities = (List<CouponCashEntity>) entityList;
        if (isRefresh) {
            couponList.clear();
            refreshLayout.finishRefresh();
            showLoadWithConvertor(4);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        couponList.addAll(entities);
        // Pages are treated as 30 items: a full page of 30 keeps load-more open, and 29 or fewer
        // sets "no more data".
        refreshLayout.setNoMoreData(entities.size() >= 30 ? false : true);
        // The empty state is checked after appending, so an empty refresh ends on load state 2
        // even though state 4 was just shown.
        if (couponList.size() == 0) {
            showLoadWithConvertor(2);
        }
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the base behaviour first; a search-mode refresh then also shows load state 1.
     */
    @Override
    public void showLoading(boolean isRefresh) {
        super.showLoading(isRefresh);
        if (isRefresh && searchMode) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean isRefresh, int page, String msg) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            // A failed load-more closes the footer with a failure result and keeps the coupons
            // already listed.
            refreshLayout.finishLoadMore(false);
        }
    }


    /**
     * Exposes this fragment's own fragment manager through the contract's view interface.
     */
    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }
}
