package com.rennofen.mall.ui.life.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.StringUtils;

public class CouponCashHolder extends VBaseHolder {

    public CouponCashHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, Object o) {
        bindCashCoupon(position, (CouponCashEntity) o);
    }

    /**
     * The int casts drop any fractional part, so a coupon worth 9.9 with a consumption price of
     * 50.5 shows "9" and fills both templates with 50.
     */
    public void bindCashCoupon(int position, CouponCashEntity data) {
        super.setData(position, data);
        setText(R.id.tv_coupon_worth, String.valueOf((int) data.getCouponWorth()));
        setText(R.id.tv_project_title, data.getCouponName());
        // The same consumption price feeds two templates: ticket_reminder goes to the condition
        // view and ticket_reminder_new goes to the reminder view.
        String couponReminder = StringUtils.getString(R.string.ticket_reminder, (int) data.getConsPrice());
        setText(R.id.tv_coupon_condition, couponReminder);
        setText(R.id.tv_coupon_reminder, StringUtils.getString(R.string.ticket_reminder_new, (int) data.getConsPrice()));
        setText(R.id.tv_price, itemView.getResources().getString(R.string.cart_money, String.valueOf((int) data.getCouponWorth())));
        // The receive control is the only view this holder registers through the base holder's
        // setClickListener.
        setClickListener(R.id.tv_receiver);
    }
}
