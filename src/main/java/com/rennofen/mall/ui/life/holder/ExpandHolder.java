package com.rennofen.mall.ui.life.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class ExpandHolder extends VBaseHolder {

    public ExpandHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int position, Object data) {
        // A null flag throws NullPointerException when it is unboxed in the if test below.
        bindToggle(position, (Boolean) data);
    }

    public void bindToggle(int position, Boolean data) {
        super.setData(position, data);
        if (data) {
            setText(R.id.tv_title, "收起");
        } else {
            setText(R.id.tv_title, "查看更多");
        }
        // The title view is enabled only in the expanded state.
        setEnable(R.id.tv_title, data);
    }
}
