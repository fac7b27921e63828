/*
 * Builds one text chip per string for a TagFlowLayout. A chip whose text equals the literal
 * compared in getView gets a red background and text colour, and every other chip gets orange. The
 * flow layout given to the constructor supplies both the inflater's context and the inflation
 * parent.
 */
package com.rennofen.mall.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class ModuleGoodsGridActTagAdapter extends TagAdapter<String> {
    final  ModuleGoodsGridAdapter adapter;

    final TagFlowLayout flowLayout;

    ModuleGoodsGridActTagAdapter(ModuleGoodsGridAdapter adapter, List<String> data, TagFlowLayout flowLayout) {
        super(data);
        this.adapter = adapter;
        this.flowLayout=flowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, final String content) {
        // With attachToRoot false, the item layout's params are resolved against the flow layout,
        // and the flow layout still adds the returned view itself.
        TextView tagView = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, flowLayout, false);
        tagView.setText(content);
        if ("包税".equals(content)) {
            tagView.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
            tagView.setTextColor(tagView.getResources().getColor(R.color.color_F72E2E));
        } else {
            tagView.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
            tagView.setTextColor(tagView.getResources().getColor(R.color.color_EB8715));
        }
        return tagView;
    }
}
