/*
 * Shows a confirmation dialog before starting a return for one order item. newInstance stores the
 * order number, SKU id and coupon refund info as arguments. initData reads them and picks which of
 * two panels, and which of two time texts, are visible from the coupon state and refund count.
 * Continue opens ReturnApplyActivity with the order number and SKU id, and both buttons then
 * dismiss the dialog.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.ui.cart.activity.ReturnApplyActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class OrderReturnApplyFragment extends BaseTopDialogFragment {

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.bt_continue)
    Button btContinue;
    @BindView(R.id.bt_cancel)
    Button btCancel;

    /**
     * Kept from the arguments so onClick can forward them to the return screen.
     */
    String orderNo;
    int skuId;
    /**
     * Only decides which message panel is shown; it is never passed on.
     */
    CouponRefundInfoModel couponRefundInfo;
    public static OrderReturnApplyFragment newInstance(String orderNo, int skuId, final CouponRefundInfoModel couponRefundInfo) {
        OrderReturnApplyFragment orderReturnApplyFragment = new OrderReturnApplyFragment();
        Bundle bundle=new Bundle();
        bundle.putString("orderNo",orderNo);
        bundle.putInt("skuId",skuId);
        bundle.putSerializable("couponRefundInfo",couponRefundInfo);
        orderReturnApplyFragment.setArguments(bundle);
        return orderReturnApplyFragment;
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
        Bundle args=getArguments();
        orderNo=args.getString("orderNo");
        skuId=args.getInt("skuId");
        couponRefundInfo= (CouponRefundInfoModel) args.getSerializable("couponRefundInfo");
        // With no refund info, no visibility is changed, so the layout's own defaults stay in
        // place.
        if(null==couponRefundInfo) return;
        // Any coupon state other than 2 shows ll1 and hides ll2. State 2 shows ll2 and picks a
        // time line by refund count. Example: state 1 gives ll1; state 2 with count 0 gives ll2
        // with tvTime1; state 2 with count 3 gives ll2 with tvTime2.
        if(couponRefundInfo.getCouponState()!=2){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
        }else{
            if(couponRefundInfo.getRefundCount()==0){
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                tvTime1.setVisibility(View.VISIBLE);
                tvTime2.setVisibility(View.GONE);
            }else{
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                tvTime1.setVisibility(View.GONE);
                tvTime2.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_returnapply;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.bt_continue, R.id.bt_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_continue:
                // Only orderNo and skuId travel to the next screen; couponRefundInfo is not
                // forwarded.
                Bundle bundle=new Bundle();
                bundle.putString("orderNo",orderNo);
                bundle.putInt("skuId",skuId);
                ActivityUtils.startActivity(bundle,getContextActivity(),ReturnApplyActivity.class);
                break;
            case R.id.bt_cancel:
                // Cancel does nothing of its own and goes straight to dismiss below.
                break;
        }
        // Runs for both buttons, so continue closes this dialog after launching the return screen.
        dismiss();
    }

}
