/*
 * Lists offline beauty stores in a pull-to-refresh RecyclerView and reloads the list when the
 * search key, store type, location or address changes. Every reload goes through loadData, which
 * hands the current storeType and searchKey to BeautyContract.Presenter; results come back through
 * showContent and failures through showError. The presenter builds the inner list adapter over
 * storeList, so this fragment only changes that shared list and notifies the adapters. Two RxBus
 * tags feed in from outside: a picked address is forwarded to the presenter, and a back event
 * forces a fresh first page.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BeautyStoreListFragment extends BaseTopFragment implements BeautyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DelegateAdapter adapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private List<StoreOfflineListModel.ContentBean> storeList = new ArrayList<>();
    private AddressModel address = new AddressModel();
    private Integer storeType;
    private String searchKey;

    /**
     * Besides answering true, this wraps refreshLayout in the load-state service, whose reload
     * action fetches the first page again through loadData(true).
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new
                EmptyViewCallback(3, true), new ErrorViewCallback());
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * The key goes into the arguments bundle and is read back in initData, so it survives the
     * fragment being recreated.
     */
    public static BeautyStoreListFragment newInstance(String searchKey) {
        BeautyStoreListFragment fragment = new BeautyStoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the key and restarts from the first page, so showStores clears the rows from the
     * previous search.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        loadData(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        initRecyclerView();
    }

    /**
     * The VirtualLayoutManager is set before the DelegateAdapter is built from it. Pull-to-refresh
     * asks for the first page, and load-more asks for the next one.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool set on the RecyclerView keeps up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        adapter = new DelegateAdapter(layoutManager, true
        );
        recyclerView.setAdapter(adapter);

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
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // getArguments() is expected to be non-null, since newInstance always sets it. adapter
        // must already exist, so initView has to run before this method.
        searchKey = getArguments().getString("searchKey");
        // The presenter's adapter is backed by storeList itself, so rows added to storeList later
        // appear once the adapters are notified.
        adapters.add(((BeautyContract.Presenter) getPresenter()).initStoreListView(storeList));
        adapter.setAdapters(adapters);
        // Shows the loading state and asks the presenter for the location first; no store request
        // is made directly from here.
        showLoading(true);
        ((BeautyContract.Presenter) getPresenter()).getLocation(true);
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public BeautyContract.Presenter buildPresenter() {
        return new BeautyContract.Presenter();
    }

    @Override
    public void showContent(boolean refresh, List<StoreOfflineListModel.ContentBean> object) {
        showStores(refresh, object);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) showLoadWithConvertor(1);
    }

    /**
     * On refresh the old rows are dropped and the refresh header is closed; otherwise the
     * load-more footer is closed and the new page is appended. Example: a refresh that returns 0
     * stores clears the list and selects state 2, while a load-more that returns 0 keeps the
     * earlier rows and selects state 4.
     */
    public void showStores(boolean refresh, List<StoreOfflineListModel.ContentBean> list) {
        if (refresh) {
            storeList.clear();
            refreshLayout.finishRefresh();
        } else refreshLayout.finishLoadMore();

        storeList.addAll(list);
        // Notifies the inner store adapter and then the DelegateAdapter that wraps it.
        if (adapters != null && adapters.size() > 0) {
            adapters.get(0).notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }

        if (list != null && list.size() == 0 && refresh)
            showLoadWithConvertor(2);
        else showLoadWithConvertor(4);
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // A failed first page replaces the content with state 3; a failed later page only stops
        // the footer and keeps the rows already shown.
        if (refresh) showLoadWithConvertor(3);
        else refreshLayout.finishLoadMore();
    }

    /**
     * storeType stays null until setStoreType runs, and searchKey may be null if none was given;
     * both are passed on as they are.
     */
    @Override
    public void loadData(boolean refresh) {
        ((BeautyContract.Presenter) getPresenter()).getStoreOfflineList(refresh, storeType, searchKey);
    }

    public void setSelectedAddress(AddressModel addressModel) {
        ((BeautyContract.Presenter) getPresenter()).setSelAddressModel(addressModel);
    }

    @OnClick
    public void onViewClicked(View view) {
    }

    /**
     * Runs on the main thread when an address is picked elsewhere. It copies selected fields into
     * the local address, then forwards the received model, not the copy, to the presenter.
     */
    @Subscribe(tags = {
            @Tag("TAG_ADDRESS_SELECT_FACIAL")
    }, thread = EventThread.MAIN_THREAD)
    public void onAddressSelect(AddressModel addressModel) {
        address.setProvinceId(addressModel.getProvinceId());
        address.setProvinceStr(addressModel.getProvinceStr());
        address.setCityId(addressModel.getCityId());
        address.setCityStr(addressModel.getCityStr());
        address.setAreaId(addressModel.getAreaId());
        address.setStreetStr(addressModel.getStreetStr());
        address.setAreaInfo(addressModel.getAreaInfo());
        setSelectedAddress(addressModel);
    }


    /**
     * The type is kept so that later refreshes and load-more pages use it too.
     */
    @Override
    public void setStoreType(Integer type) {
        storeType = type;
        loadData(true);
    }

    /**
     * The city argument is not stored; only a first-page reload happens.
     */
    @Override
    public void setLocalCity(String city) {
        loadData(true);
    }

    /**
     * Any TAG_BACK_BEAUTY event reloads from the first page; msg is not read.
     */
    @Subscribe(tags = {
            @Tag("TAG_BACK_BEAUTY")
    }, thread = EventThread.MAIN_THREAD)
    public void onReservationSuccess(String msg) {
        loadData(true);
    }
}
