/*
 * Adapter rows that each show one place name for an AddressSelectModel in the tv_area text of
 * adapter_addressselect.
 */
package com.rennofen.mall.ui.facial.adapter;

import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.AddressSelectModel;

import java.util.List;

public class AddressSelectAdapter  extends BaseAdapter {

    public AddressSelectAdapter(List data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_addressselect;
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindAddress(holder,(AddressSelectModel) o);
    }


    protected void bindAddress(BaseHolder myHolder, AddressSelectModel model) {
        TextView tv_area = myHolder.getView(R.id.tv_area);
        // The checks overwrite one another, so the most specific set level wins: province 3, city
        // 7, area 0 shows the city name. If no id is above 0, the text is left as it was.
        if (model.getProvinceId() > 0) {
            tv_area.setText(model.getProvinceName());
        }
        if (model.getCityId() > 0) {
            tv_area.setText(model.getCityName());
        }
        // An area id, like province and city, counts as set only above 0.
        if (model.getAreaId() > 0) {
            tv_area.setText(model.getAreaName());
        }
    }
}
