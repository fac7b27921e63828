/*
 * Shows the platinum card balance above a paged list of card movements, with pull-to-refresh and
 * load-more. A full load, whether at start or on pull, asks the presenter for the card info and
 * for the list from its start. Load-more asks only for the next part of the list. The presenter
 * answers separately: showContent fills the balance, while showListContent or showListError ends
 * the spinners. The list is a vlayout DelegateAdapter whose sub-adapters the presenter builds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.PlatinumCardDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.PlatinumCardDetailsModel;
import com.rennofen.mall.model.mine.PlatinumCardModel;
import com.rennofen.mall.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：铂金卡. The card balance above its paged list of movements.
 */
@Route(path = "/mine/PlatinumCardDetailsActivity")
public class PlatinumCardDetailsActivity extends BaseTopActivity<PlatinumCardDetailsContract.View, PlatinumCardDetailsContract.Presenter>
        implements PlatinumCardDetailsContract.View {

    /**
     * Found by id in initView and null until then.
     */
    CommonTitleBar titlebar;
    TextView tv_balance;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Created in initView; its sub-adapters are replaced wholesale on every list result.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platinum_card_details;
    }

    @NonNull
    @Override
    public PlatinumCardDetailsContract.Presenter createPresenter() {
        return new PlatinumCardDetailsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.platinum_card);
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads both the balance and the list from its start.
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes false, where loadData passes true, so the presenter can tell a next-page
                // request from a fresh list.
                getPresenter().findByEcardLogPage(false);
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The true flag lets the sub-adapters share view types, so item views of one type can be
        // recycled across them.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Two independent requests, answered separately through showContent and showListContent or
        // showListError.
        getPresenter().findPlatinumInfo();
        getPresenter().findByEcardLogPage(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, PlatinumCardModel data) {
        // A null model leaves the previous balance text in place.
        if (data != null) {
            tv_balance.setText(ViewUtils.formatTwoDecimalsDown(data.getBalance()));
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * bean is the whole list loaded so far, so the adapters are rebuilt from it each time.
     */
    @Override
    public void showListContent(boolean pullToRefresh, List<PlatinumCardDetailsModel> bean) {
        // Both spinners are finished because this result may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(bean));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListError(boolean pullToRefresh, int code, String msg) {
        // Ends the spinners on failure too, so neither stays running after the error toast.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(msg);
    }
}
