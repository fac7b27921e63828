package com.rennofen.mall.ui.life.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.StringUtils;

public class CouponProjectHolder extends VBaseHolder {
    public CouponProjectHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, Object o) {
        bindCouponProject(position, (CouponProjectEntity) o);
    }

    public void bindCouponProject(int position, CouponProjectEntity data) {
        super.setData(position, data);
        ImageLoaderUtil.loadRoundImage(data.getIcon(), (ImageView) getView(R.id.iv_pic), 2, R.mipmap.default_load);
        setText(R.id.tv_project_title, data.getTitle());
        // The action money is cast to int, so 99.5 is shown as 99 in the ticket_reminder text.
        String couponReminder = StringUtils.getString(R.string.ticket_reminder, (int) data.getActionMoney());
        setText(R.id.tv_coupon_condition, couponReminder);
        // The money value is truncated the same way before it goes into the cart_money template.
        setText(R.id.tv_price, itemView.getResources().getString(R.string.cart_money, String.valueOf((int) data.getMoney())));
        setClickListener(R.id.tv_receiver);
    }
}
