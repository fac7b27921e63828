/*
 * Shows logistics notifications in a pull-to-refresh, load-more list and opens a logistics detail
 * screen when one is tapped. loadData(true) asks the presenter for the first page on start, on
 * pull-down and on reload; loadData(false) asks for the next page. The presenter answers through
 * showLoading, showError and showContent, and showContent passes the page to updateList.
 * updateList edits logisticsList in place and then calls notifyDataSetChanged on the adapter built
 * from it.
 */
package com.rennofen.mall.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.message.MsgContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.message.LogisticsMsgModel;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.rennofen.mall.ui.message.adapter.LogisticsMsgAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsMsgFragment extends BaseTopFragment implements MsgContract.View{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<LogisticsMsgModel.ContentBean> logisticsList;
    private LogisticsMsgAdapter adapter;

    public static LogisticsMsgFragment newInstance() {
        return new LogisticsMsgFragment();
    }

    @Override
    protected boolean isMultiFragment() {
        // Besides returning true, this registers a load-state service around refreshLayout whose
        // reload action fetches the first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPadding(0, SizeUtils.dp2px(10),0,0);
        logisticsList = new ArrayList<>();
        adapter = new LogisticsMsgAdapter(logisticsList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, Object data, int position) {
                LogisticsMsgModel.ContentBean less = (LogisticsMsgModel.ContentBean) data;
                Bundle bundle = new Bundle();
                // The detail screen receives the extra params under LogisticsOrderNo and the order
                // number under goodsOrderNo; these key strings are what connect the two screens.
                bundle.putString("LogisticsOrderNo", less.getExtraParams());
                bundle.putString("LogisticsCompanyName", less.getLogisticsCompanyName());
                bundle.putString("GoodsImg", less.getNotifyImage());
                bundle.putString("goodsOrderNo", less.getOrderNo());
                ActivityUtils.startActivity(bundle,getActivity(),LogisticsDetailsActivity.class);
                // The row is marked read locally right away and re-bound through
                // notifyItemChanged, while getNotifyDetail passes the opened notification's id to
                // the presenter.
                less.setIsRead(1);
                ((MsgContract.Presenter) getPresenter()).getNotifyDetail(less.getId());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @NonNull
    public MsgContract.Presenter<List<LogisticsMsgModel.ContentBean>> createMsgPresenter() {
        return new MsgContract.Presenter<>();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createMsgPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a first-page load changes the load state; load-more requests leave the current rows
        // on screen.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String detailMessage) {
        // Both animations are stopped because the failed request may have been either kind. Only a
        // failed refresh switches to load state 3, so a failed load-more keeps the rows already
        // loaded.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, Object object) {
        // The raw cast assumes the presenter delivers a list of LogisticsMsgModel.ContentBean.
        updateList(pullToRefresh, (List) object);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((MsgContract.Presenter) getPresenter()).getMsgLogisticsList(pullToRefresh);
    }

    public void updateList(boolean pullToRefresh, List<LogisticsMsgModel.ContentBean> contentBeans) {
        // Example: a refresh returning 5 items clears the list, adds 5 and switches to state 4. A
        // later load-more returning 3 appends them, making 8. A load-more returning nothing leaves
        // the 8 and changes no state.
        if (pullToRefresh) {
            logisticsList.clear();
        }

        // A null or empty page on refresh switches to load state 2; on load-more it is simply
        // ignored.
        if (null == contentBeans || 0 == contentBeans.size()) {
            if (pullToRefresh) {
                showLoadWithConvertor(2);
            }
        } else {
            logisticsList.addAll(contentBeans);
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        }
        // Both are finished on every result, whatever kind of request produced it, so neither
        // spinner keeps running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
