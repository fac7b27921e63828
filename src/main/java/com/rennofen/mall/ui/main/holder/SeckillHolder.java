/*
 * Binds one item as a picture with an optional countdown. For SECKILL items, it counts to the sale
 * start while server time is before it, and to the sale end otherwise. Other items, and started
 * sales whose end time is 0, hide the countdown.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.CountDownView;

/**
 * @Describe    秒杀的 holder
 */

public class SeckillHolder extends VBaseHolder<Object> {

    public SeckillHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (HomeItemsBean) data);
    }

    public void bind(int position, HomeItemsBean bean) {
        super.setData(position, bean);
        ImageLoaderUtil.loadImageWithPlaceholder(bean.getSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackgroundImage(bean.getBackSrc(), (View) getView(R.id.iv_pic));
        CountDownView countDownView = getView(R.id.count_down);
        if (bean.getActionType().equals("SECKILL")) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setShowDay(false);
            // The finish callback is empty, so nothing changes when the countdown reaches zero.
            countDownView.setCountDownListener(new CountDownView.CountDownListener() {
                @Override
                public void onFinsh() {
                }
            });
            // The sale info's server time, not the device clock, is the reference; for example,
            // server 10,000 and start 70,000 start a countdown of 60,000.
            if (bean.getFlashSaleInfo().getServerTimeMillis() < bean.getFlashSaleInfo().getStartTimeMillis()) {//未开始 显示开始时间
                countDownView.timerStart(bean.getFlashSaleInfo().getStartTimeMillis() - bean.getFlashSaleInfo().getServerTimeMillis());
            } else {//进行中
                if (bean.getFlashSaleInfo().getEndTimeMillis() == 0) {
                    countDownView.setVisibility(View.GONE);
                    return;
                }
                // For a started sale the remaining span runs to the end time; for example, server
                // 70,000 and end 130,000 give 60,000.
                countDownView.timerStart(bean.getFlashSaleInfo().getEndTimeMillis() - bean.getFlashSaleInfo().getServerTimeMillis());
            }
        } else {
            countDownView.setVisibility(View.GONE);
        }
    }

}
