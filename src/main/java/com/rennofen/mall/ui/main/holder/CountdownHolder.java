/*
 * Binds one home item as a picture with an optional remaining-days badge that depends on the
 * item's end time. The badge container is shown or hidden on every path, so a recycled view never
 * keeps a badge from an earlier item.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

public class CountdownHolder extends VBaseHolder {


    @Override
    public void setData(int position, Object data) {
        bindItem(position, (HomeItemsBean) data);
    }


    public CountdownHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(int position, HomeItemsBean data) {
        super.setData(position, data);
        ImageLoaderUtil.displayImage(data.getSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(data.getBackSrc(), getView(R.id.iv_pic));
        // An item without an end time gets no badge.
        if (StringUtils.isEmpty(data.getEndTime())) {
            setVisible(R.id.ll, false);
        } else {
            // remaining time until the end time, counted in days
            long count = TimeUtils.getTimeSpanByNow(data.getEndTime(), 86400000);
            // When the count is zero or less, the badge is hidden.
            if (count > 0) {
                setVisible(R.id.ll, true);
                // TimeUtils counts whole days by dividing milliseconds by the unit, so an end time
                // 36 hours ahead shows 1.
                setText(R.id.tv_time, "剩" + count + "天");
            } else {
                // An end time less than 24 hours ahead already gives 0, so the badge disappears
                // for the final day.
                setVisible(R.id.ll, false);
            }
        }

    }


}
