/*
 * Loads courses page by page into a refreshable list, keeping every page received so far in
 * courseList. The presenter is told only whether a request is a refresh or a load-more, so paging
 * is its work. Each response rebuilds all rows from the whole list and turns load-more on or off
 * from the size of that page.
 */
package com.rennofen.mall.ui.amguest.activity;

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
import com.rennofen.mall.contract.amguest.CoursesListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：觅客学院. The course list, loaded page by page; a course opens its details.
 */
public class CoursesListActivity extends BaseTopActivity<CoursesListContract.View, CoursesListContract.Presenter>
        implements CoursesListContract.View {

    /**
     * Filled by ButterKnife annotation binding, not by lookups in initView, so they are null until
     * that binding runs.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DelegateAdapter delegateAdapter;
    /**
     * A single final list, cleared on refresh and appended to on load-more, never replaced.
     */
    private final List<CourseListModel> courseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public CoursesListContract.Presenter createPresenter() {
        return new CoursesListContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("觅客学院");
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the list through showContent's true branch.
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more appends through showContent's false branch.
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
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getAmkSchoolPageList(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The full-page loader shows only when nothing is on screen; a pull over shown rows keeps
        // them visible.
        if (pullToRefresh && courseList.isEmpty()) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * data is one page; the list is rebuilt from every page loaded so far.
     */
    @Override
    public void showContent(boolean pullToRefresh, List<CourseListModel> data) {
        if (pullToRefresh) {
            // Cleared before appending, so a refresh replaces the rows instead of duplicating
            // them.
            courseList.clear();
            // The indicator stopped matches the request kind, so the other one is never left
            // spinning.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null page adds nothing and also turns load-more off below.
        if (data != null) {
            courseList.addAll(data);
        }
        // Pages hold 20 courses; a short page is the last.
        setEnableLoadMore(data != null && data.size() >= 20);
        // E.g. a refresh returning no courses empties the list and shows the empty page; a 5-item
        // page after 40 gives 45 rows and ends load-more.
        if (courseList.isEmpty()) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // The adapters are rebuilt from every page kept so far, not only from the new one.
        delegateAdapter.setAdapters(getPresenter().initAdapter(courseList));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh shows the error page with retry even over earlier rows; a failed
        // load-more keeps the rows and only toasts.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }
}
