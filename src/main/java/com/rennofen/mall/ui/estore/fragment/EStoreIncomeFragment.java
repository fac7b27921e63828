/*
 * Shows a paged list of FreezeBalanceLogModel entries, selected by an int type, with a footer
 * total that appears once the last page is reached. initData reads the type and starts the first
 * load. Pull-to-refresh and pull-up both call loadData, and the presenter's getCommentList answers
 * through showContent or showError. Each result rebuilds the whole adapter set from the latest
 * result's content through initModuleAdapter. The total arrives separately as a bus event, and
 * updateTotalBalance combines it with the latest page, so the two can arrive in either order.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreIncomeFragmentContract;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.estore.FreezeBalanceLogModel;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class EStoreIncomeFragment extends BaseTopFragment implements EStoreIncomeFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_totalbalance)
    TextView tv_totalbalance;

    /**
     * Latest result, kept so that updateTotalBalance can check isLast when the total arrives after
     * the page.
     */
    BaseModel2<List<FreezeBalanceLogModel>> pageData;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    private int type;
    /**
     * Stays 0 until the event arrives, and a received 0 looks the same; in both cases the footer
     * stays hidden.
     */
    private double totalBalance;//半年前收益总额

    @Override
    public void showContent(boolean isRefresh, BaseModel2<List<FreezeBalanceLogModel>> o) {
        renderContent(isRefresh, o);
    }

    public static EStoreIncomeFragment newInstance(int type) {
        EStoreIncomeFragment fragment = new EStoreIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Ignores isLoadMore and always shows state 1, even for a pull-up load.
     */
    @Override
    public void showLoading(boolean isLoadMore) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort(errorMsg);
        }
        // The footer is hidden on any error, even if a total had already been received.
        tv_totalbalance.setVisibility(View.GONE);
    }

    /**
     * Empty or null content shows the empty view; a null data is treated as a last page with no
     * content.
     */
    public void renderContent(boolean isRefresh, BaseModel2<List<FreezeBalanceLogModel>> data) {
        pageData = data;
        updateTotalBalance();
        if (data == null
                || data.getContent() == null
                || data.getContent().size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        // Only the animation that matches the request kind is finished.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data == null || data.isLast()) {
            // 最后一页不能上拉加载了
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // A null result passes null content on to initModuleAdapter rather than keeping the
        // previous rows.
        bindModules(data == null ? null : data.getContent());
    }


    private void bindModules(List<FreezeBalanceLogModel> content) {
        // setAdapters replaces every previous adapter at once, and requestLayout then asks the
        // RecyclerView to measure the new rows.
        moduleAdapters = ((EStoreIncomeFragmentContract.Presenter) getPresenter()).initModuleAdapter(content);
        delegateAdapter.setAdapters(moduleAdapters);
        recyclerView.requestLayout();
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((EStoreIncomeFragmentContract.Presenter) getPresenter()).getCommentList(type, isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_income;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The loading state is shown before the request, because the reload tap replaces
                // the error or empty view.
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(true),
                new EmptyViewCallback(6, true, true),
                new ErrorViewCallback(true));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle args = getArguments();
        // Without arguments nothing loads, and type keeps its default of 0.
        if (args == null) return;
        type = args.getInt("type");
        showLoading(true);
        loadData(true);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public EStoreIncomeFragmentContract.Presenter newPresenter() {
        return new EStoreIncomeFragmentContract.Presenter();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool is new and used only by this RecyclerView; it keeps up to 40 recycled views of
        // view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The footer needs three conditions at once: a page, a non-zero total, and that page being the
     * last. For example, a total of 12.5 with isLast false stays hidden until the last page
     * arrives.
     */
    public void updateTotalBalance() {
        if (pageData == null) {
            tv_totalbalance.setVisibility(View.GONE);
        } else if (totalBalance != 0 && pageData.isLast()) {
            tv_totalbalance.setText("半年前网店收益合计为：¥" + ViewUtils.formatPrice(totalBalance));
            tv_totalbalance.setVisibility(View.VISIBLE);
        } else {
            tv_totalbalance.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for this tag; it stores the total and checks it against whatever
     * page is currently held.
     */
    @Subscribe(tags = {@Tag("TAG_ESTORE_INCOME_TOTALBALANCE")}, thread = EventThread.MAIN_THREAD)
    public void setEstoreOnGoodsPage(Double totalBalance1) {
        totalBalance = totalBalance1;
        updateTotalBalance();
    }
}
