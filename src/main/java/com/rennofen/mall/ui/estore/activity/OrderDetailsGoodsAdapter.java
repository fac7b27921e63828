/*
 * Binds each goods row of the order: image, name with any tags, spec, price in cash or credits,
 * quantity, and a click listener. Each bind reads order-level data from the activity's
 * orderItemModel, so the activity must set that model before the list shows. setAfterSalesView
 * holds the rules for showing and labelling a row's after-sales button and attaches
 * OrderDetailsAfterSalesClickListener to it.
 */
package com.rennofen.mall.ui.estore.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

class OrderDetailsGoodsAdapter extends BaseDelegateAdapter {
    /**
     * Source of the shared order model and the context used for strings and navigation.
     */
    final EStoreOrderDetailsActivity activity;
    /**
     * Items as a raw List; each row casts its entry to GoodsOrderItemListBean.
     */
    final List goodsList;

    OrderDetailsGoodsAdapter(EStoreOrderDetailsActivity activity, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List goodsList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        // Rows map one to one onto goodsList by position, which matches the row count passed at
        // construction.
        final OrderItemModel.GoodsOrderItemListBean goodsItem = (OrderItemModel.GoodsOrderItemListBean) this.goodsList.get(position);
        ImageLoaderUtil.loadImage(goodsItem.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // Order type 5 puts a red, white-text tag before the goods name.
        if (this.activity.orderItemModel.getOrderType() == 5) {
            SpanUtils.with((TextView) holder.getView(R.id.tv_name))
                    .append("  " + holder.getItemView().getResources().getString(R.string.type_skipe) + "  ")
                    .setBackgroundColor(holder.getItemView().getResources().getColor(R.color.color_F72E2E)).d(10)
                    .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                    .append("  " + goodsItem.getGoodsName()).create();
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setText(goodsItem.getGoodsName());
        }
        // Hidden at the start of every bind because holders are reused. Only gift items (goods
        // type 3) in an order with gift-package data show it again, with the package name.
        holder.getView(R.id.tv_type1).setVisibility(View.GONE);
        if (goodsItem.getGoodsType() == 3) {
            ((TextView) holder.getView(R.id.tv_type)).setText(this.activity.getContextActivity().
                    getString(R.string.amk_gift_spec));
            if (this.activity.orderItemModel.getGoodsOrderAmGuest() != null) {
                holder.getView(R.id.tv_type1).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_type1)).setText(this.activity.getContextActivity().getResources().getString(R.string.cart_gift) + activity.orderItemModel.getGoodsOrderAmGuest().getPackName());
            }
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setText(goodsItem.getSpecs());
            // Order type 8 prefixes the name with the gift title, replacing the text set above.
            if (this.activity.orderItemModel.getOrderType() == 8) {
                ((TextView) holder.getView(R.id.tv_name)).setText(this.activity.getContextActivity().getResources().getString(R.string.cart_gift_title) + goodsItem.getGoodsName());
            }
        }
        // Credit prices use the unit's original price times the rate, rounded up. For example, an
        // originalPrice of 9.99 at rate 2 gives ceil(19.98) = 20. The activity's integralTotal
        // uses each item's totalPrice instead.
        if (this.activity.orderItemModel.isCreditsGoods()) {
            int total = 0;
            if (activity.orderItemModel.getGoodsOrderActivityCredit() != null) {
                total = (int) Math.ceil(goodsItem.getOriginalPrice() * (activity.orderItemModel.getGoodsOrderActivityCredit().getCreditRate() * 1.0f));
            } else {
                total = (int) Math.ceil(goodsItem.getOriginalPrice() * this.activity.orderItemModel.getCreditsPercent());
            }
            ((TextView) holder.getView(R.id.tv_price)).setText(this.activity.getContextActivity().getResources().getString(R.string.integarl_amk, total));
        } else {

            ((TextView) holder.getView(R.id.tv_price)).setText(this.activity.getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsItem.getGoodsPrice())));
        }
        ((TextView) holder.getView(R.id.tv_num)).setText("X" + goodsItem.getNum());
        // The position is passed so the click listener can read the item's goods id back from
        // goodsList.
        holder.getView(R.id.rl).setOnClickListener(new OrderDetailsGoodsClickListener(this, goodsItem, position));
    }

    private void setAfterSalesView(BaseViewHolder holder, OrderItemModel.GoodsOrderItemListBean goodsItem) {
        //礼包订单不处理售后
        if (this.activity.orderItemModel.getOrderType() == 8) {//礼包
            return;
        }


        // 可申请退款： 待发货(1) 待收货(2) 待评价(3)  退货中(20) 退货完成(21) 退货失败(22),取消(30),已关闭(100)
        if (activity.orderItemModel.getStatus() == 1 || activity.orderItemModel.getStatus() == 2
                || activity.orderItemModel.getStatus() == 3 || activity.orderItemModel.getStatus() == 20
                || activity.orderItemModel.getStatus() == 21 || activity.orderItemModel.getStatus() == 22
                || activity.orderItemModel.getStatus() == 30 || activity.orderItemModel.getStatus() == 100) {

            // Statuses 1, 2, 3, 20, 21, 22, 30 and 100 show the after-sales block. An item in
            // return gets a label from its return status; an unknown return status keeps the
            // button's previous text.
            holder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
            Button button = (Button) holder.getView(R.id.bt_returns_money);

            if (goodsItem.isReturnX()) {
                switch (goodsItem.getReturnStatus()) {
                    case 1:
                        button.setText(R.string.aftersales_returning);
                        break;
                    case 2:
                        button.setText(R.string.aftersales_return_failed);
                        break;
                    case 10://平台介入
                        button.setText(R.string.aftersales_intervention);
                        break;
                    case 11://有利于商家
                        button.setText(R.string.aftersales_support_seller);
                        break;
                    case 12://有利于买家
                        button.setText(R.string.aftersales_support_buyer);
                        break;
                    case 20:
                        button.setText(R.string.aftersales_success);
                        break;
                    default:
                }
            } else {
                // A cancelled order (status 30) hides the block for items that are not in return.
                if (activity.orderItemModel.getStatus() == 30) {
                    holder.getView(R.id.ll_return).setVisibility(View.GONE);
                }
            }
            button.setOnClickListener(new OrderDetailsAfterSalesClickListener(this, goodsItem));
        }

        //提货订单的售后，再订单是完成的时候，无售后
        if (activity.orderItemModel.getOrderType() == 9 && activity.orderItemModel.getStatus() > 2) {
            // Checked last, so it overrides the visibility set above. Pickup orders (type 9) past
            // status 2 never show after-sales.
            holder.getView(R.id.ll_return).setVisibility(View.GONE);
        }

    }
}
