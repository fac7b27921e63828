/*
 * Shows the user's lucky-draw wins as a paged list with pull-to-refresh and load-more. Tapping an
 * unclaimed win opens the lucky-draw screen. The presenter owns the record list and the
 * no-more-data flag. initData builds the adapter over that list, and showContent only notifies the
 * adapter and picks the load state. Any bus event tagged TAG_FAMILY_RECEIVE reloads the records
 * from the first page.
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
import com.rennofen.mall.contract.family.FamilyWinRecordContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.family.FamilyDrawResultModel;
import com.rennofen.mall.ui.family.adapter.FamilyWinningRecordAdapter;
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

public class FamilyWinningRecordFragment extends BaseTopFragment implements FamilyWinRecordContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FamilyWinningRecordAdapter adapter;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public FamilyWinRecordContract.Presenter newPresenter() {
        return new FamilyWinRecordContract.Presenter();
    }

    /**
     * No arguments are stored; the fragment has no per-instance settings.
     */
    public static FamilyWinningRecordFragment newInstance() {
        FamilyWinningRecordFragment fragment = new FamilyWinningRecordFragment();
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Installs the load-state wrapper around the refresh layout as a side effect of this
        // check. A reload tap restarts from the first page.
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
        // Refresh passes true for the first page and load-more passes false for the next; the
        // presenter receives only this flag.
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
        // layout_ptr is also FamilyMsgFragment's layout, so this list's grey background is applied
        // here in code.
        recyclerView.setBackgroundResource(R.color.color_f3f3f3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter has to exist before the first load, because showContent calls
        // notifyDataSetChanged on it without a null check.
        adapter = new FamilyWinningRecordAdapter(((FamilyWinRecordContract.Presenter) getPresenter()).getDrawModelList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyDrawResultModel>() {
            @Override
            public void onItemClick(View v, int viewType, FamilyDrawResultModel data, int position) {
                // A claimed prize only shows a toast; any other record opens the lucky-draw screen
                // with its own actCode.
                if (data.isReceive()) {
                    showToast("该奖品已领取");
                } else {
                    ARouter.getInstance()
                            .build("/family/FamilyLuckyDraw")
                            .withString("actCode", data.getActCode())
                            .navigation();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((FamilyWinRecordContract.Presenter) getPresenter()).getFamilyWinRecord(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void showContent(boolean isRefresh, Object o) {
        // Clears the old no-more-data mark, then finishes load-more at once as a success using the
        // presenter's current flag. Both branches pass the same value.
        refreshLayout.resetNoMoreData();
        if (isRefresh) {
            refreshLayout.finishLoadMore(0, true,
                    Boolean.valueOf(((FamilyWinRecordContract.Presenter) getPresenter()).isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, ((FamilyWinRecordContract.Presenter) getPresenter()).isListNoMoreData());
        }
        // State 4 is shown when records exist and 2 when the list is empty. The adapter stays
        // attached in both cases.
        if (CollectionUtils.isNotEmpty(((FamilyWinRecordContract.Presenter) getPresenter()).getDrawModelList())) {
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        super.showError(isRefresh, code, msg);
        // Both indicators are stopped whichever request failed. Existing records stay on screen,
        // and only an empty list switches to state 3.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (CollectionUtils.isEmpty(((FamilyWinRecordContract.Presenter) getPresenter()).getDrawModelList())) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * Delivered on the main thread. The posted actCode is not used; the whole list reloads from
     * the first page.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_FAMILY_RECEIVE")
            }
    )
    public void onReceive(String actCode) {
        loadData(true);
    }
}
