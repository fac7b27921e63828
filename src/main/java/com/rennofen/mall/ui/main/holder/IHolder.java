/*
 * Binds a collapsible home module: a collapsed picture, an expanded picture and a horizontal list
 * of the module's items. getRvAdapter creates the nested adapter and its backing list lazily and
 * then reuses them. Each bind copies the module's items into that same list, notifies the adapter
 * and shows the views for the current expanded flag.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class IHolder extends RvAdapterHolder {
    /**
     * Read by updateExpandState on each bind; nothing in this class changes it.
     */
    public boolean expanded = true; //默认展开的
    /**
     * Copied from the module on bind, and CollapsibleItemAdapter uses it as each card's left
     * padding.
     */
    int itemSpace;
    RecyclerBaseAdapter<HomeItemsBean> adapter;
    List<HomeItemsBean> items;

    public IHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (HomeModulesBean) data);
    }

    public void bind(int position, HomeModulesBean bean) {
        super.setData(position, bean);
        itemSpace = bean.getItemSpace();
        // The list is refilled in place because the adapter was built over this list object, so a
        // new list would not reach it.
        items.clear();
        items.addAll(bean.getItems());
        adapter.notifyDataSetChanged();
        ImageLoaderUtil.loadImageWithPlaceholder(bean.getCollapseBackSrc(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadImageWithPlaceholder(bean.getExpandBackSrc(), (ImageView) getView(R.id.iv_pic_big), R.drawable.default_loading);
        updateExpandState();
    }

    /**
     * 更新展开状态
     */
    private void updateExpandState() {
        // Expanded uses setInvisible for the small picture, and collapsed uses setVisible false
        // for the big picture and the list.
        if (expanded) {
            setInvisible(R.id.iv_pic);
            setVisible(R.id.iv_pic_big, true);
            setVisible(R.id.recyclerView, true);
        } else {
            setVisible(R.id.iv_pic, true);
            setVisible(R.id.iv_pic_big, false);
            setVisible(R.id.recyclerView, false);
        }
    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        ensureAdapter(); //确保创建
        return adapter;
    }

    private void ensureAdapter() {
        if (adapter != null) return;
        items = new ArrayList<>();
        adapter = new CollapsibleItemAdapter(this, itemView.getContext(), items);
    }
}
