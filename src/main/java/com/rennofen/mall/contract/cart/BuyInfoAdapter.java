/*
 * Binds the order-confirm row for one shop cart: the buyer message box, the freight line, and the
 * discount lines, all read from the ShopCartListBean and the presenter given at construction. Each
 * bind rebuilds the freight text. Unless the presenter flags integral goods, each bind also
 * rebuilds the discount text and the optional ll_bj row. Tapping that row opens the discount
 * picker through DiscountClickListener.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

class BuyInfoAdapter extends BaseDelegateAdapter {
    /**
     * These fields are package-private so that DiscountClickListener and DiscountDismissListener
     * can reach the presenter and the bean through this adapter.
     */
    final OrderConfirmContract.Presenter presenter;
    final OrderGenerateModel.ShopCartListBean shopCartListBean;
    final TextWatcher textWatcher;

    BuyInfoAdapter(OrderConfirmContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, TextWatcher textWatcher, OrderGenerateModel.ShopCartListBean shopCartListBean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.textWatcher = textWatcher;
        this.shopCartListBean = shopCartListBean;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        ((EditText) holder.getView(R.id.et_levaingmsg)).addTextChangedListener(this.textWatcher);
        // A freight price of exactly -1.0 is tested before free freight, so it shows express_price
        // plus distr_not_scope even if isFreeFreight is true.
        if (this.shopCartListBean.getFreightPrice() == -1.0d) {
            holder.setText(R.id.tv_distr_mode, this.presenter.getView().getContextActivity().getString(R.string.express_price) + this.presenter.getView().getContextActivity().getString(R.string.distr_not_scope));
        } else if (this.shopCartListBean.isFreeFreight()) {
            holder.setText(R.id.tv_distr_mode, holder.getItemView().getResources().getString(R.string.express_delivery_money) + "0.00");
        } else if (this.shopCartListBean.getFreightPrice() > 0.0d) {
            holder.setText(R.id.tv_distr_mode, holder.getItemView().getResources().getString(R.string.express_delivery_money) + ViewUtils.formatTwoDecimalsDown(this.shopCartListBean.getFreightPrice()));
        } else {
            holder.setText(R.id.tv_distr_mode, holder.getItemView().getResources().getString(R.string.express_delivery_money) + "0.00");
        }
        // The row is hidden first so that integral-goods orders, which skip the block below, do
        // not show a row left over on a recycled holder.
        holder.setVisible(R.id.ll_bj, false);
        if (!this.presenter.isIntegralGoods) {
            // A positive activity discount wins, with cart_discount2 added when freight is also
            // free. For example, 5.0 with free freight gives store_discount + cart_discount2 + "
            // ¥" + the formatted 5.0.
            if (this.shopCartListBean.getActDiscountMoney() > 0.0d) {
                holder.setText(R.id.tv_yh, holder.getItemView().getResources().getString(R.string.store_discount) + (this.shopCartListBean.isFreeFreight() ? holder.getItemView().getResources().getString(R.string.cart_discount2) : "") + " ¥" + ViewUtils.formatTwoDecimalsDown(this.shopCartListBean.getActDiscountMoney()));
            } else if (this.shopCartListBean.isFreeFreight()) {
                holder.setText(R.id.tv_yh, holder.getItemView().getResources().getString(R.string.store_free));
            } else {
                holder.setText(R.id.tv_yh, holder.getItemView().getResources().getString(R.string.coupon_none));
            }
            // Type 1 reads the name of the first entry in getDiscountList, so that list must not
            // be empty then. Type 2 shows discount_no, and any other type keeps the row hidden.
            if (this.shopCartListBean.getDiscountType() == 1) {
                holder.setVisible(R.id.ll_bj, true);
                holder.setText(R.id.tv_bj, this.shopCartListBean.getDiscountList().get(0).getDiscountName() + holder.getItemView().getResources().getString(R.string.discount_type) + "¥" + ViewUtils.formatTwoDecimalsDown(this.shopCartListBean.getBjDiscountMoney()));
            } else if (this.shopCartListBean.getDiscountType() == 2) {
                holder.setVisible(R.id.ll_bj, true);
                holder.setText(R.id.tv_bj, this.presenter.getView().getContextActivity().getString(R.string.discount_no));
            } else {
                holder.setVisible(R.id.ll_bj, false);
            }
            // The listener is attached even when the row is hidden, and it reaches the presenter
            // and bean through this adapter.
            holder.getView(R.id.ll_bj).setOnClickListener(new DiscountClickListener(this));
        }
    }
}
