/*
 * Turns an array of goods tag strings into plain text chips for a TagFlowLayout. Each chip is
 * inflated from adapter_flow_recommend_tags against the layout given to the constructor, with no
 * per-tag styling, unlike the act tag adapters.
 */
package com.rennofen.mall.contract.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

class ModuleRecommendGoodsTagAdapter extends TagAdapter<String> {
    final  ModuleRecommendGoodsAdapter adapter;

    final TagFlowLayout tagLayout;

    ModuleRecommendGoodsTagAdapter(ModuleRecommendGoodsAdapter adapter, String[] data, TagFlowLayout tagLayout) {
        super(data);
        this.adapter = adapter;
        this.tagLayout=tagLayout;

    }

    @Override
    public View getView(FlowLayout parent, int position, final String content) {
        // With attachToRoot false, the flow layout adds the returned view itself.
        TextView tagView = (TextView) LayoutInflater.from(tagLayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags, tagLayout, false);
        tagView.setText(content);
        return tagView;
    }
}
