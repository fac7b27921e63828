/*
 * Binds one order card per FamilyOrderShareModel: shop name, nested goods list, item count, price,
 * freight, status buttons, countdown and logistics line. Rows come from val$orderItemModelList by
 * position. The fragment in this$0 supplies strings, the presenter, the shared view pool and the
 * nested goods adapter. Taps on the shop name and the logistics line go to their own click
 * listeners.
 */
package com.rennofen.mall.ui.family.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.family.FamilyOrderShareModel;
import com.rennofen.mall.ui.cart.fragment.OrderListFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class ShareOrderListAdapter extends BaseDelegateAdapter {

    final List val$orderItemModelList;
    final FamilyExpressShareFragment this$0;

    ShareOrderListAdapter(FamilyExpressShareFragment familyExpressShareFragment, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType, List orderItemModelList) {
        super(context, layoutHelper, layoutId, list, viewType);
        this.this$0 = familyExpressShareFragment;
        this.val$orderItemModelList = orderItemModelList;
    }

    @Override
    @NonNull
    public OrderListFragment.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the item view type gets a holder. Any other type returns null.
        if (viewType == this.mViewTypeItem) {
            return new OrderListFragment.ViewHolder(LayoutInflater.from(this.mContext).inflate(this.mLayoutId, viewGroup, false));
        }
        return null;
    }

    /**
     * Copies the order's isCheck flag onto cb_all for the given position.
     */
    public void setCheckedChanged(BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        if (((FamilyOrderShareModel) this.val$orderItemModelList.get(position)).getGoodsOrder().isCheck) {
            baseViewHolder.setCheck(R.id.cb_all, true);
        } else {
            baseViewHolder.setCheck(R.id.cb_all, false);
        }
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        super.onBindViewHolder(baseViewHolder, i);
        OrderListFragment.ViewHolder viewHolder = (OrderListFragment.ViewHolder) baseViewHolder;
        OrderItemModel orderItem = ((FamilyOrderShareModel) this.val$orderItemModelList.get(i)).getGoodsOrder();
        viewHolder.tvShop.setText(orderItem.getShopName());
        viewHolder.tvShop.setOnClickListener(new ShareOrderShopClickListener(this, orderItem));
        // Nested goods lists share the outer list's recycled view pool.
        viewHolder.recyclerView.setRecycledViewPool(this.this$0.recyclerView.getRecycledViewPool());
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.this$0.getContext()));
        // Each bind sets a fresh layout manager and a fresh goods adapter on the nested list.
        viewHolder.recyclerView.setAdapter(this.this$0.createGoodsAdapter(orderItem, orderItem.getGoodsOrderItemList()));
        // The quantity is the sum of num across all goods items. For example, items with num 2 and
        // num 3 show 5.
        int total = 0;
        for (int index = 0; index < orderItem.getGoodsOrderItemList().size(); index++) {
            total += orderItem.getGoodsOrderItemList().get(index).getNum();
        }
        viewHolder.tvAmount.setText(this.this$0.getResources().getString(R.string.order_amount, new Object[]{Integer.valueOf(total)}));
        // Credits orders show the credits, the integral label, " + " and the cash pay price. Other
        // orders show only the cash price.
        if (orderItem.isCreditsGoods()) {
            viewHolder.tvPrice.setText(orderItem.getCredits() + this.this$0.getString(R.string.integral) + " + " + this.this$0.getString(R.string.cart_money, new Object[]{ViewUtils.formatTwoDecimalsDown(orderItem.getPayPrice())}));
        } else {
            viewHolder.tvPrice.setText(this.this$0.getResources().getString(R.string.cart_money, new Object[]{ViewUtils.formatTwoDecimalsDown(orderItem.getPayPrice())}));
        }
        viewHolder.tvFreight.setText(this.this$0.getResources().getString(R.string.order_freight, new Object[]{ViewUtils.formatTwoDecimalsDown(orderItem.getFreightPrice())}));
        ((OrderContract.Presenter) this.this$0.getPresenter()).setStatusViewButtonClick(orderItem, viewHolder.tvPayState, viewHolder.btCancel, viewHolder.btDel, viewHolder.btAfterSales, viewHolder.btReturns, viewHolder.btReturnsMoney, viewHolder.btLogistics, viewHolder.btShare, viewHolder.btPay, viewHolder.btToshipped, viewHolder.btConfimReceived, viewHolder.btGocomment, null, viewHolder.btTopickup, false, viewHolder.llCoupon, viewHolder.bt_coupon, viewHolder.tv_coupontime, viewHolder.llIdcard, viewHolder.ll_idcard_up, viewHolder.ll_idcard_finish, App.getInstance().isClientChannel(orderItem.getClientChannel()), viewHolder.llTocoupon, viewHolder.btTocoupon);
        // Compares the coupon id with the previous row's. This needs a position above 0 and
        // non-null coupons on both orders.
        if (i > 0 && orderItem.getGoodsOrderCoupon() != null && ((FamilyOrderShareModel) this.val$orderItemModelList.get(i - 1)).getGoodsOrder().getGoodsOrderCoupon() != null && orderItem.getGoodsOrderCoupon().getId() == ((FamilyOrderShareModel) this.val$orderItemModelList.get(i - 1)).getGoodsOrder().getGoodsOrderCoupon().getId()) {
            viewHolder.llCoupon.setVisibility(View.GONE);
        }
        // The coupon block ends up hidden for every order.
        viewHolder.llCoupon.setVisibility(View.GONE);
        // The returned timer is stored back on the holder, so the next bind of this holder passes
        // it to the presenter again.
        viewHolder.countDownTimer = ((OrderContract.Presenter) this.this$0.getPresenter()).setCountDownTimer(orderItem, viewHolder.tvPayState, viewHolder.btPay, null, viewHolder.countDownTimer);
        viewHolder.ivWsc.setVisibility(View.GONE);
        // The ivWsc marker shows only for orders whose channel isClientChannel rejects.
        if (!App.getInstance().isClientChannel(orderItem.getClientChannel())) {
            viewHolder.ivWsc.setVisibility(View.VISIBLE);
        }
        // When there is no logistics text, the row is hidden and binding ends before any click
        // listener is set.
        if (StringUtils.isEmpty(orderItem.getLogisticsText())) {
            viewHolder.llLogistics.setVisibility(View.GONE);
            return;
        }
        viewHolder.tvLogistics.setText(orderItem.getLogisticsCompanyName() + "快递：" + orderItem.getLogisticsText());
        viewHolder.llLogistics.setVisibility(View.VISIBLE);
        viewHolder.llLogistics.setOnClickListener(new ShareOrderLogisticsClickListener(this, orderItem));
    }
}
