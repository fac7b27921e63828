/*
 * Pages the member list through one presenter call, telling it only whether the request is a
 * refresh. Each response model carries the rows and an isLast flag. The view rebuilds its adapters
 * from the response's content every time and uses the flag to turn load-more on or off.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.PrivilegeListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.PrivilegeListModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：特权名单. The members holding the privilege, page by page; the presenter keeps every
 * page loaded so far.
 */
public class PrivilegeListActivity extends BaseTopActivity<PrivilegeListContract.View, PrivilegeListContract.Presenter>
        implements PrivilegeListContract.View {

    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Set once in initView; every response replaces its sub-adapters as a whole.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public PrivilegeListContract.Presenter createPresenter() {
        return new PrivilegeListContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("特权名单");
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
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loader is shown here because showLoading is empty on this screen, so only the first
        // load gets a full-page loader.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag alone tells the presenter whether to start over or fetch the next page.
        getPresenter().findEcardAmGuest(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, PrivilegeListModel data) {
        // Both indicators are stopped on every response, since the callback does not track which
        // kind of request started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null model and an empty page take the same path to the empty state.
        List content = data == null ? null : data.getContent();
        if (content == null || content.isEmpty()) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // isLast is read only when there are rows, e.g. false keeps load-more on for the next
        // page.
        setEnableLoadMore(!data.isLast());
        // The raw content list goes to the presenter, which builds the sub-adapters.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(content));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed refresh shows the error page with retry; a failed load-more keeps the rows and
        // toasts the message.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        } else {
            showToast(errorMsg);
        }
    }
}
