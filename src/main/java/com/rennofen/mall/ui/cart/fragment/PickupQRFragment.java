/*
 * Shows a pickup QR code for an order and closes itself with a result once the presenter reports
 * the matching order status. newInstance stores the order number and QR string, attaches the
 * caller's dismiss listener and calls setOutCancel(false). initData prints the QR string, draws it
 * as a 250 by 250 bitmap and asks the presenter for the order details. The presenter's answer
 * arrives in showContent, which passes it to handleStatus. The dismiss() override calls the
 * presenter's cancel before closing.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.PickupQRContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.util.QRUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class PickupQRFragment extends BaseTopDialogFragment implements PickupQRContract.View {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_pickup_no)
    TextView tvPickupNo;
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭按钮

    /**
     * Order number sent to the presenter in loadData.
     */
    String goodsOrderNo;
    /**
     * Shown as the pickup number text and also encoded into the QR image.
     */
    String qrStr;

    @NonNull
    public static PickupQRFragment newInstance(String goodsOrderNo, String qrStr, BaseDialogFragment.OnDismissListener onDismissListener) {
        PickupQRFragment pickupQRFragment = new PickupQRFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsOrderNo", goodsOrderNo);
        bundle.putString("qrStr", qrStr);
        pickupQRFragment.setArguments(bundle);
        pickupQRFragment.setOnDismissListener(onDismissListener);
        pickupQRFragment.setOutCancel(false);
        return pickupQRFragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(null == bundle) return;
        goodsOrderNo = bundle.getString("goodsOrderNo");
        qrStr = bundle.getString("qrStr");
        // The raw QR string is shown as the pickup number as well as drawn as an image.
        tvPickupNo.setText(qrStr);
        showQRCode();
        // Requests the order details after drawing; the status comes back later through
        // showContent.
        loadData(true);
    }

    public void showQRCode() {
        // A null or empty string leaves the image view unchanged instead of encoding nothing.
        if(TextUtils.isEmpty(qrStr)) return;
        // Encoding failures are caught and only printed, so the dialog still opens with the number
        // text but no image.
        try {
            Bitmap mBitmap = QRUtils.getInstance().createQRCode(qrStr, 250, 250);
            ivQrcode.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pickup_qr;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter; loadData and dismiss cast getPresenter() back to
        // PickupQRContract.Presenter, so the two types must match.
        return newPresenter();
    }
    @NonNull
    public PickupQRContract.Presenter newPresenter() {
        return new PickupQRContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, Integer o) {
        handleStatus(pullToRefresh, o);
    }

    /**
     * Errors and loading states are ignored, so the dialog just stays open until it is closed or a
     * status arrives.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        //订单状态
        ((PickupQRContract.Presenter) getPresenter()).getOrderDetails(goodsOrderNo);
    }

    /**
     * The close button reaches this override, so the presenter is cancelled before the dialog goes
     * away.
     */
    @Override
    public void dismiss() {
        ((PickupQRContract.Presenter) getPresenter()).cancel();
        super.dismiss();
    }

    /**
     * Closes the dialog with a result bundle once the order status reaches 10.
     */
    public void handleStatus(boolean pullToRefresh, Integer p) {
        // Any other status value is ignored, and the dialog keeps showing the code.
        if(p.intValue() == 10) {
            dismiss(new Bundle());
        }

    }

}
