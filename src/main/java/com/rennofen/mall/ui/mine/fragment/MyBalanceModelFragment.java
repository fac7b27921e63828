/*
 * Shows the balance records of one record type for a chosen date range, with pull-to-refresh,
 * paged loading and income and spending totals. newInstance stores the type in the arguments.
 * initView sets up the list and the refresh callbacks, and initData reads the type, hooks up the
 * time icon and starts the first load. loadData sends the type and the current range, widened to
 * whole days, to the presenter, which answers through showContent, showError and getTotalMoney. A
 * new range comes from SelectTimeActivity through onActivityResult or from setTimeRange, and both
 * reload as a refresh.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyBalanceModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.mine.OneCardRecordListModel;
import com.rennofen.mall.model.mine.OneCardRecordModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyBalanceModelFragment extends BaseTopFragment implements MyBalanceModelContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_select_time)
    ImageView iv_select_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;


    /**
     * Default start date. getTotalMoney treats this exact value as no range chosen, so any range
     * that starts on 2000-01-01 is shown with the all label.
     */
    private String startDate = "2000-01-01";
    /**
     * Today as yyyy-MM-dd, computed once when the fragment object is created and not on each load.
     */
    private String endDate = formatDate(new Date());
    /**
     * Read from the "type" argument in initData and sent with every request; it stays 0 when there
     * are no arguments.
     */
    private int recordType;

    /**
     * Request code for SelectTimeActivity; onActivityResult reacts only to this code.
     */
    public static final int REQUEST_SELECT_TIME = 1;

    /**
     * Built in initRecyclerView. updateAdapters replaces its whole list of sub-adapters on every
     * result.
     */
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;

    public static MyBalanceModelFragment newInstance(int recordType) {
        MyBalanceModelFragment fragment = new MyBalanceModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", recordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isUpdateOrLoad, OneCardRecordListModel data) {
        showRecordList(isUpdateOrLoad, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_record;
    }

    /**
     * isLoading is never read: every call shows load-service state 1.
     */
    @Override
    public void showLoading(boolean isLoading) {
        showLoadWithConvertor(1);
    }

    /**
     * 显示记录列表
     */
    public void showRecordList(boolean isUpdateOrLoad, OneCardRecordListModel recordModel) {
        // Chooses the load-service state first: 2 for a null model, a null list or an empty list,
        // and 4 otherwise.
        if (recordModel == null ||recordModel.getContent()==null|| recordModel.getContent().size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        // true means the request came from a refresh or the first load, false means it came from
        // load-more; the matching animation is finished.
        if (isUpdateOrLoad) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A null model or a null list stops here, after the state change and the finish call; an
        // empty list continues.
        if (recordModel == null || recordModel.getContent() == null) {
            return;
        }

        // The check assumes pages of 20 records. A size of 35 gives 35 % 20 = 15, so load-more
        // turns off; 40 gives 0, so it stays on. An empty list also gives 0 and leaves load-more
        // enabled.
        if (recordModel.getContent().size() %20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        updateAdapters(recordModel.getContent());
    }


    /**
     * Asks the presenter to build a fresh set of adapters from the whole list, swaps it in and
     * redraws everything, so no list state survives from one result to the next.
     */
    private void updateAdapters(List<OneCardRecordModel> recordList) {
        adapters = ((MyBalanceModelContract.Presenter) getPresenter()).initModuleAdapter(recordList);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean isUpdateOrLoad, int errorCode, String msg) {
        // A failed refresh switches the page to error state 3. A failed load-more keeps the list
        // on screen, shows msg in a toast and closes the loading dialog.
        if (isUpdateOrLoad) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort(msg);
            LoadingDialog.dismissLoadDialog();
        }
    }

    @Override
    public void getTotalMoney(OneCardTotalReordModel model) {
        // Shows the all label for the default start; otherwise shows the start date, the go_to
        // string and the end date.
        if (startDate.equals("2000-01-01")) {
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startDate + getString(R.string.go_to) + endDate);
        }

        tv_income.setText(String.format(getString(R.string.income), "" + ViewUtils.formatMoney(model.getIncomeMoney())));
        tv_expenditure.setText(String.format(getString(R.string.expenditure), "" + ViewUtils.formatMoney(model.getSpendingMoney())));
    }

    /**
     * The appended times make the request span from the first second of the start day to the last
     * second of the end day. isUpdateOrLoad is passed through so the reply reaches the matching
     * branch of showContent or showError.
     */
    @Override
    public void loadData(boolean isUpdateOrLoad) {
        ((MyBalanceModelContract.Presenter) getPresenter()).getCommentList(recordType, startDate + " 00:00:00", endDate+" 23:59:59", isUpdateOrLoad);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        // A reload from the load-service pages shows loading and requests the data again as a
        // refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(true),
                new EmptyViewCallback(R.mipmap.symx_icon, R.string.symx_text, true),
                new ErrorViewCallback(true));

        // Pulling down calls loadData(true) and pulling up calls loadData(false).
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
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
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing else runs: no click listener is set and no first load happens.
        if (bundle == null) {
            return;
        }
        recordType = bundle.getInt("type");

        // The listener opens SelectTimeActivity with REQUEST_SELECT_TIME, and the chosen range
        // comes back through onActivityResult.
        iv_select_time.setOnClickListener(new BalanceSelectTimeClickListener(this));

        showLoading(true);
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any reply that carries an Intent replaces both dates with
        // its startTime and endTime extras and reloads.
        if (requestCode == REQUEST_SELECT_TIME && data != null) {
            startDate = data.getStringExtra("startTime");
            endDate = data.getStringExtra("endTime");
            loadData(true);
        }
    }

    /**
     * Sets the range directly from other code and reloads at once as a refresh.
     */
    public void setTimeRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadData(true);
    }

    /**
     * createPresenter goes through this public method, so overriding it changes the presenter the
     * fragment uses.
     */
    public MyBalanceModelContract.Presenter newPresenter() {
        return new MyBalanceModelContract.Presenter();
    }

    /**
     * The vlayout manager positions the sub-adapters' items, and a pool owned by this list keeps
     * up to 40 recycled views of type 0.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default time zone and locale.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
