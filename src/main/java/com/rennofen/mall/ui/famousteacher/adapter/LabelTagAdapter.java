/*
 * Supplies the flow-layout tag views for a list of label strings, inflating one
 * adapter_flow_ft_label view per label and setting its text.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LabelTagAdapter extends TagAdapter<String> {


    public LabelTagAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        return createLabelView(parent,position,s);
    }

    public View createLabelView(FlowLayout parent, int position, String s){
        // The layout's root must be a TextView for this cast. Inflating with attachToRoot false
        // gives it the parent's layout params without attaching it here.
        TextView tvLable = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flow_ft_label, parent, false);
        tvLable.setText(s);
        return tvLable;
    }

}
