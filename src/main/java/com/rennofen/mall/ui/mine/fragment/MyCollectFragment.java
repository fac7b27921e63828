/*
 * Shows a collected list of community pages, selected by a listType from the arguments, as vlayout
 * module adapters that the presenter builds. initData reads listType, shows the loading state and
 * requests the first page. The presenter answers through showContent, which stores the list in
 * pages, sets the page state and load-more, and then rebuilds every module adapter. updateAdapter
 * flips the isAttention flag on matching pages in place and redraws without a new request.
 */
package com.rennofen.mall.ui.mine.fragment;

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
import com.rennofen.mall.contract.mine.MyCollectContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseTopFragment implements MyCollectContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView        recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;
    /**
     * delegateAdapter is created once in setupRecyclerView, pages holds the list last given to
     * showContent, and moduleAdapters is replaced on each bindModules call.
     */
    DelegateAdapter     delegateAdapter;
    List<GrowgrassPageModel> pages;
    List<DelegateAdapter.Adapter> moduleAdapters;

    /**
     * List kind read from the arguments; it is sent with every request and to the presenter when
     * modules are built.
     */
    private int listType;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isMultiFragment() {
        // The reload action shows the loading state first and then restarts from the first page.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.collect_icon, R.string.empty_collect),
                new ErrorViewCallback());
        return true;
    }

    public static MyCollectFragment newInstance(int listType) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Toggles isAttention on every page whose community memberId matches, not just the first one:
     * 0 becomes 1 and any other value becomes 0, so 2 also becomes 0. Before the first
     * showContent, pages is null and nothing happens.
     */
    @Override
    public void updateAdapter(int memberId) {
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getCommunity().getMemberId() == memberId) {
                    if (pages.get(i).getIsAttention() == 0) {
                        pages.get(i).setIsAttention(1);
                    } else {
                        pages.get(i).setIsAttention(0);
                    }
                }
            }
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();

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
        Bundle arguments = getArguments();
        // Without arguments, nothing is requested and listType stays 0.
        if (arguments == null) return;
        listType = arguments.getInt("listType");
        showLoading(true);
        loadData(true);
    }

    @NonNull
    public MyCollectContract.Presenter newPresenter() {
        return new MyCollectContract.Presenter();

    }

    /**
     * Ignores the flag, so the reload path's showLoading(false) still shows full-page state 1.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // data has to be a List or null, and any other type throws ClassCastException here. pages
        // takes whatever list the presenter passes and is not merged with earlier rows in this
        // fragment.
        pages = (List<GrowgrassPageModel>) data;
        if (pages == null) {
            pages = new ArrayList<>();
        }

        if (pages == null || pages.size() == 0) {
            // An empty list shows state 2 and a non-empty one shows state 4.
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        // The refresh or load-more animation is ended on both paths before load-more is
        // reconsidered.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else refreshLayout.finishLoadMore();
        // A null result has been replaced by an empty list above, so this line is safe.
        // A size that is a multiple of 20, such as 40, keeps load-more on.
        if (pages.size() % 20 == 0) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Modules are rebuilt last, after the state and the load-more setting are in place.
        bindModules(pages);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // A failed refresh switches the page to state 3, while a failed load-more keeps the rows
        // and shows msg as a toast.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }


    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A separate pool that keeps up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 创建模块
     *
     * @param list 模块数据列表
     */
    private void bindModules(List<GrowgrassPageModel> list) {
        // Each call asks the presenter for a fresh adapter set covering the whole list and
        // listType and swaps all of them in, so the view is rebuilt rather than patched.
        moduleAdapters = ((MyCollectContract.Presenter) getPresenter()).initModuleAdapter(list, listType);
        delegateAdapter.setAdapters(moduleAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 网络请求
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((MyCollectContract.Presenter) getPresenter()).getCollectList(pullToRefresh, listType);
    }
}
