/*
 * Shows a paged list of draw records with pull-to-refresh and load-more; tapping a record opens
 * the lucky-draw page for that record's activity code. Refresh, load-more, the load-service retry
 * and a bus event all call loadData, which asks the presenter for a page. The presenter answers
 * through showContent or showError. The adapter is built once in initData from the presenter's
 * list, and after that it is only notified.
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
import com.rennofen.mall.contract.family.FamilyLotteryRecordContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.ui.family.adapter.FamilyLotteryRecordAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Desc:亲情抽奖 抽奖记录
 */
public class FamilyLotteryRecordFragment extends BaseTopFragment implements FamilyLotteryRecordContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initData; showContent calls it, so it must exist before the first response is
     * shown.
     */
    private FamilyLotteryRecordAdapter drawAdapter;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static FamilyLotteryRecordFragment newInstance() {
        return new FamilyLotteryRecordFragment();
    }


    /**
     * Registers the load-state service on the refresh layout, with a retry that reloads the first
     * page, then returns true, unlike the history fragment, which returns false.
     */
    @Override
    protected boolean isMultiFragment() {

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
        recyclerView.setBackgroundResource(R.color.color_f3f3f3);
        // A plain vertical list fed by a single adapter rather than a DelegateAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is created before loadData so that showContent never finds drawAdapter null.
        drawAdapter = new FamilyLotteryRecordAdapter(((FamilyLotteryRecordContract.Presenter) getPresenter()).getDrawModelList());
        drawAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyLuckDrawModel>() {
            @Override
            public void onItemClick(View v, int viewType, FamilyLuckDrawModel data, int position) {

                // Each tap opens the routed lucky-draw page and passes the record's actCode as a
                // string extra.
                ARouter.getInstance().build("/family/FamilyLuckyDraw")
                        .withString("actCode", data.getActCode())
                        .navigation();
            }
        });
        recyclerView.setAdapter(drawAdapter);
        loadData(true);
    }


    public FamilyLotteryRecordContract.Presenter newPresenter() {
        return new FamilyLotteryRecordContract.Presenter();
    }


    @Override
    public void loadData(boolean refresh) {
        ((FamilyLotteryRecordContract.Presenter) getPresenter()).getFamilyDrawRecord(refresh);
    }


    @Override
    public void showContent(boolean refresh, Object data) {

        // No-more-data is reset before finishing so that a refresh after the last page can load
        // more again. The finish call reapplies the presenter's flag with no delay.
        refreshLayout.resetNoMoreData();
        if (refresh) {
            refreshLayout.finishRefresh(0, true,
                    Boolean.valueOf(((FamilyLotteryRecordContract.Presenter) getPresenter()).isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, ((FamilyLotteryRecordContract.Presenter) getPresenter()).isListNoMoreData());
        }
        // Only notifies the adapter. A non-empty list shows state 4 and an empty one shows state
        // 2; the data argument is ignored.
        if (CollectionUtils.isNotEmpty(((FamilyLotteryRecordContract.Presenter) getPresenter()).getDrawModelList())) {
            drawAdapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean refresh, int errCode, @Nullable String errorMsg) {
        super.showError(refresh, errCode, errorMsg);
        // Stops whichever indicator is running. State 3 covers the list only while it is still
        // empty, so rows from earlier pages survive a failed load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (CollectionUtils.isEmpty(((FamilyLotteryRecordContract.Presenter) getPresenter()).getDrawModelList())) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * Any event tagged TAG_FAMILY_RECEIVE, delivered on the main thread, reloads from the first
     * page, and the string payload is not used. The bus delivers only while this object is
     * registered with it.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("TAG_FAMILY_RECEIVE")
    })
    public void onReceive(String str) {
        loadData(true);
    }
}
