/*
 * Lists return-request types as single-choice checkbox rows. The selectedType field holds the
 * choice. Rows compare it by id, and any change goes through setSelectedType, which rebinds every
 * row so exactly the matching row shows as checked.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.ReturnApplyTypeModel;

import java.util.List;

public class ReturnApplyTypeAdapter extends BaseAdapter<ReturnApplyTypeModel> {

    /**
     * This holds the current choice, seeded from the constructor. It may be null, in which case no
     * row is checked.
     */
    ReturnApplyTypeModel selectedType;

    public ReturnApplyTypeAdapter(List<ReturnApplyTypeModel> datas, ReturnApplyTypeModel selectedType) {
        super(datas);
        this.selectedType = selectedType;
    }

    @Override
    protected void convert(BaseHolder holder, ReturnApplyTypeModel data) {
        bindType(holder, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_returnapplytype;
    }

    protected void bindType(BaseHolder holder,final ReturnApplyTypeModel data) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        CheckBox cb = (CheckBox) holder.getView(R.id.cb);
        tv.setText(data.getInfo());
        // The match uses the id, not the object reference, so a type passed in from elsewhere
        // still checks its row when the ids are equal.
        if (getSelectedType() != null && getSelectedType().getId() == data.getId()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through the setter so the notify inside it unchecks whichever row
                // was checked before.
                setSelectedType(data);
            }
        });
    }


    public ReturnApplyTypeModel getSelectedType() {
        return selectedType;
    }

    /**
     * Callers may also use this setter to preselect a type or to clear the choice with null.
     * Either way, every row is rebound.
     */
    public void setSelectedType(ReturnApplyTypeModel selectedType) {
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }
}
