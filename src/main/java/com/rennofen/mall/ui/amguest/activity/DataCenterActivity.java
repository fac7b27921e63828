/*
 * Shows a data-center screen as one vlayout list whose section adapters come from the presenter.
 * initView wires the title bar, the refresh layout and a load-state view whose reload calls
 * loadData(true), then builds the RecyclerView around a DelegateAdapter. initData reads the
 * serialized center model from the intent and starts the first load. Results arrive through
 * showContent or showError, and setDataClickListener maps an item position to the team screen or
 * the AMG list screens.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.DataCenterContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：AMG分销数据中心<p>
 **/
public class DataCenterActivity extends BaseTopActivity<DataCenterContract.View, DataCenterContract.Presenter> implements DataCenterContract.View {

    /**
     * Read from the intent extra "data" in initData; when it is absent this stays null and
     * positions 3 and 4 open nothing.
     */
    AMGuestCenterModel centerModel;
    DelegateAdapter delegateAdapter;
    /**
     * Null until the first showContent; after that it holds the presenter's section adapters, and
     * later calls only tell them to redraw.
     */
    List<DelegateAdapter.Adapter> adapters;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @NonNull
    @Override
    public DataCenterContract.Presenter createPresenter() {
        return new DataCenterContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

        });

        // A reload from the load-state view runs the same full load as a pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        } , App.getInstance().getLoadConvertor());
        setEnableRefresh(false);
        setEnableLoadMore(false);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // VirtualLayoutManager with a DelegateAdapter lets several section adapters, each with its
        // own layout helper, share one RecyclerView.
        VirtualLayoutManager vlayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(vlayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Raises the pool's limit to 40 recycled views for view type 0, well above RecyclerView's
        // default per-type limit.
        viewPool.setMaxRecycledViews(0, 40);
        // Passing true makes DelegateAdapter keep the sub-adapters' own view types rather than
        // remapping them per adapter, so view type 0 in the pool is shared across sections.
        delegateAdapter = new DelegateAdapter(vlayoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is missing, which leaves centerModel
        // null.
        centerModel = (AMGuestCenterModel) getIntent().getSerializableExtra("data");
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_center;
    }

    @Override
    public void showLoading(boolean show) {
        // Only the show case is handled; a false argument does nothing, and the state is switched
        // back later in showContent.
        if (show) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * The model argument is not read. The first call installs the presenter's adapters; each later
     * call notifies every section adapter and then the delegate.
     */
    @Override
    public void showContent(boolean isRefresh, Object model) {
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.addAll(getPresenter().initAdapter());
            delegateAdapter.setAdapters(adapters);
        }else {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).notifyDataSetChanged();
            }
            delegateAdapter.notifyDataSetChanged();
        }

        // Both branches end by switching the load-state view to state 4 and finishing any running
        // refresh.
        showLoadWithConvertor(4);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(boolean isPullToRefresh, int msgCode, String msgInfo) {
        // Errors from loads that were not pull-to-refresh leave the current screen as it is.
        if (isPullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getAmKDataInfo(isRefresh);
    }

    @Override
    public void setDataClickListener(int position) {
        // Positions 0, 3 and 4 are handled, and any other position opens nothing. For example,
        // position 4 opens MyAMGuestActivity with both counts and the extra "position" set to 2.
        switch (position) {
            case 0:
                ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            case 3:
                //直接AMG
                if (centerModel != null) {
                    // Both counts travel with the intent. The extra "position" is 1 here and 2 in
                    // the indirect case below.
                    Intent intent = new Intent(DataCenterActivity.this, MyAMGuestActivity.class);
                    intent.putExtra("straightNum", centerModel.getStraightNum());
                    intent.putExtra("indirectNum", centerModel.getIndirectNum());
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
            case 4:
                //间接AMG
                if (centerModel != null) {
                    Intent intent = new Intent(DataCenterActivity.this, MyAMGuestActivity.class);
                    intent.putExtra("straightNum", centerModel.getStraightNum());
                    intent.putExtra("indirectNum", centerModel.getIndirectNum());
                    intent.putExtra("position", 2);
                    startActivity(intent);
                }
                break;
            default:
        }
    }
}
