package com.rennofen.mall.ui.life.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class LifeCHolder extends RvAdapterHolder {

    RecyclerBaseAdapter<HomeItemsBean> adapter;
    List<HomeItemsBean> items;

    @Override
    public void setData(int i, Object o) {
        bindGoodsList(i, (List<HomeItemsBean>) o);
    }

    public LifeCHolder(View view) {
        super(view);
    }

    /**
     * Copies every element into the adapter's own list, so later changes to the caller's list are
     * not shown. An empty list clears the row.
     */
    public void bindGoodsList(int position, List<HomeItemsBean> data) {
        super.setData(position, data);
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        initAdapter();
        return adapter;
    }

    private void initAdapter() {
        if (adapter != null) return;
        items = new ArrayList<>();
        adapter = new LifeCGoodsAdapter(this, itemView.getContext(), items);
    }
}
