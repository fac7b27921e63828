/*
 * Shows each goods spec as one row, with its name and all of its value names joined into one
 * comma-separated line.
 */
package com.rennofen.mall.ui.cart.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.GoodsDetailsModel;

import java.util.List;

public class ProductSpecAdapter extends BaseAdapter<GoodsDetailsModel.SpecBean> {

    public ProductSpecAdapter(List<GoodsDetailsModel.SpecBean> datas) {
        super(datas);
    }

    @Override
    protected void convert(BaseHolder holder, GoodsDetailsModel.SpecBean data) {
        bindSpec(holder, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_productspec;
    }

    protected void bindSpec(BaseHolder holder, GoodsDetailsModel.SpecBean data) {
        holder.setText(R.id.tv_type, data.getSpecName());
        StringBuilder b = new StringBuilder();
        // A comma goes after every value except the last. Values "Red" and "Blue" become
        // "Red,Blue", and an empty value list gives an empty string.
        for (int i = 0; i < data.getSpecValue().size(); i++) {
            b.append(data.getSpecValue().get(i).getSpecValueName());
            if (i != data.getSpecValue().size() - 1) {
                b.append(",");
            }
        }
        holder.setText(R.id.tv_value, b.toString());
    }
}
