/*
 * Binds one goods row inside an order card: image, name, spec, price, quantity, and which return
 * and comment views are visible. The goods item comes from val$goodsList at the bound position.
 * Order-level flags come from val$orderItemModel. Strings and the presenter come from the fragment
 * held in this$0. Tapping the row goes to ShareOrderGoodsClickListener.
 */
package com.rennofen.mall.ui.family.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class ShareOrderGoodsAdapter extends BaseDelegateAdapter {

    /**
     * The caller passes this list's size as the row count, so each bound position indexes straight
     * into it.
     */
    final List val$goodsList;
    final OrderItemModel val$orderItemModel;
    final FamilyExpressShareFragment this$0;

    ShareOrderGoodsAdapter(FamilyExpressShareFragment familyExpressShareFragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list, OrderItemModel orderItemModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = familyExpressShareFragment;
        this.val$goodsList = list;
        this.val$orderItemModel = orderItemModel;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        super.onBindViewHolder(baseViewHolder, i);
        OrderItemModel.GoodsOrderItemListBean goodsOrderItemListBean = (OrderItemModel.GoodsOrderItemListBean) this.val$goodsList.get(i);
        ImageLoaderUtil.loadImage(goodsOrderItemListBean.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(goodsOrderItemListBean.getGoodsName());
        // tv_type1 is hidden for every row in this adapter.
        baseViewHolder.getView(R.id.tv_type1).setVisibility(View.GONE);
        // Goods type 3 shows a fixed spec string instead of the item's specs. Otherwise the specs
        // are shown, and for order type 8 the name gets a prefix string.
        if (goodsOrderItemListBean.getGoodsType() == 3) {
            ((TextView) baseViewHolder.getView(R.id.tv_type)).setText(this.this$0.getContext().getString(R.string.amk_gift_spec));
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_type)).setText(goodsOrderItemListBean.getSpecs());
            if (this.val$orderItemModel.getOrderType() == 8) {
                ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(this.this$0.getContextActivity().getResources().getString(R.string.cart_gift_title) + goodsOrderItemListBean.getGoodsName());
            }
        }
        // For credits orders, the shown credit count is rounded up. With a credit object it is
        // originalPrice × creditRate, otherwise originalPrice × creditsPercent. For example, an
        // original price of 12.5 and a rate of 3 gives ceil(37.5) = 38.
        if (this.val$orderItemModel.isCreditsGoods()) {
            int ceil = this.val$orderItemModel.getGoodsOrderActivityCredit() != null ? (int) Math.ceil(goodsOrderItemListBean.getOriginalPrice() * (this.val$orderItemModel.getGoodsOrderActivityCredit().getCreditRate() * 1.0f)) : (int) Math.ceil(goodsOrderItemListBean.getOriginalPrice() * this.val$orderItemModel.getCreditsPercent());
            ((TextView) baseViewHolder.getView(R.id.tv_price)).setText(this.this$0.getResources().getString(R.string.integarl_amk, new Object[]{Integer.valueOf(ceil)}));
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_price)).setText(this.this$0.getContext().getResources().getString(R.string.cart_money, new Object[]{ViewUtils.formatTwoDecimalsDown(goodsOrderItemListBean.getGoodsPrice())}));
        }
        ((TextView) baseViewHolder.getView(R.id.tv_num)).setText("X" + goodsOrderItemListBean.getNum());
        baseViewHolder.getView(R.id.rl).setOnClickListener(new ShareOrderGoodsClickListener(this, goodsOrderItemListBean));
        // The return, refund and comment views start hidden, so a recycled row does not keep a
        // previous row's state.
        baseViewHolder.getView(R.id.ll_return).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.bt_returns_money).setVisibility(View.GONE);
        TextView textView = (TextView) baseViewHolder.getView(R.id.bt_gocomment);
        textView.setVisibility(View.GONE);
        // Status 3 shows the return area and the comment button unless the order type is 8. For
        // type 8, binding returns early and the lottery step below is skipped. Status 10 shows
        // them only for order type 9. Any other status leaves them hidden.
        switch (this.val$orderItemModel.getStatus()) {
            case 3:
                if (this.val$orderItemModel.getOrderType() != 8) {
                    baseViewHolder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    ((OrderContract.Presenter) this.this$0.getPresenter()).goComment(textView, goodsOrderItemListBean);
                    break;
                } else {
                    return;
                }
            case 10:
                if (this.val$orderItemModel.getOrderType() == 9) {
                    baseViewHolder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    ((OrderContract.Presenter) this.this$0.getPresenter()).goComment(textView, goodsOrderItemListBean);
                    break;
                }
                break;
        }
        // The lottery tag is reset first and then shown only for lottery items.
        baseViewHolder.setVisible(R.id.tv_lottery, false);
        if (goodsOrderItemListBean.isLottery()) {
            baseViewHolder.setVisible(R.id.tv_lottery, true);
        }
    }
}
