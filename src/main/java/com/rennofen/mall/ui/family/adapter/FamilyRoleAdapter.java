/*
 * Shows selectable family roles as chips, one FamilyRoleModel each. Because it uses BaseAdapter's
 * type parameter, convert receives the model without a cast. isCheck() switches between the
 * shape_8a063_4 background with white text and the shape_f5f5f5_4 background with color_333333
 * text.
 */
package com.rennofen.mall.ui.family.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.family.FamilyRoleModel;

import java.util.List;

public class FamilyRoleAdapter extends BaseAdapter<FamilyRoleModel> {

    public FamilyRoleAdapter(List list) {
        super(list, R.layout.adp_family_role);
    }


    @Override
    protected void convert(BaseHolder holder, FamilyRoleModel o) {
        bindItem(holder, o);
    }

    protected void bindItem(BaseHolder holder, FamilyRoleModel model) {
        holder.setText(R.id.tv, model.getRoleName());
        // Both branches set the background and the text colour, so a reused chip never keeps the
        // other state's style.
        if (model.isCheck()) {
            holder.setBackgroundRes(R.id.tv, R.drawable.shape_8a063_4);
            holder.setTextColor(R.id.tv, R.color.white);
        } else {
            holder.setBackgroundRes(R.id.tv, R.drawable.shape_f5f5f5_4);
            holder.setTextColor(R.id.tv, R.color.color_333333);
        }
    }

}
