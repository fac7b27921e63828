/*
 * Hosts the horizontal list inside a home-page row. getRvAdapter lazily creates the item list and
 * the HomeHorizontalAdapter built over it. Each bind refills that list in place and notifies the
 * adapter, so getRvAdapter must have run before the first bind, because the list is null until
 * then.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeHorizontalHolder extends RvAdapterHolder<List<HomeItemsBean>> {

    List<HomeItemsBean> items;
    BaseAdapter<HomeItemsBean> adapter;

    public HomeHorizontalHolder(View itemView) {
        super(itemView);
    }

    public void bindItems(int position, List<HomeItemsBean> itemsBeans) {
        // Calls the base setData directly, because calling the overridden setData here would loop
        // back into bindItems.
        super.setData(position, itemsBeans);
        items.clear();
        items.addAll(itemsBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(int position, List<HomeItemsBean> data) {
        bindItems(position, data);
    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        ensureAdapter();
        return adapter;
    }

    private void ensureAdapter() {
        if (adapter != null) {
            return;
        }
        items = new ArrayList<>();
        adapter = new HomeHorizontalAdapter(this, items);
    }
}
