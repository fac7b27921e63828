/*
 * Binds one row for each OrderCouponModel in modules on the receive-coupon list, and keeps the
 * selection in the shared presenter. Each row shows the first goods item, the total price, a
 * selected or unselected icon, and how many days remain to claim, capped at 7. A per-row
 * ReceiveCouponItemClickListener changes the selection through the same presenter.
 */
package com.rennofen.mall.contract.facial;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.facial.OrderCouponModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

class ReceiveCouponAdapter extends BaseDelegateAdapter {


    final ReceiveCouponContract.Presenter presenter;
    final OrderCouponThemeModel modules;

    ReceiveCouponAdapter(ReceiveCouponContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, OrderCouponThemeModel modules) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.modules = modules;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The first row is selected by default only while the presenter has no selection, so later
        // rebinds do not undo a user's choice.
        if (position == 0 && presenter.checkModel == null) {
            modules.get(position).setCheck(true);
            presenter.checkModel = modules.get(position);
            presenter.index = position;
        }

        OrderCouponModel data = modules.get(position);

        // Only the first goods order, and its first item, supply the image and name. The count
        // shown is that order's item count.
        if (data.getGoodsOrderList().size() > 0) {
            ImageLoaderUtil.loadImageWithPlaceholder(data.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getImageUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.mipmap.default_head);
            ((TextView) holder.getView(R.id.tv_goods_name)).setText(data.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getGoodsName());
            ((TextView) holder.getView(R.id.tv_price)).setText("共" + data.getGoodsOrderList().get(0).getGoodsOrderItemList().size() + "件商品" + "  合计：¥" + data.getTotalPrice());
        } else {
            ((TextView) holder.getView(R.id.tv_price)).setText("共1件商品" + "  合计：¥" + data.getTotalPrice());
        }

        if (data.isCheck()) {
            ((ImageView) holder.getView(R.id.iv_select_icon)).setBackgroundResource(R.mipmap.gx_icon);
        } else {
            ((ImageView) holder.getView(R.id.iv_select_icon)).setBackgroundResource(R.mipmap.wxz_icon);
        }

        // End times must match yyyy-MM-dd HH:mm:ss, or parsing throws.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One day is the default when there is no end time.
        int day = 1;

        try {
            if (data.getGoodsOrderCoupon().getEndTime() != null && !data.getGoodsOrderCoupon().getEndTime().equals("")) {
                // Whole days from now to the end time, truncated, plus one. An end time 2.5 days
                // ahead gives 2 + 1 = 3, one 10 days ahead gives 11, which the cap lowers to 7,
                // and one half a day in the past gives 0 + 1 = 1.
                day = presenter.differentDaysByMillisecond(sdf.parse(data.getGoodsOrderCoupon().getEndTime()), new Date()) + 1;
                if(day > 7) day = 7;
            }
        } catch (Exception e) {
            // A parse failure, or a missing coupon object that throws, also falls back to 1 day.
            day = 1;
        }
        ((TextView) holder.getView(R.id.tv_date)).setText(day + "天内可以领券");

        // A new listener is made on each bind with this adapter, the row's model and its position.
        holder.getItemView().setOnClickListener(new ReceiveCouponItemClickListener(this, data, position));
    }
}
