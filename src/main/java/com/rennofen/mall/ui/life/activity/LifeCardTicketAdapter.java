/*
 * Binds each card ticket to a list row and picks one of five looks by priority: refunded first,
 * then picked up (status 2 or 3 with a shop), then reserved but not picked up (status 1 with a
 * shop), then expired (status 30), and finally unreserved for everything else. Each look sets the
 * row's texts, colors, QR visibility, enabled flags and right-hand background. After the branch,
 * reserve, QR and refund click listeners are attached for the current item, and the QR listener
 * reaches the activity through the activity field.
 */
package com.rennofen.mall.ui.life.activity;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.life.LifeCardTicketModel;

import java.util.List;

class LifeCardTicketAdapter extends BaseAdapter<LifeCardTicketModel> {

    /**
     * Owning activity; QrClickListener goes through this field to open the ticket dialog.
     */
    final LifeCardTicketActivity activity;

    LifeCardTicketAdapter(LifeCardTicketActivity activity, List list, int defResLayout) {
        super(list, defResLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseHolder helper, final LifeCardTicketModel item) {

        helper.setText(R.id.tv_title, item.getBreakfastCouponName() + "");
        // Rows are reused, so the refund label is disabled first, and only the two branches that
        // offer a refund turn it back on.
        helper.getView(R.id.tv_type).setEnabled(false);
        // Refund status wins over any status code: a refunded ticket with status 1 still shows as
        // refunded, with the order number, the expiry date and no QR.
        if (item.isRefund()) {//已退款优先级最高
            helper.setVisible(R.id.tv_content, true).setText(R.id.tv_content, "预约券码: " + item.getOrderNo());
            helper.setText(R.id.tv_time, "有效期至: " + com.rennofen.mall.util.DateUtils.formatDate(item.getBreakfastCouponExpiredTime()));
            helper.setText(R.id.tv_type, "已退款");
            helper.setTextColor(R.id.tv_title, R.color.color_999999);
            helper.setTextColor(R.id.tv_again, R.color.color_999999);
            helper.setTextColor(R.id.tv_type, R.color.white);
            helper.setVisible(R.id.iv_qr, false);
            helper.setVisible(R.id.tv_again, true);
            helper.getView(R.id.tv_again).setEnabled(false);
            helper.getView(R.id.iv_qr).setEnabled(false);
            helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_white);
        } else if ((item.getStatus() == 3 || item.getStatus() == 2) && item.getLifeOrderShop() != null) { //已取餐
            helper.setVisible(R.id.tv_content, true).setText(R.id.tv_content, "取餐门店：" + item.getLifeOrderShop().getShopName());
            helper.setText(R.id.tv_time, "取餐时间: " + item.getLifeOrderShop().getHandlerReservationTime(item.getBreakfastCouponActivityType()));
            helper.setText(R.id.tv_type, "已取餐");
            helper.setTextColor(R.id.tv_title, R.color.color_999999).setTextColor(R.id.tv_again, R.color.color_999999).setTextColor(R.id.tv_type, R.color.white)
                    .setVisible(R.id.iv_qr, true).setVisible(R.id.tv_again, false)
                    .setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_white);
            ImageView qr = helper.getView(R.id.iv_qr);
            helper.getView(R.id.iv_qr).setEnabled(false);
            qr.setImageBitmap(item.getLifeOrderShop().getQRBitmap());
        } else if (item.getStatus() == 1 && item.getLifeOrderShop() != null) {//已预约未取餐
            helper.setVisible(R.id.tv_content, true).setText(R.id.tv_content, "取餐门店：" + item.getLifeOrderShop().getShopName());
            helper.setText(R.id.tv_time, "取餐时间: " + item.getLifeOrderShop().getHandlerReservationTime(item.getBreakfastCouponActivityType()));
            helper.setText(R.id.tv_type, "退款");
            helper.getView(R.id.tv_type).setEnabled(true);
            ImageView qr = helper.getView(R.id.iv_qr);
            qr.setImageBitmap(item.getLifeOrderShop().getQRBitmap());
            helper.setTextColor(R.id.tv_title, R.color.color_C8A063);
            helper.setTextColor(R.id.tv_type, R.color.white);
            helper.setVisible(R.id.iv_qr, true);
            helper.setVisible(R.id.tv_again, false);
            (helper.getView(R.id.iv_qr)).setEnabled(true);
            helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_orange);
        } else if (item.getStatus() == 30) {//已经过期
            helper.setText(R.id.tv_type, "已过期");
            helper.setTextColor(R.id.tv_title, R.color.color_999999);
            helper.setTextColor(R.id.tv_again, R.color.color_999999);
            helper.setTextColor(R.id.tv_type, R.color.white);
            helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_white);
            if (item.getLifeOrderShop() != null) {
                helper.setVisible(R.id.tv_content, true).setText(R.id.tv_content, "取餐门店：" + item.getLifeOrderShop().getShopName());
                helper.setText(R.id.tv_time, "取餐时间: " + item.getLifeOrderShop().getHandlerReservationTime(item.getBreakfastCouponActivityType()));
                helper.setVisible(R.id.iv_qr, true).setVisible(R.id.tv_again, false);
                ImageView qr = helper.getView(R.id.iv_qr);
                helper.getView(R.id.iv_qr).setEnabled(false);
                qr.setImageBitmap(item.getLifeOrderShop().getQRBitmap());
            } else {
                helper.setVisible(R.id.tv_content, true).setText(R.id.tv_content, "预约券码: " + item.getOrderNo());
                helper.setText(R.id.tv_time, "有效期至: " + com.rennofen.mall.util.DateUtils.formatDate(item.getBreakfastCouponExpiredTime()));
                helper.setVisible(R.id.iv_qr, false);
                helper.setVisible(R.id.tv_again, true);
                helper.getView(R.id.tv_again).setEnabled(false);
                helper.getView(R.id.iv_qr).setEnabled(false);
            }
        } else {//未预约
            helper.setVisible(R.id.tv_content, true).setText(R.id.tv_content, "预约券码: " + item.getOrderNo());
            helper.setText(R.id.tv_time, "有效期至: " + com.rennofen.mall.util.DateUtils.formatDate(item.getBreakfastCouponExpiredTime()));
            helper.setText(R.id.tv_type, "退款");
            helper.getView(R.id.tv_type).setEnabled(true);
            helper.setTextColor(R.id.tv_title, R.color.color_C8A063);
            helper.setTextColor(R.id.tv_again, R.color.color_C8A063);
            helper.setTextColor(R.id.tv_type, R.color.white);
            helper.setVisible(R.id.iv_qr, false);
            helper.setVisible(R.id.tv_again, true);
            helper.getView(R.id.tv_again).setEnabled(true);
            helper.setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_orange);
        }

        // Listeners are replaced on every bind, so a reused row acts on the item it now shows; a
        // disabled view does not deliver taps to them.
        helper.getView(R.id.tv_again).setOnClickListener(new ReserveClickListener(this, item));
        helper.getView(R.id.iv_qr).setOnClickListener(new QrClickListener(this, item));
        helper.getView(R.id.tv_type).setOnClickListener(new RefundClickListener(this, item));

    }
}
