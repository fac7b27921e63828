/*
 * Binds the delivery-mode row for one shop cart. Without a pickup goods model it shows only plain
 * express text. Otherwise it shows express and store-pickup choices, highlights the one that
 * matches isStoreGoods, fills in the store the presenter holds for the goods' SKU, and attaches
 * click listeners to the store area and both choices. Freight data from the ShopCartListBean
 * changes only the express label.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.CartGoodsListModel;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

class DistrModeAdapter extends BaseDelegateAdapter {
    final OrderConfirmContract.Presenter presenter;
    /**
     * When this is null, the row shows express delivery text only and gets no click listeners.
     */
    final CartGoodsListModel selfPickupGoods;
    final OrderGenerateModel.ShopCartListBean shopCartListBean;

    DistrModeAdapter(OrderConfirmContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, CartGoodsListModel cartGoodsListModel, OrderGenerateModel.ShopCartListBean shopCartListBean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.selfPickupGoods = cartGoodsListModel;
        this.shopCartListBean = shopCartListBean;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        if (this.selfPickupGoods == null) {
            holder.setVisible(R.id.tv_distr_mode, true);
            holder.setVisible(R.id.ll_distr_type, false);
            holder.setVisible(R.id.rl_store, false);
            holder.setText(R.id.tv_distr_mode, holder.getItemView().getResources().getString(R.string.express_delivery));
        } else {
            holder.setVisible(R.id.tv_distr_mode, false);
            holder.setVisible(R.id.ll_distr_type, true);
            // Both choices are reset to the neutral colour and border first, so a recycled holder
            // never keeps an earlier highlight. The branch below highlights at most one of them.
            holder.setTextColor(R.id.tv_distr_express, R.color.color_333333);
            holder.setBackgroundRes(R.id.tv_distr_express, R.drawable.bg_rec_stroke_9d);
            holder.setTextColor(R.id.tv_distr_store, R.color.color_333333);
            holder.setBackgroundRes(R.id.tv_distr_store, R.drawable.bg_rec_stroke_9d);
            // isStoreGoods returns a Boolean. Null hides the store area and highlights nothing,
            // false highlights express, and true highlights store pickup and shows the store area.
            if (this.selfPickupGoods.isStoreGoods() == null) {
                holder.setVisible(R.id.rl_store, false);
            } else if (!this.selfPickupGoods.isStoreGoods()) {
                holder.setVisible(R.id.rl_store, false);
                holder.setTextColor(R.id.tv_distr_express, R.color.color_EB8715);
                holder.setBackgroundRes(R.id.tv_distr_express, R.drawable.bg_rec_stroke_fe8100);
            } else {
                holder.setVisible(R.id.rl_store, true);
                holder.setTextColor(R.id.tv_distr_store, R.color.color_EB8715);
                holder.setBackgroundRes(R.id.tv_distr_store, R.drawable.bg_rec_stroke_fe8100);
                // The picked store is looked up by SKU; a null result shows the tv_choose_store
                // prompt instead of the store details.
                StoreOfflineListModel.ContentBean item = this.presenter.getSelfPickupBySkuId(this.selfPickupGoods.getSkuId());
                if (item == null) {
                    holder.setVisible(R.id.tv_choose_store, true);
                } else {
                    holder.setVisible(R.id.tv_choose_store, false);
                    holder.setVisible(R.id.rl_store_detail, true);
                    holder.setText(R.id.tv_store_name, item.getStoreName());
                    holder.setText(R.id.tv_distance, ViewUtils.formatTwoDecimalsDown(item.getDistance()) + "km");
                    // The address is the store_addr label followed by three address parts joined
                    // with no separator.
                    holder.setText(R.id.tv_store_address, holder.getItemView().getResources().getString(R.string.store_addr) + item.getStoreAddress() + item.getStoreAddressDetails() + item.getStoreAddressTwoDetails());
                    // coupon_time takes one format argument, here the business hours and end hours
                    // joined by a hyphen.
                    holder.setText(R.id.tv_store_time, holder.getItemView().getResources().getString(R.string.coupon_time, item.getBusinessHours() + "-" + item.getEndHours()));
                    holder.setText(R.id.tv_store_phone, holder.getItemView().getResources().getString(R.string.coupon_order_phone, item.getStoreTelephone()));
                }
            }
            // All four freight branches set the express label. Only a price of -1.0 appends
            // distr_not_scope after a space; the other branches show plain express_delivery.
            if (this.shopCartListBean.getFreightPrice() == -1.0d) {
                holder.setText(R.id.tv_distr_express, holder.getItemView().getResources().getString(R.string.express_delivery) + " " + holder.getItemView().getResources().getString(R.string.distr_not_scope));
            } else if (this.shopCartListBean.isFreeFreight()) {
                holder.setText(R.id.tv_distr_express, holder.getItemView().getResources().getString(R.string.express_delivery));
            } else if (this.shopCartListBean.getFreightPrice() > 0.0d) {
                holder.setText(R.id.tv_distr_express, holder.getItemView().getResources().getString(R.string.express_delivery));
            } else {
                holder.setText(R.id.tv_distr_express, holder.getItemView().getResources().getString(R.string.express_delivery));
            }
            // New listener objects are created on every bind, and each keeps this adapter so it
            // can reach the presenter and the pickup goods.
            holder.getView(R.id.rl_store).setOnClickListener(new PickupLocationClickListener(this));
            holder.getView(R.id.tv_distr_express).setOnClickListener(new PickupChangeClickListener(this));
            holder.getView(R.id.tv_distr_store).setOnClickListener(new StorePickupClickListener(this));
        }
    }
}
