/*
 * Shows a paged list of card tickets with pull-to-refresh and load-more, and reloads the first
 * page on every resume. loadTickets moves the pageNum counter and requests 30 items per page.
 * onTicketsLoaded then replaces or appends to the tickets list, keeps only items that have a shop,
 * and picks a load state from whether the list is empty. The list and adapter are created once in
 * initView and changed in place. showUserTickets is reached from the adapter's QR click listener,
 * and canRefund compares the current time with a deadline derived from the shop's reservation
 * time.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.ui.discovery.record.widget.HalfSpaceItemDecoration;
import com.rennofen.mall.ui.life.dialog.LifeUserTicketsDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  卡券列表页
 */
@Route(path = "/life/card_ticket")
public class LifeCardTicketActivity extends BaseTopActivity {

    /**
     * 1-based index of the last requested page: reset to 1 by a refresh, bumped by load-more and
     * restored after a failed load-more.
     */
    private int pageNum = 1;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseAdapter<LifeCardTicketModel> adapter;
    private List<LifeCardTicketModel> tickets;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_card_ticket;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Two title bar action codes close the page; any other action is ignored.
                if (action == 1 || action == 2)
                    finish();
            }
        });

        setRefreshLayout(refreshLayout);
        setEnableRefresh(true);
        setEnableLoadMore(true);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTickets(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadTickets(false);
            }
        });
        // The placeholder's reload action requests the first page again, the same as a pull-down
        // refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadTickets(true);
            }
        }, App.getInstance().getLoadConvertor());

        // Guarded so a repeated initView keeps the existing list and adapter. tickets is handed to
        // the adapter's constructor and is later changed in place before notifyDataSetChanged.
        if (adapter == null) {
            tickets = new ArrayList<>();
            adapter = new LifeCardTicketAdapter(this, tickets, R.layout.adapter_life_card_tickets_list);
            adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {

                }
            });
        }
        // A dedicated pool lets up to 40 holders of view type 0 wait for reuse, instead of
        // RecyclerView's default of 5.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 40);
        recyclerView.setRecycledViewPool(pool);
        // Pads the list by 12dp on the sides and 15dp at top and bottom.
        recyclerView.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(15.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(15.0F));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HalfSpaceItemDecoration(8));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after creation, reloads page 1 and so replaces the
        // whole list.
        loadTickets(true);
    }

    /**
     * A refresh clears tickets before adding, and a load-more appends. noMoreData is judged on the
     * raw page size before filtering: 12 items gives 12 < 30 and stops further loads, while 30
     * items leaves load-more enabled.
     */
    private void onTicketsLoaded(boolean isPullDownRefrsh, List<LifeCardTicketModel> models) {
        if (isPullDownRefrsh) {
            refreshLayout.finishRefresh();
            tickets.clear();
        } else {
            refreshLayout.finishLoadMore(0, true, models.size() < 30);
        }
        addValidTickets(models);
        // State 2 is shown for an empty list and state 4 otherwise. If every returned item lacks a
        // shop, the list can be empty even though the request succeeded.
        if (tickets.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a request for the first page (true) or the next page (false). The page counter
     * changes before the request and is rolled back if a load-more fails.
     */
    public void loadTickets(final boolean isPullDownRefrsh) {

        if (isPullDownRefrsh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Captured so the error callback can tell whether a later call has moved pageNum since
        // this request started.
        final int requestedPage = pageNum;
        // The body is an empty map; paging goes only through the pageNum and size arguments.
        Map<String, Object> sendMap = new HashMap<>();

        ApiRequests.getHttpManager().request(
                ApiRequests.getApiService().getLifeCardTickets(pageNum, 30, ApiRequests.toJsonBody(sendMap)),
                getLifecycleProvider(), new SimpleCallback<BaseModel<List<LifeCardTicketModel>>>() {

                    @Override
                    public void onNext(BaseModel<List<LifeCardTicketModel>> t) {
                        onTicketsLoaded(isPullDownRefrsh, t.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        super.onError(e);
                        if (isPullDownRefrsh) {
                            refreshLayout.finishRefresh();
                            showLoadWithConvertor(3);
                        } else {
                            refreshLayout.finishLoadMore();
                            // Rolls back only when no newer request has changed the counter.
                            // Example: pageNum is 3, load-more sets it to 4 and the request fails;
                            // pageNum is still 4, so it returns to 3. If a refresh had reset it to
                            // 1 in the meantime, the 1 is left alone.
                            if (pageNum == requestedPage) {
                                pageNum = requestedPage - 1;
                            }
                            showLoadWithConvertor(4);
                        }
                    }

                });
    }

    void showUserTickets(LifeCardTicketModel model) {
        LifeUserTicketsDialog.newInstance(model).show(getSupportFragmentManager());
    }

    /**
     * Items with a null shop are dropped, so this method only ever adds tickets that have a shop.
     */
    private void addValidTickets(List<LifeCardTicketModel> models) {
        for (LifeCardTicketModel model : models) {
            if (model.getLifeOrderShop() != null) {
                tickets.add(model);
            }
        }
    }

    /**
     * Refund is allowed only while the current time is before a deadline that DateUtils derives
     * from the shop's reservation time with offsets -1 and 18. A ticket with no shop is never
     * refundable.
     */
    final boolean canRefund(LifeCardTicketModel item) {
        if (item.getLifeOrderShop() != null) {
            long refundDeadline = com.rennofen.mall.util.DateUtils.getOffsetDayHourMillis(
                    item.getLifeOrderShop().getReservationTime(), -1, 18);
            return System.currentTimeMillis() < refundDeadline;
        }
        return false;
    }

}
