/*
 * Offers a list of beauty coupons to claim, in a top dialog that a tap outside does not close.
 * initData builds two sub-adapters from the presenter: a title at index 0 and a coupon list at
 * index 1 backed by the coupons field. It then hands the order number and amount to the presenter
 * and requests coupons for that amount. Results arrive through showGetCoupon, which fills the
 * list, or closes the dialog when none come back. The close icon stays hidden until
 * getCouponSuccess reports a claimed coupon.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyCouponDialogContract;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.model.cart.BuyCouponModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ShoppingBeautyCouponFragment extends BaseTopDialogFragment implements BeautyCouponDialogContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private DelegateAdapter adapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Backing list for the coupon sub-adapter; it is filled in place and the adapter notified,
     * never replaced.
     */
    private List<BuyCouponModel> coupons = new ArrayList<>();
    private String orderNumber;
    /**
     * Zero when the arguments carry no amount. It goes to the presenter both in setValue and in
     * every coupon request.
     */
    private double money;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static ShoppingBeautyCouponFragment newInstance(String orderNumber, double money) {
        ShoppingBeautyCouponFragment dialogFragment = new ShoppingBeautyCouponFragment();
        dialogFragment.setOutCancel(false);
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", orderNumber);
        bundle.putDouble("money", money);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty_coupon_dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Hidden here and shown only once getCouponSuccess runs.
        ivClose.setVisibility(View.GONE);
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        VirtualLayoutManager mgr = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(mgr);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 40 spare views of item type 0 are kept for a long coupon list.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(mgr, true);
        recyclerView.setAdapter(adapter);
        // A reload from the load-status view repeats the coupon request.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is no order or amount to work with, so the dialog closes at
        // once.
        if (bundle == null) {
            dismiss();
            return;
        }
        orderNumber = bundle.getString("orderNumber");
        money = bundle.getDouble("money");
        // Order matters: index 1 must be the coupon adapter, because showGetCoupon and
        // getCouponSuccess notify adapters.get(1).
        adapters.add(((BeautyCouponDialogContract.Presenter) getPresenter()).initTitle());
        adapters.add(((BeautyCouponDialogContract.Presenter) getPresenter()).initBeautyCoupon(coupons));
        adapter.setAdapters(adapters);
        ((BeautyCouponDialogContract.Presenter) getPresenter()).setValue(orderNumber,money);
        loadData(false);
    }


    public BeautyCouponDialogContract.Presenter newPresenter() {
        return new BeautyCouponDialogContract.Presenter();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void showContent(boolean isLoadMore, Boolean model) {
        showBooleanContent(isLoadMore, model);
    }

    @Override
    public void showError(boolean isLoadMore, int errorCode, String message) {
        // Error and loading are shown through the load service with codes 3 and 1; showGetCoupon
        // passes 4 once coupons are present.
        showLoadWithConvertor(3);

    }

    @Override
    public void showLoading(boolean isLoadMore) {
        showLoadWithConvertor(1);

    }

    @Override
    public void loadData(boolean isLoadMore) {
        ((BeautyCouponDialogContract.Presenter) getPresenter()).getBuyCouponList(money);
    }


    @Override
    public void showGetCoupon(List<BuyCouponModel> coupon) {
        // A null or empty result closes the dialog instead of showing an empty list.
        if (coupon != null && coupon.size() > 0) {
            // New coupons are appended, so each successful load adds to what is already listed.
            coupons.addAll(coupon);
            // Both the coupon sub-adapter and the delegate are notified, so the virtual layout
            // picks up the new item count.
            adapters.get(1).notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            dismiss();
        }

    }

    @Override
    public void getCouponSuccess(int position) {
        showToast(getString(R.string.tv_receive_coupon_success));
        // position indexes the coupons list. Marking that coupon selected and refreshing redraws
        // it as claimed, and the close icon then appears.
        coupons.get(position).setSelected(true);
        adapters.get(1).notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void goReversation() {
        // When the presenter asks to move on, the dialog simply closes.
        dismiss();
    }

    public void showBooleanContent(boolean isLoadMore,Boolean model){
    }
}
