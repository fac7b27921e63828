/*
 * Bottom-sheet dialog that lists coupons for one store in a pull-to-refresh, load-more list. The
 * store id and the start and end hours come from the arguments and go to the presenter before the
 * first load. After that, every refresh, load-more and reload goes through loadData. The presenter
 * reports back through showLoading, showContent and showError, which end the pull gesture and
 * switch the load-state view, and it can close the sheet through dimissDialog.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.FacialCouponContract;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FacialCouponChooseFragment
        extends BaseTopDialogFragment<FacialCouponContract.View, FacialCouponContract.Presenter>
        implements FacialCouponContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int storeId;
    private String startHours;
    private String endHours;

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    public static FacialCouponChooseFragment newInstance(int storeId, String startHours, String endHours) {
        FacialCouponChooseFragment filterFragment = new FacialCouponChooseFragment();
        filterFragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", storeId);
        bundle.putString("startHours", startHours);
        bundle.putString("endHours", endHours);
        filterFragment.setArguments(bundle);
        return filterFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choosecoupon;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(this.getResources().getString(R.string.choose_coupon));
        setRefreshLayout(refreshLayout);
        // Pulling down restarts from the first page, pulling up asks for the next page, and the
        // load-state reload acts like a pull-down.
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
        // The load service wraps refreshLayout and uses the app-wide convertor that
        // showLoadWithConvertor relies on.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is no store, so the dialog closes before any request is made.
        if (bundle == null) {
            this.dismiss();
            return;
        }
        storeId = bundle.getInt("storeId");
        startHours = bundle.getString("startHours");
        endHours = bundle.getString("endHours");
        // The store and hours go to the presenter before its initData and the first load; later
        // loads pass only storeId.
        getPresenter().setStore(storeId, startHours, endHours);
        getPresenter().initData(true, true);
        loadData(true);
    }

    @Override
    @NonNull
    public FacialCouponContract.Presenter createPresenter() {
        return new FacialCouponContract.Presenter();
    }

    @Override
    public void loadData(boolean refresh) {
        getPresenter().getStoreUserCoupon(refresh, storeId);
    }

    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        this.dismiss();
    }

    /**
     * getRecyclerView and getFragManager give users of the View contract this dialog's list and
     * its child fragment manager.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }

    @Override
    public void dimissDialog() {
        this.dismiss();
    }

    @Override
    public void showLoading(boolean show) {
        // Only a true value changes the view; false leaves the current state shown.
        if (show) showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isrefresh, Boolean hasMore) {
        updateCouponList(isrefresh, hasMore);
    }

    /**
     * Ends whichever gesture matches the request, refresh or load-more, then shows load state 2
     * when hasMore is true and 4 otherwise.
     */
    public void updateCouponList(boolean isrefresh, Boolean hasMore) {
        if (isrefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (hasMore) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean show, int errorCode, String msg) {
        // The error state is shown only when show is true.
        if (show) showLoadWithConvertor(3);
    }
}
