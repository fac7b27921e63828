/*
 * Shows a coupon gift-box dialog for an order. The box first appears closed; opening it reveals
 * the service coupon's price, name and icon, and the get button asks GetCouponContract.Presenter
 * to claim the coupon for the order. The coupon model, order number and amount arrive through the
 * arguments bundle and are read in initData, and both onClick and showOpenedBox depend on them.
 * When getCouponSuccess is called, a success dialog replaces this one.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.GetCouponContract;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.BuyCouponModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.VolumeDetailsModel;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

@Deprecated
public class BuyGetCouponFragment extends BaseTopDialogFragment implements GetCouponContract.View {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.bt_open)
    Button btOpen;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_box)
    RelativeLayout rlBox;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.bt_get)
    Button btGet;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.ll_box_open)
    LinearLayout llBoxOpen;

    private BuyCouponModel couponModel;
    private String orderNumber;
    private double money;

    /**
     * setOutCancel(false) is applied before the arguments are attached. The model is stored with
     * putSerializable, so BuyCouponModel must be Serializable.
     */
    public static BuyGetCouponFragment newInstance(BuyCouponModel buyCouponModel, String orderNumber, double money) {
        BuyGetCouponFragment fragment = new BuyGetCouponFragment();
        fragment.setOutCancel(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("buyCouponModel", buyCouponModel);
        bundle.putString("orderNumber", orderNumber);
        bundle.putDouble("money", money);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buygetcoupon;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        // Without arguments there is no coupon or order to act on, so the dialog closes at once.
        if (arguments == null) {
            dismiss();
            return;
        }
        couponModel = (BuyCouponModel) arguments.getSerializable("buyCouponModel");
        orderNumber = arguments.getString("orderNumber");
        money = arguments.getDouble("money");
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @NonNull
    public GetCouponContract.Presenter buildPresenter() {
        return new GetCouponContract.Presenter();
    }

    @Override
    public void showContent(boolean refresh, List<GoodsListModel> object) {
        showGoodsList(refresh, object);
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(boolean refresh, int code, String msg) {

    }

    @Override
    public void showGoodsCoupon(GoodsCouponEntity entity) {

    }

    @Override
    public void loadData(boolean refresh) {

    }

    @OnClick({R.id.bt_get, R.id.bt_open, R.id.bt_share, R.id.iv_close})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastDoubleClick reports as too quick for the same view id are
        // dropped before any branch runs.
        if (ClickUtils.isFastDoubleClick(view.getId()))
            return;

        switch (view.getId()) {
            // The claim request carries the order number, the amount, and the coupon's id and
            // service type id.
            case R.id.bt_get:
                ((GetCouponContract.Presenter) getPresenter()).getCoupon(orderNumber, money, couponModel.getId(), couponModel.getServiceTypeId());
                break;
            case R.id.bt_open:
                showOpenedBox();
                break;
            // Sharing is not offered; a fixed toast message is shown instead.
            case R.id.bt_share:
                showToast("功能暂未开放，敬请期待");
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(int position, GoodsListModel goodsListModel, boolean isChecked) {

    }

    @Override
    public void receiveSuccess(VolumeDetailsModel volumeDetailsModel) {

    }

    @Override
    public void getCouponSuccess() {
        // The success dialog is shown through this dialog's fragment manager before dismiss is
        // called, while this fragment is still attached.
        GetCouponSuccessFragment.newInstance().show(getFragmentManager());
        dismiss();
    }

    /**
     * Hides the closed box, shows the opened panel and fills it from couponModel. The price goes
     * through ViewUtils.formatIntegerFloor, and the icon loads with a placeholder drawable.
     */
    public void showOpenedBox() {
        rlBox.setVisibility(View.GONE);
        llBoxOpen.setVisibility(View.VISIBLE);
        tvPrice.setText(ViewUtils.formatIntegerFloor(couponModel.getServiceMoney()));
        tvName.setText(couponModel.getServiceName());
        ImageLoaderUtil.loadImageWithPlaceholder(couponModel.getIcon(), ivPic, R.drawable.default_loading);
    }

    public void showGoodsList(boolean refresh, List<GoodsListModel> list) {

    }
}
