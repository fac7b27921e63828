/*
 * Question detail screen: a title bar and a refreshable list with a linear layout manager. Every
 * view callback and loadData is empty, so nothing is requested and the list never gets an adapter.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.QuestionDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：问答详情界面。Its contract holds no requests yet, so the page shows the title bar and
 * an empty list.
 */
public class QuestionDetailsActivity extends BaseTopActivity<QuestionDetailContract.View, QuestionDetailContract.Presenter>
        implements QuestionDetailContract.View {

    /**
     * Filled by ButterKnife from ids in act_refresh_list; initView reads all three, so binding
     * must already be done when it runs.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @NonNull
    @Override
    public QuestionDetailContract.Presenter createPresenter() {
        return new QuestionDetailContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Only a layout manager is set; with no adapter the RecyclerView shows no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Starts no load, which leaves showLoading, showContent and showError without a caller from
     * this class.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
