/*
 * Shows a paged list of GiftPackageListModel entries below a fixed one-row tips header, either as
 * a normal shop listing or in search mode, chosen by the isSearch flag in the arguments. In normal
 * mode initData loads at once. In search mode refresh and reload are turned off and nothing loads
 * until setSearchText supplies a query. Requests go through
 * EStoreHomeFragmentContract.Presenter.loadSelectGoods and return through showContent or
 * showError, which append to the shared packages list. Tapping an item opens
 * EStoreSelGoodsDetailActivity with its pack code and the shop code.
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
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeFragmentContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.estore.activity.EStoreSelGoodsDetailActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.EstoreSearchView;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EStoreHomeSelectFragment extends BaseTopFragment implements EStoreHomeFragmentContract.SearchView, EStoreHomeFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.esv)
    EstoreSearchView esv;

    private DelegateAdapter delegateAdapter;
    private String shopCode;
    private BaseDelegateAdapter goodsAdapter;
    private static final String shopCodeKey = "shopCode";
    private static final String searchKey = "search";
    private String searchText;
    /**
     * Set from the arguments in initData; until then the reload listener behaves as in normal
     * mode.
     */
    private boolean isSearch = false;
    private List<GiftPackageListModel> packages = new ArrayList<>();


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static EStoreHomeSelectFragment newInstance(String shopCode) {
        return newInstance(shopCode, false);
    }

    public static EStoreHomeSelectFragment newInstance(String shopCode, boolean isSearch) {
        EStoreHomeSelectFragment fragment = new EStoreHomeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(shopCodeKey, shopCode);
        bundle.putBoolean(searchKey, isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the query and starts a fresh first page. It is still gated by loadData's shop code
     * check, so a query set while the shop code is empty loads nothing.
     */
    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_goods;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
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

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // In search mode a reload tap does nothing, so the next query must come through
        // setSearchText.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (!isSearch)
                    loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The tips row is added before any goods adapter, so it stays first in the DelegateAdapter
        // order; showContent appends the goods adapter after it.
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        BaseDelegateAdapter tipsAdapter = new BaseDelegateAdapter<String>(getContextActivity(),layoutHelper,R.layout.adapter_estore_tips,1,1234) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        delegateAdapter.addAdapter(tipsAdapter);
        shopCode = getArguments().getString(shopCodeKey);
        isSearch = getArguments().getBoolean(searchKey);
        // In search mode pull-to-refresh is disabled and state 2 is shown until a query arrives.
        if (!isSearch) {
            loadData(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
        }
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
        loadData(true);
    }


    @Override
    public void loadData(boolean isRefresh) {
        // shopCode is only tested for emptiness here; the request carries searchText, which stays
        // null unless setSearchText has been called.
        if (TextUtils.isEmpty(shopCode)) return;
        ((EStoreHomeFragmentContract.Presenter) presenter).loadSelectGoods(isRefresh, searchText);
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        // A null first page shows state 2 and returns before the goods adapter is created and
        // before finishRefresh is called.
        if (isRefresh && null == data) {
            showLoadWithConvertor(2);
            return;
        }
        if (goodsAdapter == null) {
            // Built once, on the first non-null result. The click listener reads the shopCode
            // field at tap time, so the detail screen gets the current shop code even though the
            // adapter kept the one it was built with.
            goodsAdapter = ((EStoreHomeFragmentContract.Presenter) presenter).initSelectGoodsAdapter(packages, shopCode);
            goodsAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<GiftPackageListModel>() {
                @Override
                public void onItemClick(View view, GiftPackageListModel model, int position) {
                    super.onItemClick(view, model, position);
                    Bundle bundle = new Bundle();
                    bundle.putString("packCode", model.getPackCode());
                    bundle.putString("shopCode", shopCode);
                    ActivityUtils.startActivity(bundle, EStoreSelGoodsDetailActivity.class);
                }
            });
            delegateAdapter.addAdapter(goodsAdapter);
        }
        // A null result on load-more is taken as an empty page.
        List<GiftPackageListModel> models = data == null ? new ArrayList<GiftPackageListModel>() : (List<GiftPackageListModel>) data ;
        if (isRefresh) {
            packages.clear();
            refreshLayout.finishRefresh();
            showLoadWithConvertor(4);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Recomputed on every result, refresh included, so a full page of 30 reopens paging and 29
        // or fewer ends it.
        refreshLayout.setNoMoreData(models.size() < 30);
        packages.addAll(models);
        // Checked after appending, so an empty load-more onto a non-empty list keeps the current
        // rows visible.
        if (packages.size() == 0) {
            showLoadWithConvertor(2);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    public EStoreHomeFragmentContract.Presenter newPresenter() {
        return new EStoreHomeFragmentContract.Presenter();
    }

    /**
     * On top of the base behaviour, a load-more in search mode also switches the load view to
     * state 1.
     */
    @Override
    public void showLoading(boolean isLoadMore) {
        super.showLoading(isLoadMore);
        if (isLoadMore && isSearch)
            showLoadWithConvertor(1);
    }

    /**
     * Both animations are ended whichever was running; only a refresh failure switches to state 3,
     * and a load-more failure keeps the rows already shown.
     */
    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        if (isRefresh)
            showLoadWithConvertor(3);
    }

    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }

}
