/*
 * Fills one breakfast-coupon ticket row from a LifeCardTicketModel by choosing one of five display
 * states. The refund flag is checked first. After that, the status value and whether a pickup shop
 * is attached decide the state. Each state sets the title colour, the tv_type label, the
 * right-side background, and whether the QR image or tv_again is shown and enabled. Rows with a
 * shop show its name, reservation time and QR bitmap; rows without one show the order number and
 * expiry time. Click listeners go on tv_again, iv_qr and tv_type in every state, so the enabled
 * flags set here decide which of them respond.
 */
package com.rennofen.mall.ui.life.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.DateUtils;

public class LifeCardTicketHolder extends VBaseHolder {
    public LifeCardTicketHolder(View itemView) {
        super(itemView);
    }

    /**
     * The value must be a LifeCardTicketModel, or the cast throws ClassCastException.
     */
    @Override
    public void setData(int position, Object value) {
        bindTicket(position, (LifeCardTicketModel) value);
    }

    public void bindTicket(int position, LifeCardTicketModel data) {
        super.setData(position, data);
        setText(R.id.tv_title, data.getBreakfastCouponName() + "");
        // tv_type starts disabled on every bind, and only the final, refundable branch enables it,
        // so the label acts as a refund button only there.
        getView(R.id.tv_type).setEnabled(false);
        // Refund is tested before status, so a refunded ticket shows the refunded state whatever
        // its status is, including 1, 2, 3 or 30.
        if (data.isRefund()) {
            setVisible(R.id.tv_content, true).setText(R.id.tv_content, "预约券码: " + data.getOrderNo());
            setText(R.id.tv_time, "有效期至: " + DateUtils.toDateMinuteString(data.getBreakfastCouponExpiredTime()));
            setText(R.id.tv_type, "已退款");
            setTextColor(R.id.tv_title, R.color.color_999999);
            setTextColor(R.id.tv_again, R.color.color_999999);
            setTextColor(R.id.tv_type, R.color.white);
            setVisible(R.id.iv_qr, false);
            setVisible(R.id.tv_again, true);
            getView(R.id.tv_again).setEnabled(false);
            getView(R.id.iv_qr).setEnabled(false);
            setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_white);
        } else if ((data.getStatus() == 3 || data.getStatus() == 2) && data.getLifeOrderShop() != null) {
            setVisible(R.id.tv_content, true)
                    .setText(R.id.tv_content, "取餐门店：" + data.getLifeOrderShop().getShopName());
            setText(R.id.tv_time, "取餐时间: " + data.getLifeOrderShop().getHandlerReservationTime(data.getBreakfastCouponActivityType()));
            setText(R.id.tv_type, "已取餐");
            setTextColor(R.id.tv_title, R.color.color_999999)
                    .setTextColor(R.id.tv_again, R.color.color_999999)
                    .setTextColor(R.id.tv_type, R.color.white)
                    .setVisible(R.id.iv_qr, true)
                    .setVisible(R.id.tv_again, false)
                    .setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_white);
            ImageView imageView = (ImageView) getView(R.id.iv_qr);
            getView(R.id.iv_qr).setEnabled(false);
            imageView.setImageBitmap(data.getLifeOrderShop().getQRBitmap());
        } else if (data.getStatus() == 1 && data.getLifeOrderShop() != null) {
            setVisible(R.id.tv_content, true)
                    .setText(R.id.tv_content, "取餐门店：" + data.getLifeOrderShop().getShopName());
            setText(R.id.tv_time, "取餐时间: " + data.getLifeOrderShop().getHandlerReservationTime(data.getBreakfastCouponActivityType()));
            setText(R.id.tv_type, "待取餐");
            ImageView imageView = (ImageView) getView(R.id.iv_qr);
            imageView.setImageBitmap(data.getLifeOrderShop().getQRBitmap());
            setTextColor(R.id.tv_title, R.color.color_C8A063)
                    .setTextColor(R.id.tv_type, R.color.white);
            setVisible(R.id.iv_qr, true);
            setVisible(R.id.tv_again, false);
            getView(R.id.iv_qr).setEnabled(true);
            setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_orange);
        } else if (data.getStatus() == 30) {
            setText(R.id.tv_type, "已过期");
            setTextColor(R.id.tv_title, R.color.color_999999);
            setTextColor(R.id.tv_again, R.color.color_999999);
            setTextColor(R.id.tv_type, R.color.white);
            setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_white);
            if (data.getLifeOrderShop() != null) {
                setVisible(R.id.tv_content, true)
                        .setText(R.id.tv_content, "取餐门店：" + data.getLifeOrderShop().getShopName());
                setText(R.id.tv_time, "取餐时间: " + data.getLifeOrderShop().getHandlerReservationTime(data.getBreakfastCouponActivityType()));
                setVisible(R.id.iv_qr, true)
                        .setVisible(R.id.tv_again, false);
                ImageView imageView = (ImageView) getView(R.id.iv_qr);
                getView(R.id.iv_qr).setEnabled(false);
                imageView.setImageBitmap(data.getLifeOrderShop().getQRBitmap());
            } else {
                setVisible(R.id.tv_content, true).setText(R.id.tv_content, "预约券码: " + data.getOrderNo());
                setText(R.id.tv_time, "有效期至: " + DateUtils.toDateMinuteString(data.getBreakfastCouponExpiredTime()));
                setVisible(R.id.iv_qr, false);
                setVisible(R.id.tv_again, true);
                getView(R.id.tv_again).setEnabled(false);
                getView(R.id.iv_qr).setEnabled(false);
            }
        } else {
            setVisible(R.id.tv_content, true).setText(R.id.tv_content, "预约券码: " + data.getOrderNo());
            setText(R.id.tv_time, "有效期至: " + DateUtils.toDateMinuteString(data.getBreakfastCouponExpiredTime()));
            setText(R.id.tv_type, "退款");
            getView(R.id.tv_type).setEnabled(true);
            setTextColor(R.id.tv_title, R.color.color_C8A063);
            setTextColor(R.id.tv_again, R.color.color_C8A063);
            setTextColor(R.id.tv_type, R.color.white);
            setVisible(R.id.iv_qr, false);
            setVisible(R.id.tv_again, true);
            getView(R.id.tv_again).setEnabled(true);
            setBackgroundRes(R.id.ll_right, R.mipmap.bg_life_card_tickets_right_orange);
        }

        // Listeners are registered after the state is applied, and in every state. A disabled view
        // does not fire its click listener, so the branches above control which actions are live.
        setClickListener(R.id.tv_again);
        setClickListener(R.id.iv_qr);
        setClickListener(R.id.tv_type);
    }
}
