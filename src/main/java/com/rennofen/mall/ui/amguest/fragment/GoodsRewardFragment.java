/*
 * Lists goods reward entries for one day in a vlayout RecyclerView inside a pull-to-refresh
 * layout. initView wires refresh, reload and the day picker and sets the date to today. initData
 * asks the presenter for that day, and the presenter answers through showContent, showLoading or
 * showError. The presenter builds the sub-adapters once from rewardList; later results only notify
 * them. Picking a day in the bottom time picker replaces date and reloads from scratch.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.GoodsRewardContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.ActivityGoodsRewardModel;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GoodsRewardFragment extends BaseTopFragment<GoodsRewardContract.View, GoodsRewardContract.Presenter> implements GoodsRewardContract.View {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the sub-adapters, created in initRecycler and kept as the same instance,
     * only cleared and refilled.
     */
    List<ActivityGoodsRewardModel> rewardList;
    DelegateAdapter adapter;
    /**
     * Null until the first non-empty result; this null state decides whether showRewards builds
     * the sub-adapters or only refreshes them.
     */
    List<DelegateAdapter.Adapter> adapters;
    TimePickerView timePicker;
    /**
     * Day sent to the presenter, in yyyy-MM-dd form.
     */
    String date;

    @Override
    public void showContent(boolean pullToRefresh, List<ActivityGoodsRewardModel> data) {
        showRewards(pullToRefresh, data);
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
        // Only pull-to-refresh and reload fetch data; the load-more listener stays registered but
        // is switched off.
        setEnableLoadMore(false);
        // The load-state view's reload callback also refetches as a fresh load.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        initRecycler();
        // Starts on the current day, formatted in the device locale.
        date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        tvTime.setText(date);
        initTimePicker();
    }

  private void initRecycler(){
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
    recyclerView.setLayoutManager(layoutManager);
    // A private pool that keeps up to 40 recycled views of view type 0.
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.setRecycledViewPool(viewPool);
    viewPool.setMaxRecycledViews(0, 40);
    adapter = new DelegateAdapter(layoutManager, true);
    recyclerView.setAdapter(adapter);
    rewardList = new ArrayList<>();
  }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    @Override
    public GoodsRewardContract.Presenter createPresenter() {
        return new GoodsRewardContract.Presenter();
    }

    /**
     * Only a fresh load switches to state 1; an append keeps the current list on screen.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * A fresh load clears the list first, then data is appended. An empty total shows state 2.
     * Otherwise the first call asks the presenter for sub-adapters over rewardList and installs
     * them, later calls only notify each sub-adapter and the delegate, and state 4 follows. Both
     * refresh indicators are stopped in every case.
     */
    public void showRewards(boolean pullToRefresh, List<ActivityGoodsRewardModel> data) {
        if (pullToRefresh) {
            rewardList.clear();
        }
        rewardList.addAll(data);
        if (rewardList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            if (adapters == null) {
                adapters = new ArrayList<>();
                adapters.addAll(getPresenter().initAdapter(rewardList));
                adapter.setAdapters(adapters);
            } else {
                for (int i = 0; i < adapters.size(); i++) {
                    adapters.get(i).notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
            }
            showLoadWithConvertor(4);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Indicators stop on any error, but state 3 replaces the content only for a fresh load, so a
     * failed append leaves the list visible.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
         refreshLayout.finishRefresh();
         refreshLayout.finishLoadMore();
         if (pullToRefresh) {
             showLoadWithConvertor(3);
         }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Always queries the day held in date, so date must be set before calling.
        getPresenter().getAmkRewardSkuList(pullToRefresh,date);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodsreward;
    }

    /**
     * The date label opens the day picker.
     */
    @OnClick({R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                timePicker.show();
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {
        // The callback parameter named date hides the field, hence GoodsRewardFragment.this.date.
        // A confirmed pick updates the label and reloads from scratch. Only the year, month and
        // day wheels are shown, and the picker runs as a dialog.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                GoodsRewardFragment.this.date = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tvTime.setText(GoodsRewardFragment.this.date);
                loadData(true);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.color_FF0D86))
                .setCancelColor(R.color.color_FF0D86)
                .setLineSpacingMultiplier(1.6f)
                .build();
        // Reshapes the picker's dialog into a full-width bottom sheet with a slide animation; if
        // the dialog or its window is null, the defaults stay.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            // full-width picker pinned to the bottom of the dialog
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

    }

}
