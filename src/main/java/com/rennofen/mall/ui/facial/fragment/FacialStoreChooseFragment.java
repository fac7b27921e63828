/*
 * Bottom-sheet dialog that lists stores for a coupon and is driven by
 * FacialStoreContract.Presenter. newInstance stores an activity type id and a coupon in the
 * arguments. initData reads them back, hands the coupon to the presenter, starts it and asks for
 * the location. The presenter calls back through the View methods: setLocalCity starts the first
 * refresh, loadData asks for stores tied to activityTypeId, and showLoading, showContent and
 * showError switch the load service and end the refresh or load-more gesture. Pull-to-refresh,
 * load-more and reload from the load service all go through loadData.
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
import com.rennofen.mall.contract.facial.FacialStoreContract;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Description:代金券选择门店
 */

public class FacialStoreChooseFragment extends BaseTopDialogFragment implements FacialStoreContract.View {


    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private int activityTypeId;
    private BeautyCouponModel.ContentBean couponBean;

    @NonNull
    @Override
    public FacialStoreContract.Presenter createPresenter() {
        return new FacialStoreContract.Presenter();
    }


    public static FacialStoreChooseFragment newInstance(int activityTypeId, BeautyCouponModel.ContentBean couponBean) {

        FacialStoreChooseFragment dialogFragment = new FacialStoreChooseFragment();
        // Marks the dialog to be shown from the bottom; getDialogStyle supplies
        // ActionSheetDialogStyle for it.
        dialogFragment.setShowBottom(true);

        Bundle args = new Bundle();
        args.putInt("activityTypeId", activityTypeId);
        // The coupon travels in the Bundle as a Serializable and is read back with the same key in
        // initData.
        args.putSerializable("couponBean", couponBean);

        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choosecoupon;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        tvTitle.setText(getResources().getString(R.string.choose_store));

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
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();
        // Without arguments there is no activity type or coupon, so the dialog closes itself
        // instead of starting the presenter.
        if (args == null) {
            dismiss();
            return;
        }
        activityTypeId = args.getInt("activityTypeId");
        // The coupon is set on the presenter before initData and getLocation are called, so it is
        // in place when loading starts.
        couponBean = (BeautyCouponModel.ContentBean) args.getSerializable("couponBean");

        ((FacialStoreContract.Presenter) getPresenter()).setCouponBean(couponBean);

        ((FacialStoreContract.Presenter) getPresenter()).initData(true, false);
        ((FacialStoreContract.Presenter) getPresenter()).getLocation(true);

    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }

    @Override
    public void setLocalCity(String city) {
        // The city value is not used; reaching a location only triggers a fresh first page.
        loadData(true);
    }


    @Override
    public void dimissDialog() {
        dismiss();
    }

    @Override
    public void showLoading(boolean refresh) {
        // Load-more requests leave the current content on screen; only a refresh switches the load
        // service to state 1.
        if (refresh)
            showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, Boolean data) {
        showContentResult(refresh, (Boolean) data);
    }

    public void showContentResult(boolean refresh, Boolean moreData) {
        if (refresh)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        // A true flag selects state 2 and false selects state 4. For example, a refresh answered
        // with true first ends the refresh animation, then shows state 2.
        if (moreData) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // Errors during load-more make no view change here; only a failed refresh switches to
        // state 3.
        if (refresh)
            showLoadWithConvertor(3);
    }




    /**
     * Every request is tied to activityTypeId. refresh is true from pull-to-refresh, reload and
     * setLocalCity, and false from load-more.
     */
    @Override
    public void loadData(boolean refresh) {
        ((FacialStoreContract.Presenter) getPresenter()).getCouponUserStoreList(refresh, activityTypeId);
    }


    @OnClick(R.id.iv_delete)
    public void onClick(View view) {
        dismiss();
    }


}
