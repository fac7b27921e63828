/*
 * Binds the gift row on order confirmation from presenter.goodsCouponEntity. If the entity has an
 * activity send coupon, the row is shown with one of two texts chosen by coupon type and becomes
 * clickable through GiftClickListener. Otherwise the text shows the project ticket money and no
 * listener is attached. A null entity leaves the row as the base bind left it.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

class GiftAdapter extends BaseDelegateAdapter{
    final OrderConfirmContract.Presenter presenter;

    GiftAdapter(OrderConfirmContract.Presenter presenter,Context context, LayoutHelper layoutHelper, int layoutId, int count,
                   int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
        this.presenter = presenter;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        if (presenter.goodsCouponEntity != null) {
            if (presenter.goodsCouponEntity.getActivitySendCoupon() != null) {
                holder.setVisible(R.id.tv_gift, true);
                final GoodsDetailsVolumeEntity.ActivitySendCouponBean activitySendCouponBean = presenter.goodsCouponEntity.getActivitySendCoupon();
                // Coupon type 1 uses order_gift_info1; any other type value falls through to
                // order_gift_info3. Both formats get the coupon money formatted by
                // ViewUtils.formatTwoDecimalsDown.
                if (activitySendCouponBean.getCouponType() == 1) {
                    holder.setText(R.id.tv_gift, holder.getItemView().getResources().getString(R.string.order_gift_info1, ViewUtils.formatTwoDecimalsDown(activitySendCouponBean.getCouponMoney())));
                } else {
                    holder.setText(R.id.tv_gift, holder.getItemView().getResources().getString(R.string.order_gift_info3, ViewUtils.formatTwoDecimalsDown(activitySendCouponBean.getCouponMoney())));
                }holder.getView(R.id.tv_gift).setOnClickListener(new GiftClickListener(this));
            } else {
                // This branch neither sets tv_gift visible nor attaches a click listener.
                holder.setText(R.id.tv_gift, holder.getItemView().getResources().getString(R.string.order_gift_info, presenter.goodsCouponEntity.getProjectTicketType().getMoney()));
            }
        }
    }
}
