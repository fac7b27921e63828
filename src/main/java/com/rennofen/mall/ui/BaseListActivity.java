/*
 * Shows a titled, scrollable list whose data comes from a request that the subclass supplies, with
 * pull-to-refresh, load-more and a reload view. initView wires the title bar, refresh layout and
 * load service, builds the adapter once over the items list, and sets up the RecyclerView;
 * initData then starts the first load. Every load goes through loadData, and onDataLoaded merges
 * the result into items, picks the load-service state and notifies the adapter. Subclasses supply
 * the title, item layout, rendering, click handling and request, and may override the layout
 * manager, decoration, padding and the refresh and load-more switches.
 */
package com.rennofen.mall.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.ui.discovery.record.widget.HalfSpaceItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表Activity
 * 1. 包含RecyclerView 列表
 * 2. 支持下拉刷新，加载更多
 *
 */
public abstract class BaseListActivity<T> extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseAdapter<T> adapter;
    /**
     * Created together with the adapter and passed to its constructor; onDataLoaded clears or
     * appends to this list in place before notifying the adapter.
     */
    private List<T> items;

    /** item点击响应 */
    abstract protected int onItemClicked(View view, int viewType, Object data, int position);
    /** 数据渲染 */
    abstract protected int convertItem(BaseHolder holder, T data);
    /** 标题资源id */
    abstract protected int getTitleResId();
    /** 每个item的布局 */
    abstract protected int getItemLayoutId();
    /** 创建请求 */
    abstract protected Observable<BaseModel<List<T>>> createRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 左侧文字或左侧按钮被点击时关闭页面
                if(action == 1 || action == 2) {
                    finish();
                }
            }
        });

        titlebar.getCenterTextView().setText(getTitleResId());

        setRefreshLayout(refreshLayout);

        // These switches are read only here, so overriding isRefreshEnabled or isLoadMoreEnabled
        // takes effect at view setup and not later.
        setEnableRefresh(isRefreshEnabled());
        setEnableLoadMore(isLoadMoreEnabled());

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

        // A reload from the load-service view goes through the refresh path, so its result
        // replaces the whole list.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());



        // The guard keeps an existing adapter and its items if initView runs again, so the list is
        // not reset or rebuilt.
        if (adapter == null) {
            items = new ArrayList<>();
            adapter = new BaseAdapter<T>(items, getItemLayoutId()) {
                @Override
                protected void convert(BaseHolder holder, T item) {
                    convertItem(holder, item);
                }
            };

            adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<T>() {
                @Override
                public void onItemClick(View view, int viewType, T data, int position) {
                    // The int returned by onItemClicked is discarded here, as is the result of
                    // convertItem above.
                    onItemClicked(view, viewType, data, position);
                }
            });
        }

        applyRecyclerPadding();
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Subclasses override this and getLayoutManager to change spacing or layout; each is called
     * once from initView.
     */
    protected HalfSpaceItemDecoration getItemDecoration() {
        return new HalfSpaceItemDecoration(8);
    }

    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected void applyRecyclerPadding() {
        if (recyclerView != null) {
            // Values go through SizeUtils.dp2px, giving 12 horizontal and 15 vertical padding on both
            // sides.
            recyclerView.setPadding(SizeUtils.dp2px(12.0F),
                    SizeUtils.dp2px(15.0F),
                    SizeUtils.dp2px(12.0F),
                    SizeUtils.dp2px(15.0F));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load uses the refresh path, so it calls finishRefresh and starts from an empty
        // list.
        loadData(true);
    }

    /** 数据加载完成回调 */
    private void onDataLoaded(boolean pullToRefresh, List<T> list) {
        // Refresh replaces the current contents; load-more keeps them and appends the new page.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            items.clear();
        } else {
            // The third argument is SmartRefreshLayout's no-more-data flag: a page of 12 items
            // gives 12 < 30, so load-more is marked finished, while a page of 30 leaves it open.
            refreshLayout.finishLoadMore(0, true, list.size() < 30);
        }

        items.addAll(list);

        // An empty list after the load shows state 2; otherwise state 4 is shown.
        if (items.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        // Runs after every load, including one that returns nothing, so the list view is redrawn
        // from items each time.
        adapter.notifyDataSetChanged();
    }

    /** 加载数据 */
    public void loadData(final boolean pullToRefresh) {
        // createRequest is called anew for each load and gets nothing from pullToRefresh; that
        // flag only decides how onDataLoaded merges the result.
        ApiRequests.getHttpManager().request(
                createRequest(),
                getLifecycleProvider(),
                new SimpleCallback<BaseModel<List<T>>>() {
                    @Override
                    public void onNext(BaseModel<List<T>> listBaseModel) {
                        // Only onNext is overridden, so a failed request never reaches
                        // onDataLoaded and follows whatever handling SimpleCallback provides.
                        onDataLoaded(pullToRefresh, listBaseModel.getData());
                    }
                });
    }
}
