/*
 * Binds one row per combination: each row shows the combination name, builds a nested vlayout list
 * holding a single CombinationItemAdapter for that combination's goods, and wires the delete icon
 * to DeleteCombinationListener. The combinations list is the one passed in by the presenter, so a
 * delete changes it in place before the view rebuilds the section.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

class CombinationAdapter extends BaseDelegateAdapter {
    final TeacherReleaseContract.Presenter presenter;
    /**
     * Raw list of CombinationModel, indexed by adapter position; the item count was taken from its
     * size at construction.
     */
    final ArrayList combinations;
    final GridLayoutHelper gridLayoutHelper;

    CombinationAdapter(TeacherReleaseContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList combinations, GridLayoutHelper gridLayoutHelper) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.combinations = combinations;
        this.gridLayoutHelper = gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.tv_comboName)).setText(((CombinationModel) this.combinations.get(position)).getComboName());
        MyRecyclerView recyclerView = (MyRecyclerView) holder.getView(R.id.recyclerView);

        // Each bind creates a new manager, pool and delegate adapter, so a recycled row never
        // keeps the previous combination's inner adapter.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(presenter.getView().getContextActivity());
        layoutManager.setNestedScrolling(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        // Each combination's inner adapter gets its own grid helper with the shared helper's column
        // count, since a helper's item range belongs to one adapter.
        GridLayoutHelper itemLayoutHelper = new GridLayoutHelper(gridLayoutHelper.getSpanCount());
        // Count is this combination's goods size and the last argument is the row position, which
        // CombinationItemAdapter uses to find the combination; e.g. row 2 with 4 goods shows 4
        // cells.
        BaseDelegateAdapter itemAdapter = new CombinationItemAdapter(this, presenter.getView().getContextActivity(), itemLayoutHelper, R.layout.adapter_release_combination_item, ((CombinationModel) combinations.get(position)).getCommunityComboGoodsList().size(), 1, position);

        list.add(itemAdapter);
        //设置适配器
        delegateAdapter.setAdapters(list);
        delegateAdapter.notifyDataSetChanged();

        // The listener keeps this bind-time position, so the index removed is the one the row had
        // when last bound.
        holder.getView(R.id.iv_delete).setOnClickListener(new DeleteCombinationListener(this, position));
    }
}
