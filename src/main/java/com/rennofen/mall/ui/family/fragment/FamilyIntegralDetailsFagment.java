/*
 * Shows a paged history list with pull-to-refresh, load-more and a filter picker opened from a
 * radio button. Refresh, load-more and the load-service retry all call loadData, which asks the
 * presenter for a page. The presenter answers through showContent or showError, and this class
 * then reads the presenter's list, no-more-data flag and row adapters. Rows are drawn by a vlayout
 * DelegateAdapter whose sub-adapters are replaced as a whole on each non-empty response.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyIntegralDetailsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Desc: 亲情积分明细页面
 */
public class FamilyIntegralDetailsFagment extends BaseTopFragment implements FamilyIntegralDetailsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rd_type)
    RadioButton rdType;
    /**
     * Created in setupRecyclerView; showContent dereferences it, so it has to exist before the
     * first response is shown.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static FamilyIntegralDetailsFagment newInstance() {
        return new FamilyIntegralDetailsFagment();
    }


    /**
     * Besides returning false, this registers the load-state service over the refresh layout, with
     * a retry callback that reloads from the first page.
     */
    @Override
    protected boolean isMultiFragment() {

        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Refresh passes true to restart from the first page, and load-more passes false to fetch
        // the next one.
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

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        // Uses a recycle offset of 100 and a private pool capped at 40 views for view type 0 only;
        // other view types keep the pool's default cap of 5.
        virtualLayoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests the first page once the views and listeners from initView are in place.
        loadData(true);
    }


    public FamilyIntegralDetailsContract.Presenter newPresenter() {
        return new FamilyIntegralDetailsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_family_integral_details;
    }


    @OnClick(R.id.rd_type)
    public void onClick(View v) {
        // This time-based guard sits on top of the debouncing in the binding, so a quick second
        // tap does not open a second popup.
        if (ClickUtils.isFastDoubleClick()) return;

        if (v.getId() == R.id.rd_type) {

            // The popup is anchored to the tapped button without dimming the background; the empty
            // icon array gives its three entries no icons.
            new XPopup.Builder(getContext()).hasShadowBg(false).atView(v)
                    .asAttachList(new String[]{"全部", "获取", "使用"},
                            new int[]{},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    rdType.setText(text);
                                    // Maps list position to presenter action: 0 to 0, 1 to 1, 2 to
                                    // -1. For example, picking the third entry stores action -1.
                                    // This handler only stores the action and does not call
                                    // loadData itself.
                                    switch (position) {
                                        case 0:
                                            ((FamilyIntegralDetailsContract.Presenter) getPresenter()).setAction(0);
                                            break;
                                        case 1:
                                            ((FamilyIntegralDetailsContract.Presenter) getPresenter()).setAction(1);
                                            break;
                                        case 2:
                                            ((FamilyIntegralDetailsContract.Presenter) getPresenter()).setAction(-1);
                                            break;
                                    }
                                    // Clears the checked state that the tap left on the radio
                                    // button.
                                    rdType.setChecked(false);
                                }
                            }).show();
        }
    }


    /**
     * The fragment keeps no page counter; true restarts paging in the presenter and false
     * continues it.
     */
    @Override
    public void loadData(boolean refresh) {
        ((FamilyIntegralDetailsContract.Presenter) getPresenter()).getFamilyIntegralHistory(refresh);
    }


    @Override
    public void showContent(boolean refresh, Object data) {

        // The no-more-data state is cleared first so that a refresh after the last page can enable
        // load-more again. The finish call then sets it again from the presenter's flag, with no
        // delay and success true.
        refreshLayout.resetNoMoreData();
        if (refresh) {
            refreshLayout.finishRefresh(0, true,
                    Boolean.valueOf(((FamilyIntegralDetailsContract.Presenter) getPresenter()).isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, ((FamilyIntegralDetailsContract.Presenter) getPresenter()).isListNoMoreData());
        }
        // Each non-empty response rebuilds the whole adapter list from the presenter, so a new
        // page redraws all rows, not just the added ones, and the data argument is not read. State
        // 4 is shown for a non-empty list and state 2 for an empty one.
        if (CollectionUtils.isNotEmpty(((FamilyIntegralDetailsContract.Presenter) getPresenter()).getHistoryModelList())) {

            delegateAdapter.clear();
            delegateAdapter.setAdapters(((FamilyIntegralDetailsContract.Presenter) getPresenter()).initListAdapter());
            delegateAdapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean refresh, int errCode, @Nullable String errorMsg) {
        super.showError(refresh, errCode, errorMsg);
        // Both finish calls run because the error may come from either a refresh or a load-more,
        // so whichever indicator is spinning stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // State 3 replaces the list only when nothing has loaded, so a failed later page keeps the
        // rows already shown.
        if (CollectionUtils.isEmpty(((FamilyIntegralDetailsContract.Presenter) getPresenter()).getHistoryModelList())) {
            showLoadWithConvertor(3);
        }
    }
}
