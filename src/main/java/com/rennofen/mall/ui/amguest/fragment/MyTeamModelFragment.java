/*
 * Lists team members in a pull-to-refresh RecyclerView, loading either the direct or the indirect
 * list depending on the listType argument given to newInstance. initData reads that type and
 * starts the first load; pull-to-refresh, load-more and the reload action of the load service all
 * go through loadData, which asks the presenter to fetch. The presenter answers through
 * showContent or showError, which switch the page state, finish the refresh or load-more animation
 * and, on success, rebuild the vlayout sub-adapters from the returned beans.
 */
package com.rennofen.mall.ui.amguest.fragment;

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
import com.rennofen.mall.contract.amguest.MyTeamModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTeamModelFragment extends BaseTopFragment<MyTeamModelContract.View, MyTeamModelContract.Presenter> implements MyTeamModelContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<MyTeamModel.MyTeamBean> teamBeans;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    /**
     * 1 selects the direct list and 2 the indirect list in loadData; any other value makes
     * loadData do nothing.
     */
    private int listType;//列表类型

    public static MyTeamModelFragment newInstance(int type) {
        MyTeamModelFragment fragment = new MyTeamModelFragment();
        Bundle args = new Bundle();
        args.putInt("listType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides answering true, installs the loading, empty and error pages; the reload listener
     * shows loading again and repeats a refresh load.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.tz_icon, R.string.empty),
                new ErrorViewCallback());
        return true;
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
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments the fragment stays idle: no type is read and no first load starts.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        listType = bundle.getInt("listType");
        showLoading(true);
        loadData(true);
    }

    @NonNull
    @Override
    public MyTeamModelContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public MyTeamModelContract.Presenter newPresenter() {
        return new MyTeamModelContract.Presenter();
    }

    /**
     * Ignores refresh and always switches to state code 1 of the load convertor.
     */
    @Override
    public void showLoading(boolean refresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, @NonNull MyTeamModel bean) {
        updateContent(refresh, bean);
    }

    /**
     * Each response replaces teamBeans, so the size checks below count only the items of the
     * latest response, not everything loaded so far.
     */
    public void updateContent(boolean refresh, MyTeamModel content) {
        teamBeans = content.getContent();
        if (teamBeans == null) {
            teamBeans = new ArrayList<>();
        }
        // State code 2 is chosen for an empty result and 4 for a non-empty one.
        if (teamBeans == null || teamBeans.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        //没有更多数据了
        if (teamBeans.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        bindAdapters(teamBeans);
    }

    /**
     * A failed refresh replaces the page with state code 3; a failed load-more keeps the items
     * already shown and only toasts the message.
     */
    @Override
    public void showError(boolean refresh, int code, String msg) {
        if (refresh) {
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
        // Keeps up to 40 recycled views of view type 0 in the pool set on the RecyclerView.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

    }

    /**
     * The presenter builds a fresh set of sub-adapters from the beans; setting them and calling
     * notifyDataSetChanged redraws the whole list.
     */
    private void bindAdapters(List<MyTeamModel.MyTeamBean> teamBeans) {
        moduleAdapters = getPresenter().initModuleAdapter(teamBeans);
        delegateAdapter.setAdapters(moduleAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean refresh) {
        if (listType == 1) {
            getPresenter().findStraight(refresh);
        } else if (listType == 2) {
            getPresenter().findIndirect(refresh);
        }
    }
}
