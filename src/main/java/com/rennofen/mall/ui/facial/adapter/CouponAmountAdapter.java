/*
 * Adapter rows listing coupon threshold amounts, reusing the address picker's layout and its
 * tv_area text view.
 */
package com.rennofen.mall.ui.facial.adapter;

import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class CouponAmountAdapter extends BaseAdapter {

    public CouponAmountAdapter(List data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_addressselect;
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        // Each item must be a Double; a null one fails at the unboxing comparison below.
        bindAmount(holder,(Double) o);
    }

    protected void bindAmount(BaseHolder myHolder, Double amount) {
        TextView tv_area = myHolder.getView(R.id.tv_area);
        // -1 marks no threshold and shows the unlimited label; any other amount, such as 100.0,
        // shows 满, then the formatted number, then 元可领.
        if(amount == -1){
            tv_area.setText(StringUtils.getString(R.string.unlimited));
        } else {
            tv_area.setText("满"+ ViewUtils.formatTrimmedNumber(amount) + "元可领");
        }
    }
}
