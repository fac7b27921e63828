/*
 * Adapter rows summarising an order a coupon applies to. The first item of the first goods order
 * supplies the image and name, followed by that order's item count, the total price and the days
 * left until the coupon ends.
 */
package com.rennofen.mall.ui.facial.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.facial.OrderCouponModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponOrderAdapter extends BaseAdapter {

    public CouponOrderAdapter(List data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_beautycoupon_order;
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        convertOrderCoupon(holder, (OrderCouponModel) o);
    }

    protected void convertOrderCoupon(BaseHolder holder, OrderCouponModel order) {

        ImageView imageView = holder.getView(R.id.iv_red_icon);
        // Needs at least one goods order with at least one item; an empty list throws here,
        // outside the try below.
        ImageLoaderUtil.loadImage(order.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getImageUrl(), imageView, R.mipmap.default_head);
        holder.setText(R.id.tv_goods_name, order.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getGoodsName());
        holder.setText(R.id.tv_price, "共" + order.getGoodsOrderList().get(0).getGoodsOrderItemList().size() + "件商品  合计：¥" + order.getTotalPrice());

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 1 when the end time is null, empty or unparsable, or when any step in the try
        // throws, since the catch discards the error.
        int needTime = 1;
        try {
            if (order.getGoodsOrderCoupon().getEndTime() != null && !order.getGoodsOrderCoupon().getEndTime().equals(""))
                needTime = daysBetween(simpleDateFormat.parse(order.getGoodsOrderCoupon().getEndTime()), new Date()) + 1;
        } catch (Exception e) {
        }
        holder.setText(R.id.tv_date, "" + needTime);
    }

    public int daysBetween(Date smdate, Date bdate) {
        // Divides the millisecond difference by 86,400,000, a product that fits in int. The long
        // result is truncated to whole days and is positive when smdate is later.
        long between_days = (smdate.getTime() - bdate.getTime()) / (1000 * 3600 * 24);
        return (int) between_days;
    }

}
