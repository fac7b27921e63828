/*
 * Binds one goods line inside an order row's nested list. It takes the goods item from
 * val$goodsList by position and order-wide fields from val$orderItemModel. It shows the name and
 * spec, a credit or money price, the quantity, and the tap to order details. It also sets the
 * comment button according to the order status and type, and a lottery tag.
 */
package com.rennofen.mall.ui.family.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class TransitOrderGoodsAdapter extends BaseDelegateAdapter {
    final List val$goodsList;
    final OrderItemModel val$orderItemModel;
    final FamilyExpressTransitFragment this$0;

    TransitOrderGoodsAdapter(FamilyExpressTransitFragment this$0, Context context, LayoutHelper layoutHelper, int layoutResId, int viewCounts, int viewType, List list, OrderItemModel orderItemModel) {
        super(context, layoutHelper, layoutResId, viewCounts, viewType);
        this.this$0 = this$0;
        this.val$goodsList = list;
        this.val$orderItemModel = orderItemModel;
    }

    @Override // com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        OrderItemModel.GoodsOrderItemListBean goodsItem = (OrderItemModel.GoodsOrderItemListBean) this.val$goodsList.get(position);
        ImageLoaderUtil.loadImage(goodsItem.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_name)).setText(goodsItem.getGoodsName());
        holder.getView(R.id.tv_type1).setVisibility(View.GONE);
        // Goods type 3 shows a fixed gift spec text in place of its specs. For other goods in an
        // order of type 8, the name gains a title prefix.
        if (goodsItem.getGoodsType() == 3) {
            ((TextView) holder.getView(R.id.tv_type)).setText(this.this$0.getContext().getString(R.string.amk_gift_spec));
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setText(goodsItem.getSpecs());
            if (this.val$orderItemModel.getOrderType() == 8) {
                ((TextView) holder.getView(R.id.tv_name)).setText(this.this$0.getContextActivity().getResources().getString(R.string.cart_gift_title) + goodsItem.getGoodsName());
            }
        }
        // Credit price is the original price times a rate, rounded up. The activity credit rate is
        // used when present, else creditsPercent. For example, 10.2 times 1.5 is 15.3, shown as
        // 16.
        if (this.val$orderItemModel.isCreditsGoods()) {
            ((TextView) holder.getView(R.id.tv_price)).setText(this.this$0.getResources().getString(R.string.integarl_amk, Integer.valueOf(this.val$orderItemModel.getGoodsOrderActivityCredit() != null ? (int) Math.ceil(goodsItem.getOriginalPrice() * (this.val$orderItemModel.getGoodsOrderActivityCredit().getCreditRate() * 1.0f)) : (int) Math.ceil(goodsItem.getOriginalPrice() * this.val$orderItemModel.getCreditsPercent()))));
        } else {
            ((TextView) holder.getView(R.id.tv_price)).setText(this.this$0.getContext().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsItem.getGoodsPrice())));
        }
        ((TextView) holder.getView(R.id.tv_num)).setText("X" + goodsItem.getNum());
        // A new listener is made on each bind so the tap always opens the goods item now shown in
        // this recycled view.
        holder.getView(R.id.rl).setOnClickListener(new TransitOrderGoodsClickListener(this, goodsItem));
        // The return row and its buttons are hidden first, so a recycled view does not keep what a
        // previous goods line showed.
        holder.getView(R.id.ll_return).setVisibility(View.GONE);
        holder.getView(R.id.bt_returns_money).setVisibility(View.GONE);
        TextView tvGo = (TextView) holder.getView(R.id.bt_gocomment);
        tvGo.setVisibility(View.GONE);
        int status = this.val$orderItemModel.getStatus();
        // Status 3 shows the comment button unless the order type is 8, and that branch returns
        // before the lottery tag is set.
        if (status != 3) {
            // Outside status 3, only status 10 with order type 9 shows the comment button; any
            // other status keeps it hidden.
            if (status == 10 && this.val$orderItemModel.getOrderType() == 9) {
                holder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
                tvGo.setVisibility(View.VISIBLE);
                ((OrderContract.Presenter) this.this$0.getPresenter()).goComment(tvGo, goodsItem);
            }
        } else {
            if (this.val$orderItemModel.getOrderType() == 8) {
                return;
            }
            holder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
            tvGo.setVisibility(View.VISIBLE);
            ((OrderContract.Presenter) this.this$0.getPresenter()).goComment(tvGo, goodsItem);
        }
        // Hidden first, then shown only for lottery goods, so recycled views reset.
        holder.setVisible(R.id.tv_lottery, false);
        if (goodsItem.isLottery()) {
            holder.setVisible(R.id.tv_lottery, true);
        }
    }
}
