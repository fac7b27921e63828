package com.rennofen.mall.ui.main.adpater;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;

import java.util.List;

/**
 * Binds each list item as a string into tv_key of the adapte_search layout, for every view type.
 */
public class SearchAdapter extends BaseAdapter {
    public SearchAdapter(List list) {
        super(list);
    }

    /**
     * An overridable hook so subclasses can change the text shown.
     */
    protected void bindKeyText(BaseHolder holder, String key) {
        holder.setText(R.id.tv_key, key);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapte_search;
    }

    @Override
    protected void convert(BaseHolder holder, Object key) {
        // Items must be Strings; anything else throws ClassCastException.
        bindKeyText(holder, (String) key);
    }
}
