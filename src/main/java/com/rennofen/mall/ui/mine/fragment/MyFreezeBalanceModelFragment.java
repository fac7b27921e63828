/*
 * Shows one record type's list for a date range, paged through the presenter, with income and
 * spending totals above it. initData reads the type from the arguments and starts the first load.
 * Pull-to-refresh, the error page's reload and a new range all reload from the first page, while
 * load-more asks for the next one. The presenter answers through showContent or showError for the
 * list and getTotalMoney for the totals; the pullToRefresh flag given to loadData comes back in
 * those callbacks and decides which refresh animation to stop. startDate and endDate feed both the
 * request and the header text.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyFreezeBalanceModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.mine.OneCardRecordListModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.ui.mine.activity.SelectTimeActivity;
import com.rennofen.mall.util.ViewUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Balance records still frozen (waiting to arrive) for one record type, in the chosen date range,
 * with pull-to-refresh and paging.
 */
public class MyFreezeBalanceModelFragment extends BaseTopFragment<MyFreezeBalanceModelContract.View, MyFreezeBalanceModelContract.Presenter>
        implements MyFreezeBalanceModelContract.View {
    /**
     * Request code matched in onActivityResult to tell the time picker's answer apart from other
     * results.
     */
    public static final int REQUEST_SELECT_TIME = 1;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tv_money;
    TextView tv_income;
    TextView tv_expenditure;

    /**
     * "2000-01-01" means no range has been chosen.
     */
    private String startDate = "2000-01-01";
    /**
     * Defaults to today's date in the device locale, taken when the fragment object is built.
     */
    private String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    /**
     * Read from the arguments in initData; zero when no arguments were set.
     */
    private int recordType;
    private DelegateAdapter delegateAdapter;

    /**
     * Stores the type under the "type" key, the same key initData reads back; arguments are kept
     * when the system recreates the fragment.
     */
    public static MyFreezeBalanceModelFragment newInstance(int recordType) {
        MyFreezeBalanceModelFragment fragment = new MyFreezeBalanceModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", recordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_record;
    }

    @Override
    public MyFreezeBalanceModelContract.Presenter createPresenter() {
        return new MyFreezeBalanceModelContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        tv_money = (TextView) mRootView.findViewById(R.id.tv_money);
        tv_income = (TextView) mRootView.findViewById(R.id.tv_income);
        tv_expenditure = (TextView) mRootView.findViewById(R.id.tv_expenditure);
        setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        mRootView.findViewById(R.id.iv_select_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult with REQUEST_SELECT_TIME.
                startActivityForResult(new Intent(getActivity(), SelectTimeActivity.class), REQUEST_SELECT_TIME);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        recordType = bundle == null ? 0 : bundle.getInt("type");
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries an Intent is applied, whatever its result code.
        if (requestCode == REQUEST_SELECT_TIME && data != null) {
            setDateRange(data.getStringExtra("startTime"), data.getStringExtra("endTime"));
        }
    }

    /**
     * The range picked on the host page; the list reloads at once when it is already shown.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Before the view exists only the fields change; initData's first load then uses them.
        if (isViewCreated) {
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Dates are widened to whole days, from midnight on the start day to the last second of
        // the end day, so records on both end days are included.
        getPresenter().getCommentList(recordType, startDate + " 00:00:00", endDate + " 23:59:59", pullToRefresh);
        if (pullToRefresh) {
            // Totals are fetched only with the first page, because further pages do not change the
            // range they cover.
            getPresenter().getOneCardTotalReord(startDate, endDate);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, OneCardRecordListModel data) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null model, a null list and an empty list all show the same empty state, for refresh
        // and load-more alike.
        if (data == null || data.getContent() == null || data.getContent().size() == 0) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // Pages hold 20 records; a short page is the last one.
        refreshLayout.setEnableLoadMore(data.getContent().size() % 20 == 0);
        // The presenter rebuilds the adapters from this page's content, and they replace the whole
        // list.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(data.getContent()));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh replaces the page with the error state, whose reload calls
        // loadData(true); a failed page load keeps the shown list and only toasts the message.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }

    @Override
    public void getTotalMoney(OneCardTotalReordModel model) {
        // A null model leaves the header as it was.
        if (model == null) {
            return;
        }
        // Compared with the default start date, so choosing that same date in the picker also
        // shows the "all" label.
        if (startDate.equals("2000-01-01")) {
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startDate + getString(R.string.go_to) + endDate);
        }
        // Both amounts go through formatTwoDecimalsDown before they fill the string resource's
        // format placeholder.
        tv_income.setText(String.format(getString(R.string.income), ViewUtils.formatTwoDecimalsDown(model.getIncomeMoney())));
        tv_expenditure.setText(String.format(getString(R.string.expenditure), ViewUtils.formatTwoDecimalsDown(model.getSpendingMoney())));
    }
}
