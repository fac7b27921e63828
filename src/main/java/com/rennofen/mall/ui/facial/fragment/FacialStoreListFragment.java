/*
 * Pull-to-refresh page of offline stores, shown as the first tab of FacialFragment and driven by
 * FacialStoreContract.Presenter. newInstance stores a search keyword and a show-search flag;
 * initData reads them, starts the presenter and asks for the location. When the presenter reports
 * a city through setLocalCity, the parent's city label is updated if the parent is a
 * FacialFragment, and the first page is loaded with the current keyword. Refresh, load-more and
 * reload from the load service all go through loadData. setSelectedAddress and setSearchKeyWords
 * let the host change the area or the keyword.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.FacialStoreContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Deprecated
public class FacialStoreListFragment extends BaseTopFragment implements FacialStoreContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * May be empty; FacialFragment creates this page with "" as the keyword.
     */
    private String searchKeyWords;
    private boolean showSearch;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns a FacialStoreContract.Presenter, the type every getPresenter() cast in this
        // class expects.
        return newPresenter();
    }


    public static FacialStoreListFragment newInstance(String keyWord, boolean showSearch) {
        FacialStoreListFragment fragment = new FacialStoreListFragment();

        Bundle args = new Bundle();
        args.putString("searchKeyWords", keyWord);
        args.putBoolean("showSearch", showSearch);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Besides answering true, this registers the load service each time it is called; a reload
        // from that service asks for a fresh first page.
        setLoadService(new Callback.OnReloadListener() {
                           @Override
                           public void onReload(View v) {
                               loadData(true);
                           }
                       }, App.getInstance().getLoadConvertor()
        );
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

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the presenter is neither started nor asked for a location, so nothing
        // loads.
        if (args == null)
            return;

        searchKeyWords = args.getString("searchKeyWords");
        // The flag defaults to true when the key is absent.
        showSearch = args.getBoolean("showSearch", true);

        ((FacialStoreContract.Presenter) getPresenter()).initData(false, showSearch);
        ((FacialStoreContract.Presenter) getPresenter()).getLocation(true);

    }

    @NonNull
    public FacialStoreContract.Presenter newPresenter() {
        return new FacialStoreContract.Presenter();
    }


    @Override
    public void showLoading(boolean refresh) {
        // Only a refresh switches the load service to state 1; load-more keeps the shown list.
        if (refresh)
            showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, Boolean data) {
        showContentResult(refresh, data);
    }

    public void showContentResult(boolean refresh, Boolean moreData) {
        if (refresh)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        // true shows state 2 and false state 4, after the matching refresh or load-more gesture
        // has been ended.
        if (moreData)
            showLoadWithConvertor(2);
        else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // A failed load-more leaves the view as it is; only a failed refresh shows state 3.
        if (refresh)
            showLoadWithConvertor(3);
    }


    /**
     * This is a page rather than a dialog, so the presenter's dismiss request does nothing here.
     */
    @Override
    public void dimissDialog() {
    }

    /**
     * Uses the current searchKeyWords, so a keyword set through setSearchKeyWords applies to the
     * next request.
     */
    @Override
    public void loadData(boolean refresh) {
        ((FacialStoreContract.Presenter) getPresenter()).getStoreOfflineList(refresh, searchKeyWords);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }

    @Override
    public void setLocalCity(String city) {
        // The instanceof check lets the page work under any parent; with no parent or another
        // type, only the label update is skipped.
        if (getParentFragment() instanceof FacialFragment) {
            ((FacialFragment) getParentFragment()).setCityText(city);
        }
        loadData(true);
    }

    public void setSelectedAddress(AddressModel addressModel) {
        ((FacialStoreContract.Presenter) getPresenter()).setSelAddressModel(addressModel);
    }

    /**
     * Stores the keyword and asks for the location again, but does not call loadData itself.
     */
    public void setSearchKeyWords(String s) {
        searchKeyWords = s;
        ((FacialStoreContract.Presenter) getPresenter()).getLocation(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

}
