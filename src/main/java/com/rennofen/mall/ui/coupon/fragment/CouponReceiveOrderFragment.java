/*
 * Shows a top dialog listing coupons the user has not yet received, and lets the user receive
 * them. newInstance packs the coupon parameters into the arguments Bundle. initData hands that
 * Bundle to the presenter and asks it to find the unreceived coupons. The presenter answers
 * through showContent, which shows the adapters it built in a vlayout RecyclerView, or through
 * showError, which closes the dialog. Tapping receive calls activityCouponOrder. The presenter
 * then calls one of the two success callbacks, which open the success page and dismiss the dialog.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.CouponReceiveOrderContract;
import com.rennofen.mall.core.base.BaseTopDialogFragment;

import java.util.List;

/**
 * 优惠券领取弹框
 */
public class CouponReceiveOrderFragment extends BaseTopDialogFragment<CouponReceiveOrderContract.View, CouponReceiveOrderContract.Presenter>
        implements CouponReceiveOrderContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Created in initView and passed to DelegateAdapter, so the layout manager must exist before
     * the adapter is built.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Replaced whole on each showContent; it is never appended to.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * The values travel in the arguments Bundle, not in fields, so they survive recreation of the
     * fragment. The presenter receives the whole Bundle in initData.
     */
    public static CouponReceiveOrderFragment newInstance(boolean isProOrCash, int serviceId, double actionMoney, String couponCode) {
        CouponReceiveOrderFragment fragment = new CouponReceiveOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isProOrCash", isProOrCash);
        bundle.putInt("serviceId", serviceId);
        bundle.putDouble("actionMoney", actionMoney);
        bundle.putString("couponCode", couponCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_coupon_receiveorder;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Allows at most 10 recycled views of view type 0 to be kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The Bundle goes to the presenter before the lookup so the lookup can use these
        // parameters.
        getPresenter().setBunldeData(getArguments());
        getPresenter().findNotReceiveCoupon();
    }


    @NonNull
    @Override
    public CouponReceiveOrderContract.Presenter createPresenter() {
        return new CouponReceiveOrderContract.Presenter();
    }

    @Override
    public void showContent(boolean isNetWorkData, Object obj) {
        // The obj argument is ignored. The list comes from presenter.initList, and setAdapters
        // replaces any earlier list on the delegate adapter.
        mAdapters = getPresenter().initList();
        delegateAdapter.setAdapters(mAdapters);
    }

    @Override
    public void showError(boolean isNetWorkData, int errorType, String errorMessage) {
        // Every error shows its message and closes the dialog, so the user never sees an empty
        // coupon list.
        showToast(errorMessage);
        dismiss();
    }

    @Override
    public void showLoading(boolean isNetWorkData) {

    }

    @Override
    public void loadData(boolean isNetWorkData) {

    }


    @OnClick({R.id.tv_receive, R.id.iv_close})
    public void onClick(View view) {
        // Only iv_close and tv_receive route here, so any id other than close is the receive
        // button.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else {
            getPresenter().activityCouponOrder();
        }
    }

    @Override
    public void receiveProSuccess(int serviceId, int myCouponProId) {
        // Project-coupon result: passes isProOrCash true together with the service id and the new
        // myCouponProId to the success page, then closes the dialog.
        ARouter.getInstance().build("/coupon/couponReceiveSuccess")
                .withBoolean("isProOrCash", true)
                .withInt("serviceId", serviceId)
                .withInt("myCouponProId", myCouponProId)
                .navigation();
        dismiss();
    }

    @Override
    public void receiveCashSuccess(String verifyCode, String platformOrderNo) {
        // Cash-coupon result: passes isProOrCash false with the verify code and platform order
        // number instead of the ids.
        ARouter.getInstance().build("/coupon/couponReceiveSuccess")
                .withBoolean("isProOrCash", false)
                .withString("verifyCode", verifyCode)
                .withString("platformOrderNo", platformOrderNo)
                .navigation();
        dismiss();
    }

}
