/*
 * Lists one card's records for a date range, page by page, and shows the income and expenditure
 * totals for that range. newInstance stores the card id and type in the arguments; initData reads
 * them, wires the time button and asks the presenter for the first page. The presenter answers
 * through showContent, showError and getTotalMoney. handleRecordList turns each page into
 * adapters, ends the pull gesture and decides whether load-more stays on. Pull-to-refresh, the
 * reload view, the time picker result and setTimeRange all call loadData(true) with the current
 * startTime and endTime, while load-more calls loadData(false).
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
import com.rennofen.mall.contract.mine.OneCardRecordContract;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 一卡通消费记录
 */

public class OneCardRecordFragment extends BaseTopFragment implements OneCardRecordContract.View {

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
     * Receives the presenter-built sub-adapters for every page through updateAdapters; it is
     * created in initRecyclerView, so it is null until initView has run.
     */
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> adapters;
    private int oneCardId;  //一卡通id
    private int type;//类型
    /**
     * The value doubles as a marker: getTotalMoney shows the "all" label for as long as startTime
     * still equals "2000-01-01".
     */
    private String startTime = "2000-01-01";  //开始时间
    /**
     * Set by a field initializer when the fragment instance is built, so the default range ends on
     * the day the fragment was created, not on the day of each request.
     */
    private String endTime = formatDate(new Date());  //结束时间
    /**
     * Matched in onActivityResult; SelectTimeClickListener starts the picker with this same code.
     */
    public final static int REQUEST_SELECT_TIME = 0x01;

    @Override
    public MvpPresenter createPresenter() {
        // Goes through the public newPresenter, so a subclass can supply another presenter.
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, OneCardRecordListModel model) {
        handleRecordList(isRefresh, model);
    }

    /**
     * Both values are stored under the keys that initData reads back, "oneCardId" and "type".
     */
    public static OneCardRecordFragment newInstance(int oneCardId, int type) {
        OneCardRecordFragment fragment = new OneCardRecordFragment();

        Bundle args = new Bundle();
        args.putInt("oneCardId", oneCardId);
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_record;
    }

    @Override
    public void showLoading(boolean show) {
        // The show flag is not read, so every call passes the same code 1 to the load service.
        showLoadWithConvertor(1);
    }

    public void handleRecordList(boolean isRefresh, OneCardRecordListModel recordListModel) {
        // Code 4 is chosen only for a non-null model with at least one item; a null model, null
        // content or an empty page all give code 2.
        if (recordListModel != null && recordListModel.getContent() != null && recordListModel.getContent().size() != 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        // The flag of the finished request decides which gesture is ended, so only the refresh
        // header or only the load-more footer stops.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A page of 20 items, or any multiple of 20, is taken to mean more may follow; 20 items
        // keeps load-more on, 19 turns it off. Zero items also passes this test. A null model or
        // null content is read as an empty list.
        List<OneCardRecordModel> content = recordListModel != null && recordListModel.getContent() != null
                ? recordListModel.getContent() : new ArrayList<OneCardRecordModel>();
        if (content.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        updateAdapters(content);
    }

    private void updateAdapters(List<OneCardRecordModel> motherBabyAreaList) {
        // The presenter builds a new adapter list from the given items, and that list replaces the
        // whole previous set before a full redraw.
        adapters = ((OneCardRecordContract.Presenter) getPresenter()).initModuleAdapter(motherBabyAreaList);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean isRefresh, int error, String msg) {
        // A failed refresh swaps in the error view through code 3; a failed load-more keeps the
        // list, shows the message as a toast and closes the loading dialog.
        if (isRefresh) {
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
        //显示总共收入和支出
        if (startTime.equals("2000-01-01")) {
            // Only the marker start value gives the "all" label; any other start shows the start
            // day and end day joined by the go_to text.
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startTime + getString(R.string.go_to) + endTime);
        }
        // Each amount is formatted by ViewUtils.formatMoney before it is placed into the income or
        // expenditure format string.
        tv_income.setText(String.format(getString(R.string.income), ViewUtils.formatMoney(model.getIncomeMoney()) + ""));
        tv_expenditure.setText(String.format(getString(R.string.expenditure), ViewUtils.formatMoney(model.getSpendingMoney()) + ""));
    }

    /**
     * 获取数据
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((OneCardRecordContract.Presenter) getPresenter()).getCommentList(oneCardId, type, startTime + " 00:00:00", endTime + " 23:59:59", isRefresh);
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        // setLoadService wraps refreshLayout, so the loading, empty and error views take the place
        // of the list area, and a tap on them reloads from the first page.
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        setLoadService(refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Puts the load service back to code 1 before asking for the first page
                        // again.
                        showLoading(false);
                        loadData(true);

                    }
                }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(true),
                new EmptyViewCallback(R.mipmap.tz_icon, R.string.empty, true),
                new ErrorViewCallback(true));

        // Both gestures share loadData and differ only in the flag, which comes back in
        // showContent or showError to end the right gesture.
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
    public void initData(@Nullable Bundle saveInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the fragment neither loads data nor wires the time button.
        if (arguments == null) {
            return;
        }
        // A missing key reads as 0, because Bundle.getInt defaults to 0.
        oneCardId = arguments.getInt("oneCardId");
        type = arguments.getInt("type");
        iv_select_time.setOnClickListener(new SelectTimeClickListener(this));


        showLoading(true);
        loadData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result that carries data replaces both bounds and reloads
        // from the first page.
        if (requestCode == REQUEST_SELECT_TIME && data != null) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            loadData(true);
        }
    }

    /**
     * Has the same effect as a picker result; both strings should be plain yyyy-MM-dd days,
     * because loadData appends " 00:00:00" and " 23:59:59", which makes a one-day range cover that
     * whole day.
     */
    public void setTimeRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        loadData(true);
    }

    public OneCardRecordContract.Presenter newPresenter() {
        return new OneCardRecordContract.Presenter();
    }



    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 40 recycled holders, and the pool is in place before the
        // adapter is attached.
        viewPool.setMaxRecycledViews(0, 40);

        adapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    private String formatDate(Date date) {
        // Uses the default locale and time zone and keeps only the day, in the same yyyy-MM-dd
        // form as startTime.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
