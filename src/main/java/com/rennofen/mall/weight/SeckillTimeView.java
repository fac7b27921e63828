/*
 * Shows one flash-sale time slot as three texts: the slot title, its subtitle in the time field,
 * and a status label. setData fills the texts from a SaleTimeListBean and styles them for the
 * selected or unselected state. setData needs init to have run first; the only constructor does
 * this, so the view is built in code rather than inflated from XML.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.blankj.utilcode.util.StringUtils;

public class SeckillTimeView extends LinearLayout {
    TextView tv_time;
    TextView tv_name;
    TextView tv_status;

    public SeckillTimeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_seckill_time_list, null);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        tv_status = view.findViewById(R.id.tv_status);
        addView(view);
    }

    public void setData(SeckillTimeModel.SaleTimeListBean saleTimeListBean) {
        tv_time.setText(saleTimeListBean.getSubTitle());
        tv_name.setText(saleTimeListBean.getTitle());

        // Status codes 2, 3 and 0 each have their own label. Every other value, including 1, shows
        // the seckill_over text.
        if (saleTimeListBean.getSeckillStatus() == 2) {
            tv_status.setText(StringUtils.getString(R.string.seckill_right_away_suize));
        } else if (saleTimeListBean.getSeckillStatus() == 3) {
            tv_status.setText(StringUtils.getString(R.string.seckill_open_robbing));
        } else if (saleTimeListBean.getSeckillStatus() == 0) {
            tv_status.setText(StringUtils.getString(R.string.seckill_rush_purchase_progress));
        } else {
            tv_status.setText(StringUtils.getString(R.string.seckill_over));
        }
        // Sizes are in sp. The selected slot is white, and each of its texts is 2 sp larger than
        // when unselected; for example, the time goes from 15 to 17.
        if (saleTimeListBean.isSelect()) {
            tv_name.setTextColor(Color.WHITE);
            tv_name.setTextSize(14);

            tv_time.setTextColor(Color.WHITE);
            tv_time.setTextSize(17);

            tv_status.setTextColor(Color.WHITE);
            tv_status.setTextSize(11);
        } else {
            tv_time.setTextColor(getResources().getColor(R.color.color_FACDCD));
            tv_name.setTextSize(12);
            tv_name.setTextColor(getResources().getColor(R.color.color_FACDCD));

            tv_time.setTextSize(15);
            tv_status.setTextColor(getResources().getColor(R.color.color_FACDCD));
            tv_status.setTextSize(9);
        }

    }
}
