/*
 * Binds each row of the recommended-goods section by showing the title of the top item at that
 * position and filling a nested horizontal list with that item's goods. Taps on those goods go to
 * RecommendItemClickListener, and the presenter supplies the activity used for the layout manager.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.rennofen.mall.ui.cart.adapter.RecommendHorizontalAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class RecommendDelegateAdapter extends BaseDelegateAdapter<String> {
    final SeckillGoodsFragmentContract.Presenter presenter;
    /**
     * Read by row position in onBindViewHolder; the presenter passes the same list here as the
     * adapter's data, so rows and top items line up one to one.
     */
    final List timeItemList;

    RecommendDelegateAdapter(SeckillGoodsFragmentContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layouyId, List data, int viewType, List timeItemList) {
        super(context, layoutHelper, layouyId, data, viewType);
        this.presenter = presenter;
        this.timeItemList = timeItemList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SeckillTimeModel.SaleTimeListBean.TopItemBean mustData = (SeckillTimeModel.SaleTimeListBean.TopItemBean) this.timeItemList.get(position);
        holder.setText(R.id.tv_must, mustData.getTitle());
        RecyclerView rcv_recommend = (RecyclerView) holder.getView(R.id.rcv_recommend);
        List<SeckillGoodsModel> recommentData = mustData.getSkuList();
        // A new layout manager and adapter are built on every bind, so a recycled row's nested
        // list is replaced outright rather than updated.
        LinearLayoutManager manager = new LinearLayoutManager(presenter.getView().getContextActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_recommend.setLayoutManager(manager);
        RecommendHorizontalAdapter adapter = new RecommendHorizontalAdapter(recommentData);
        adapter.setOnItemClickListener(new RecommendItemClickListener(this));
        rcv_recommend.setAdapter(adapter);
    }
}
