/*
 * Makes one tag view per category name in a store row, each inflated from
 * adapter_flow_recommend_goods with a fixed background and text color.
 */
package com.rennofen.mall.contract.estore;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class UnBindStoreTagAdapter extends TagAdapter<String> {
    final UnBindStoreAdapter adapter;
    final TagFlowLayout flowLayout;

    UnBindStoreTagAdapter(UnBindStoreAdapter adapter, List list, TagFlowLayout tagFlowLayout) {
        super(list);
        this.adapter = adapter;
        this.flowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String text) {
        // Inflates against the TagFlowLayout captured in the constructor, not the flowLayout
        // argument. With attachToRoot false, the layout params suit that parent and the view comes
        // back unattached.
        TextView textView = (TextView) LayoutInflater.from(this.flowLayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, this.flowLayout, false);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
        textView.setTextColor(textView.getResources().getColor(R.color.color_EB8715));
        return textView;
    }
}
