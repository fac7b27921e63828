/*
 * Shows a single string in the tv_title view; setData routes to bindTitle, which stores the value
 * through the base setData before setting the text.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class TitleHolder extends VBaseHolder<String> {
    public TitleHolder(View itemView) {
        super(itemView);
    }

    public void bindTitle(int position, String data) {
        super.setData(position, data);
        setText(R.id.tv_title, data);
    }

    @Override
    public void setData(int position, String data) {
        bindTitle(position, data);
    }
}
