/*
 * Section cell that holds the goods strip. Its layout contains a RecyclerView with id
 * recyclerView, and the base class gets the inner adapter, the shared view pool, count 1 and type
 * 2. On every bind it attaches a click on the whole cell that opens the search page. It also sets
 * a new horizontal LinearLayoutManager on the inner list, so the goods scroll sideways.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.weight.MyRecyclerView;

class BeautyCardGoodsSectionAdapter extends BaseRecyclerDelegateAdapter {
    /**
     * Used only for the Activity context when the layout manager is created.
     */
    final BeautyCardContract.Presenter presenter;

    BeautyCardGoodsSectionAdapter(BeautyCardContract.Presenter presenter, Context context, LayoutHelper layoutHelper, BaseAdapter adapter, int layoutId, int recyclerViewId, RecyclerView.RecycledViewPool viewPool, int count, int viewType) {
        super(context, layoutHelper, adapter, layoutId, recyclerViewId, viewPool, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        // The base bind runs first; then the click listener and layout manager are set on every
        // bind, each time as new instances.
        super.onBindViewHolder(holder, position);
        holder.getItemView().setOnClickListener(new BeautyCardGoodsSectionClickListener(this));
        // The cast requires the view with id recyclerView in adapter_beauty_b to be a
        // MyRecyclerView.
        MyRecyclerView myRecyclerView = (MyRecyclerView)holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.presenter.getView().getContextActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myRecyclerView.setLayoutManager(linearLayoutManager);
    }
}
