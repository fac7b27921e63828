/*
 * Shows a coupon theme for a service in a bottom sheet and lets the user claim it. The arguments
 * carry the theme and the service id. The presenter turns the theme into vlayout module adapters,
 * which one DelegateAdapter displays. Tapping tv_know asks the presenter to claim for the service
 * id. Results return through showContent: a true flag is handled as a finished claim, and false as
 * new theme data to redisplay.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.ReceiveCouponContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public class ReceiveCouponFragment extends BaseDialogFragment implements ReceiveCouponContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OrderCouponThemeModel couponTheme;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> moduleAdapters;

    int serviceId;

    /**
     * Set only by the three-argument newInstance and kept in a plain field, not the arguments, so
     * it is absent if the fragment is recreated. It is called after a successful claim.
     */
    View.OnClickListener clickListener;

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The keys orderCouponModels and serviceId must match the ones initData reads.
     */
    public static ReceiveCouponFragment newInstance(OrderCouponThemeModel couponTheme, int serviceId) {
        ReceiveCouponFragment fragment = new ReceiveCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderCouponModels", couponTheme);
        bundle.putInt("serviceId", serviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ReceiveCouponFragment newInstance(OrderCouponThemeModel couponTheme, int serviceId, View.OnClickListener clickListener) {
        ReceiveCouponFragment fragment = new ReceiveCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderCouponModels", couponTheme);
        bundle.putInt("serviceId", serviceId);
        fragment.setArguments(bundle);
        fragment.clickListener = clickListener;
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        couponTheme = (OrderCouponThemeModel) bundle.getSerializable("orderCouponModels");
        // A missing serviceId defaults to 0. refreshModules dereferences delegateAdapter, so
        // initView must already have run at this point.
        serviceId = bundle.getInt("serviceId", 0);
        refreshModules();

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A fresh pool used only by this list, holding up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        // The true flag tells DelegateAdapter that the module adapters use consistent item view
        // types.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void refreshModules() {
        // Every refresh swaps in a new adapter list built from the current couponTheme.
        // requestLayout makes the virtual layout measure the new modules.
        moduleAdapters = ((ReceiveCouponContract.Presenter) getPresenter()).initModuleAdapter(couponTheme);
        delegateAdapter.setAdapters(moduleAdapters);
        delegateAdapter.notifyDataSetChanged();//更新列表
        recyclerView.requestLayout();
    }

    @NonNull
    public ReceiveCouponContract.Presenter newPresenter() {
        return new ReceiveCouponContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, OrderCouponThemeModel couponTheme) {
        handleResult(pullToRefresh, couponTheme);
    }

    public void handleResult(boolean pullToRefresh, OrderCouponThemeModel couponTheme) {
        // On a claim it shows a success toast, opens /mine/MyBeautyCouponActivity with position 1,
        // notifies the caller's listener and closes. Otherwise it stores the new theme and
        // rebuilds the modules.
        if (pullToRefresh) {
            showToast(getString(R.string.get_success));
            ARouter.getInstance().build("/mine/MyBeautyCouponActivity").withInt("position", 1).navigation();
            if (clickListener != null) {
                // The listener receives a new, detached View, not the view that was clicked.
                clickListener.onClick(new View(getContext()));
            }
            dismiss();
        } else {
            this.couponTheme = couponTheme;
            refreshModules();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Errors only show the message, so the dialog stays open and the user can tap again.
        showToast(msg);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @OnClick({R.id.iv_close, R.id.tv_know})
    public void onClick(View view) {
        // Fast repeated clicks are dropped. The close icon dismisses the dialog, and tv_know
        // starts the claim for the stored serviceId.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_know:
                ((ReceiveCouponContract.Presenter) getPresenter()).receiveReservationCoupon(serviceId);
                break;
        }
    }

}
