/*
 * Shows a paged list of credit records of one type within a chosen date range, along with income
 * and spending totals. initData reads the type and starts the first load, and loadData sends the
 * range to the presenter, whose results come back through showContent, getTotalMoney or showError.
 * Pull-to-refresh, load-more, the reload button and a new range from the time picker all lead into
 * loadData. The startTime and endTime fields are the shared state that each request and the totals
 * header read.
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
import com.rennofen.mall.contract.mine.MyIntegralModelContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.mine.OneCardRecordListModel;
import com.rennofen.mall.model.mine.OneCardRecordModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingDialog;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyIntegralModelFragment extends BaseTopFragment<MyIntegralModelContract.View, MyIntegralModelContract.Presenter> implements MyIntegralModelContract.View {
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
     * Root adapter of the list, created in setupRecyclerView; it must exist before setModules
     * runs.
     */
    DelegateAdapter delegateAdapter;
    /**
     * Child adapters last built by the presenter; each result replaces the whole set.
     */
    List<DelegateAdapter.Adapter> adapters;
    /**
     * The default start value is also the marker getTotalMoney checks to show the whole period
     * instead of a range.
     */
    private String startTime = "2000-01-01";
    /**
     * Defaults to today in the same yyyy-MM-dd form as startTime, so the time suffixes added in
     * loadData give full timestamps.
     */
    private String endTime = formatDate(new Date());
    public static final int REQUEST_CODE_SELECT_TIME = 1;
    /**
     * Record type taken from the arguments and sent with every request; it stays 0 if initData
     * found no arguments.
     */
    private int type;


    @Override
    public MyIntegralModelContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean b, OneCardRecordListModel content) {
        onRecordsLoaded(b, content);
    }

    /**
     * The type is stored under the same key that initData reads back, so the two keys must match.
     */
    public static MyIntegralModelFragment newInstance(int type) {
        MyIntegralModelFragment fragment = new MyIntegralModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    public void onRecordsLoaded(boolean isRefresh, OneCardRecordListModel companyModel) {
        // A null model, a null list or an empty list picks state 2; any records pick state 4.
        if (companyModel == null || companyModel.getContent() == null || companyModel.getContent().size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        // Stops whichever indicator started this request, so the pull or footer animation ends
        // even when nothing came back.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Without a list there is nothing to page or show, so the current adapters stay.
        if (companyModel == null || companyModel.getContent() == null) {
            return;
        }
        // Pages are taken to hold 20 records. A list of 20 or 40 keeps load-more on, while 35
        // leaves 15 over and turns it off. An empty list also leaves it on, since 0 % 20 is 0.
        if (companyModel.getContent().size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        setModules(companyModel.getContent());
    }


    /**
     * The presenter turns the records into layout adapters; setting them replaces all previous
     * children before the list redraws.
     */
    private void setModules(List<OneCardRecordModel> modules) {
        adapters = getPresenter().initModuleAdapter(modules);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }


    @Override
    public void showError(boolean isRefresh, int httpCode, String loadMsg) {
        // A failed refresh switches the page to error state 3. A failed load-more keeps the rows
        // already shown and only toasts the message.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort(loadMsg);
            LoadingDialog.dismissLoadDialog();
        }
    }

    @Override
    public void getTotalMoney(OneCardTotalReordModel oneCardTotalReordModel) {
        // After a range has been picked, the header shows it as start, separator, end.
        if (startTime.equals("2000-01-01")) {
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startTime + getString(R.string.go_to) + endTime);
        }
        // Each credit value becomes text by concatenation and fills the format string's
        // placeholder.
        tv_income.setText(String.format(getString(R.string.to_obtain_integral), oneCardTotalReordModel.getIncomeCredit() + ""));
        tv_expenditure.setText(String.format(getString(R.string.consumption_integral), oneCardTotalReordModel.getSpendingCredit() + ""));
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Stretches the dates to whole days, from midnight on the start date to the last second of
        // the end date, so both end dates are included.
        getPresenter().getCommentList(type, startTime + " 00:00:00", endTime + " 23:59:59", isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_record;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // The reload button shows the loading state and then asks for the first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(true), new EmptyViewCallback(R.mipmap.jfmx_icon, R.string.jfmx_text, true), new ErrorViewCallback(true));
        // The flag passed to loadData decides which indicator onRecordsLoaded or showError later
        // closes.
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
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: there is no picker click and no first load.
        if (bundle == null) return;
        // Must be read before loadData, which sends it.
        type = bundle.getInt("type");
        iv_select_time.setOnClickListener(new OnSelectTimeClickListener(this));
        showLoading(true);
        loadData(true);
    }

    /**
     * Returns a fresh presenter on each call; createPresenter uses it.
     */
    public MyIntegralModelContract.Presenter newPresenter() {
        return new MyIntegralModelContract.Presenter();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);//指定对应布局的Id，将最大缓存数设置为40
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the time picker started by OnSelectTimeClickListener are handled; a
        // missing intent keeps the old range.
        if (requestCode == REQUEST_CODE_SELECT_TIME) {
            if (data != null) {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                loadData(true);
            }
        }
    }

    /**
     * A new formatter is made on each call, so no formatter instance is shared.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Has the same effect as a picker result but is set directly; the header shows the new range
     * on the next getTotalMoney.
     */
    public void setTimeRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        loadData(true);
    }

}
