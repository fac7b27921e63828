/*
 * Binds one goods line of an order to a list row: image, name, specs, price, quantity, a
 * share-source label and, when the item has a return, an after-sales status label. convert is the
 * base adapter hook; it casts the untyped item and hands it to bindGoodsItem, which does all the
 * work and can be overridden. The share label depends on whether a community id is present, and
 * the after-sales text depends on the return status code.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreOrderListModel2;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {
    /**
     * Items must be order goods item beans, because convert casts each one without a type check.
     */
    public OrderGoodsAdapter(List items) {
        super(items, R.layout.adapter_orderlist_goods);
    }

    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindGoodsItem(holder,(EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean.GoodsOrderItemListBean)o);
    }

    protected void bindGoodsItem(BaseHolder holder,EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean.GoodsOrderItemListBean m){
        ImageLoaderUtil.displayImage(m.getImageUrl(), ((ImageView) holder.getView(R.id.iv_pic)), R.mipmap.default_load);
        holder.setText(R.id.tv_name, m.getGoodsName());
        holder.setText(R.id.tv_type, m.getSpecs());
        // The price is rounded down to two decimals by ViewUtils and placed into the cart_money
        // string template.
        holder.setText(R.id.tv_price, holder.getItemView().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(m.getGoodsPrice())));
        holder.setText(R.id.tv_num, "X" + m.getNum());
        // Colors are set again on every bind, so a reused row always gets the label style
        // regardless of what it showed before.
        holder.setTextColor(R.id.tv_type1, R.color.color_EB8715);
        holder.setBackgroundRes(R.id.tv_type1, R.color.color_FFF1E0);

        // A non-empty community id selects the platform share label; a null or empty id falls
        // through to the e-store share label.
        if (!StringUtils.isEmpty(m.getCommunityId())) {
            holder.setText(R.id.tv_type1, holder.getItemView().getResources().getString(R.string.platform_share));
        } else {
            holder.setText(R.id.tv_type1, holder.getItemView().getResources().getString(R.string.estore_share));
        }
        // Hidden first so that a reused row from a returned item does not keep the block visible
        // when isReturnX is false.
        holder.setVisible(R.id.ll_return, false);
        if (m.isReturnX()) {
            holder.setVisible(R.id.ll_return, true);
            // Status values with no case leave the bt_returns_money text as it was, while the
            // block stays visible.
            switch (m.getReturnStatus()) {
                case 1:
                    holder.setText(R.id.bt_returns_money, holder.getItemView().getResources().getString(R.string.aftersales_returning));
                    break;
                case 2:
                    holder.setText(R.id.bt_returns_money, holder.getItemView().getResources().getString(R.string.aftersales_return_failed));
                    break;
                case 10:
                    holder.setText(R.id.bt_returns_money, holder.getItemView().getResources().getString(R.string.aftersales_intervention));
                    break;
                case 11:
                    holder.setText(R.id.bt_returns_money, holder.getItemView().getResources().getString(R.string.aftersales_support_seller));
                    break;
                case 12:
                    holder.setText(R.id.bt_returns_money, holder.getItemView().getResources().getString(R.string.aftersales_support_buyer));
                    break;
                case 20:
                    holder.setText(R.id.bt_returns_money, holder.getItemView().getResources().getString(R.string.aftersales_success));
                    break;
            }
        }
    }
}
