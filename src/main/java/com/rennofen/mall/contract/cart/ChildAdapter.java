/*
 * Shows one category's child entries as a grid of labels. Each bind sets the child's label and
 * attaches a new ChildClickListener that holds this adapter and that child, so a tap can reach the
 * presenter's view with the child's label and id.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.StoreClassifyModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class ChildAdapter extends BaseDelegateAdapter {

    final StoreClassifyContract.Presenter presenter;
    final List children;

    ChildAdapter(StoreClassifyContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, List datas, int viewType, List children) {
        super(context, helper, layoutId, datas, viewType);
        this.presenter = presenter;
        this.children = children;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes the children list rather than the base class's data list, so it must
        // stay below the size of children; StoreClassifyContract passes the same list for both.
        final StoreClassifyModel.ChildrenBean childrenBean = ((StoreClassifyModel.ChildrenBean) children.get(position));
        ((TextView) holder.getView(R.id.tv_title)).setText(childrenBean.getLabel());
        holder.getView(R.id.tv_title).setOnClickListener(new ChildClickListener(this, childrenBean));
    }
}
