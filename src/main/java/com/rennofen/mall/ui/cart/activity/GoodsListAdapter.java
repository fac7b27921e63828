/*
 * Binds the goods rows of one return order inside the nested list. Each row shows the image, name,
 * spec, the shared price and the quantity, for example "X3" for a num of 3. Clicking a row opens
 * its after-sales details through GoodsClickListener. The adapter keeps the activity and the
 * parent order so that listener can reach them.
 */
package com.rennofen.mall.ui.cart.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class GoodsListAdapter extends BaseDelegateAdapter {
    final AfterSalesOrderListActivity activity;
    /**
     * A raw list: onBindViewHolder casts each element to ReturnOrderItemListBean, so any other
     * element type fails with ClassCastException.
     */
    final List goodsList;
    /**
     * One value for the whole order, shown unchanged on every goods row and formatted by
     * ViewUtils.formatTwoDecimalsDown.
     */
    final double returnPrice;
    final OrderReturnItemModel.ContentBean orderItemModel;

    GoodsListAdapter(AfterSalesOrderListActivity activity, Context context, LayoutHelper layoutHelper, int itemResId, int itemCount, int variableId, List goodsList, double returnPrice, OrderReturnItemModel.ContentBean item) {
        super(context, layoutHelper, itemResId, itemCount, variableId);
        this.activity = activity;
        this.goodsList = goodsList;
        this.returnPrice = returnPrice;
        this.orderItemModel = item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        // The position indexes goodsList directly. The activity passes list.size() as the item
        // count for this same list.
        OrderReturnItemModel.ContentBean.ReturnOrderItemListBean goodsItem = (OrderReturnItemModel.ContentBean.ReturnOrderItemListBean) goodsList.get(position);
        ImageLoaderUtil.loadImage(goodsItem.getImageUrl(), ((ImageView) holder.getView(R.id.iv_pic)), R.drawable.default_loading);

        ((TextView) holder.getView(R.id.tv_name)).setText(goodsItem.getGoodsName());

        ((TextView) holder.getView(R.id.tv_type)).setText(goodsItem.getSpec());
        ((TextView) holder.getView(R.id.tv_price)).setText(activity.getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(returnPrice)));
        ((TextView) holder.getView(R.id.tv_num)).setText("X" + goodsItem.getNum());

        // The listener is replaced on each bind so that a recycled row opens the item it now
        // shows.
        holder.getView(R.id.rl).setOnClickListener(new GoodsClickListener(this, goodsItem));
    }


}
