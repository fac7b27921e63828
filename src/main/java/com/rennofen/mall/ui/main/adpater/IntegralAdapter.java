/*
 * Shows each list entry as text in tv_key of the adapter_inregral layout, one layout for every
 * view type.
 */
package com.rennofen.mall.ui.main.adpater;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    public IntegralAdapter(List mDatas) {
        super(mDatas);
    }

    /**
     * Protected so subclasses can change how the key is shown.
     */
    protected void bindKeyText(BaseHolder holder, String key) {
        holder.setText(R.id.tv_key, key);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_inregral;
    }

    @Override
    protected void convert(BaseHolder holder, Object key) {
        // Every item must be a String; any other type throws ClassCastException here.
        bindKeyText(holder, (String) key);
    }
}
