/*
 * Shows the user's collected e-stores in a linear list with pull-to-refresh and load-more. The
 * presenter owns the row list: setupRecyclerView hands that same list object to
 * MyCollectEStoreAdapter along with the presenter. When a request finishes, showContent passes
 * through to showEStores, which ignores its list argument, notifies the adapter and reads the
 * presenter's list size. A load-state overlay with a collect icon and empty-state text covers the
 * list while it is loading, empty or failed.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.MyCollectEStoreContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.ui.mine.adapter.MyCollectEStoreAdapter;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCollectEStoreFragment extends BaseTopFragment
        implements MyCollectEStoreContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyCollectEStoreAdapter adapter;

    @Override @NonNull public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override protected boolean isMultiFragment() {
        // The reload action shows the loading state first and then restarts from the first page.
        setLoadService(new Callback.OnReloadListener() {
            @Override public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.collect_icon, R.string.empty_collect),
                new ErrorViewCallback());
        return true;
    }

    @Override public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        // The adapter and the presenter share one list object, so rows appear only once the
        // presenter has filled that list and a callback has notified the adapter.
        adapter = new MyCollectEStoreAdapter((MyCollectEStoreContract.Presenter) getPresenter(),
                ((MyCollectEStoreContract.Presenter) getPresenter()).getBeanList());
        recyclerView.setAdapter(adapter);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the loading state, then requests the first page.
        showLoading(true);
        loadData(true);
    }

    @NonNull public MyCollectEStoreContract.Presenter newPresenter() {
        return new MyCollectEStoreContract.Presenter();
    }

    /**
     * A non-empty presenter list shows state 4 and an empty one shows 2, after which the refresh
     * or load-more animation is ended. This fragment never changes whether load-more is enabled.
     */
    public void showEStores(boolean pullToRefresh, List<EStoreInfoModel> list) {
        adapter.notifyDataSetChanged();
        if (((MyCollectEStoreContract.Presenter) getPresenter()).getBeanList().size() > 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A failed refresh switches the whole page to state 3, while a failed load-more keeps the rows
     * and shows msg as a toast.
     */
    @Override public void showError(boolean pullToRefresh, int code, String msg) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    /**
     * Refresh and reload pass true and load-more passes false; no page counter is kept in this
     * fragment.
     */
    @Override public void loadData(boolean pullToRefresh) {
        ((MyCollectEStoreContract.Presenter) getPresenter()).getEStoreCollectList(pullToRefresh);
    }

    @Override public void showContent(boolean pullToRefresh, List<EStoreInfoModel> data) {
        showEStores(pullToRefresh, data);
    }
}
