/*
 * Shows a paged list of family notifications with pull-to-refresh and load-more, and opens a
 * follow-up screen for a tapped item unless the fragment was created for viewing only. Each load
 * goes through the presenter's getFamilyNotify with the current type. The presenter owns the
 * message list and the no-more-data flag, and showContent and showError read them back. They use
 * these values to finish the refresh layout, update the adapter and pick the load-state view. The
 * adapter is created on the first non-empty result and only notified after that.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyMsgContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.family.FamilyMsgModel;
import com.rennofen.mall.ui.family.adapter.FamilyMsgAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FamilyMsgFragment extends BaseTopFragment implements FamilyMsgContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Values passed to newInstance. TYPE_VIEW makes openDetail ignore taps; any other value,
     * including TYPE_MANAGE, lets a tap navigate.
     */
    public static final int TYPE_MANAGE = 1;
    public static final int TYPE_VIEW = 2;

    /**
     * Set through newInstance and kept in arguments, so a fragment recreated by the system reads
     * it back in initView.
     */
    private int type;

    private FamilyMsgAdapter adapter;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public FamilyMsgContract.Presenter newPresenter() {
        return new FamilyMsgContract.Presenter();
    }

    public static FamilyMsgFragment newInstance(int type) {
        FamilyMsgFragment fragment = new FamilyMsgFragment();
        // Set on the instance in hand and also saved in the arguments. initView reads the argument
        // back, using this field as the default.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Installs the load-state wrapper around the refresh layout as a side effect of this
        // check. A reload tap on a state view restarts from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps whatever newInstance
            // set.
            type = getArguments().getInt("type", type);
        }
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh asks for the first page (true) and load-more for the next one (false).
        // The flag is passed to the presenter together with the type.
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
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((FamilyMsgContract.Presenter) getPresenter()).getFamilyNotify(isRefresh, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void showContent(boolean isRefresh, Object o) {
        // Clears any earlier no-more-data mark before finishLoadMore sets it again.
        // finishLoadMore(0, true, flag) finishes at once as a success, and the presenter's flag
        // decides whether load-more stays open. Both branches pass the same value.
        refreshLayout.resetNoMoreData();
        if (isRefresh) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(((FamilyMsgContract.Presenter) getPresenter()).isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, ((FamilyMsgContract.Presenter) getPresenter()).isListNoMoreData());
        }
        if (CollectionUtils.isNotEmpty(((FamilyMsgContract.Presenter) getPresenter()).getMsgList())) {
            // The first non-empty result builds the adapter over the presenter's list and the
            // fragment type; later results only notify it. If the first response is empty, no
            // adapter is attached and state 2 is shown.
            if (adapter == null) {
                adapter = new FamilyMsgAdapter(((FamilyMsgContract.Presenter) getPresenter()).getMsgList(), type);
                adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyMsgModel>() {
                    @Override
                    public void onItemClick(View v, int viewType, FamilyMsgModel data, int position) {
                        openDetail(data);
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // State 4 is shown when the list has items and 2 when it is empty; showError uses 3.
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        super.showError(isRefresh, code, msg);
        // Both indicators are stopped, because the failed request may have been a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Items already on screen stay visible after an error; only an empty list switches to
        // state 3.
        if (CollectionUtils.isEmpty(((FamilyMsgContract.Presenter) getPresenter()).getMsgList())) {
            showLoadWithConvertor(3);
        }
    }

    private void openDetail(FamilyMsgModel data) {
        // View-only lists ignore taps completely.
        if (type == TYPE_VIEW) {
            return;
        }
        if (data.isExpressAgentType()) {
            ARouter.getInstance().build("/family/FamilyExpress")
                    .withBoolean("isExpress", true)
                    .navigation();
        } else {
            // Messages that are not express-agent messages pass their title as the actCode extra.
            ARouter.getInstance().build("/family/FamilyLuckyDraw")
                    .withString("actCode", data.getTitle())
                    .navigation();
        }
    }
}
