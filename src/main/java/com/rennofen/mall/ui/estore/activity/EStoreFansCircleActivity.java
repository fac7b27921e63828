/*
 * Fans-circle screen that shows team data in an ExpandableListView with pull-to-refresh and
 * load-more. Each load asks the presenter for two lists, superior and direct stores, with the same
 * refresh flag. The presenter owns the team list that the adapter reads, and it reports back
 * through showLoading, showContent and showError. A reload tap, a pull-to-refresh and the
 * TAG_ESTORE_FANS_REFRESH bus event all call loadData(true), while load-more calls
 * loadData(false).
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreFansCircleContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.estore.adapter.EStoreFansCircleAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreFansCircleActivity extends BaseTopActivity<EStoreFansCircleContract.View, EStoreFansCircleContract.Presenter>
        implements EStoreFansCircleContract.View{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    /**
     * Created on the first non-empty result and reused after that. Later results only call
     * notifyDataSetChanged, so the presenter must keep updating the same list object it first
     * handed out.
     */
    EStoreFansCircleAdapter adapter;

    @NonNull
    @Override
    public EStoreFansCircleContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean refresh, Boolean data) {
        showTeamList(refresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.fans_circle);
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The load-state view's reload target starts a fresh refresh load, and App supplies the
        // convertor that maps states to views.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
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
        // Keeps at most one group open: expanding a group collapses every other group. The adapter
        // is set before any group exists, so the adapter is non-null by the time this listener
        // fires.
        expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = adapter.getGroupCount();
                for (int i = 0; i < count; i++){
                    if (i != groupPosition){
                        expandList.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    public EStoreFansCircleContract.Presenter newPresenter() {
        return new EStoreFansCircleContract.Presenter();
    }

    @Override
    public void showLoading(boolean refresh) {
        // Only refresh loads switch to the loading state. A load-more keeps the current rows on
        // screen.
        if (refresh){
            showLoadWithConvertor(1);
        }
    }

    public void showTeamList(boolean refresh, Boolean data) {
        // Ends whichever gesture started this load before deciding what to display.
        if (refresh){
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty presenter result shows the empty state. Otherwise the content state is shown,
        // the adapter is created or notified, and the presenter adds its top view to the list.
        if (getPresenter().isEmpty()){
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            if (adapter == null){
                adapter = new EStoreFansCircleAdapter(this,
                        getPresenter().getTeamList());
                expandList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            getPresenter().addTopView(expandList);
        }
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // A failed refresh shows the error state. A failed load-more only stops the footer, so
        // rows already loaded stay visible.
        if (refresh){
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Two independent requests are issued per load, and both receive the same refresh flag.
        getPresenter().findSuperiorEStore(refresh);
       getPresenter().findStraightEStore(refresh);
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_FANS_REFRESH")}
    , thread = EventThread.MAIN_THREAD)
    public void onRefresh(Intent intent){
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_fanscircle;
    }
}
