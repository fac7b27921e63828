/*
 * Binds each goods row of the order details list. The order-wide settings come from the owning
 * OrderDetailsActivity's orderItem and isFamilyOrder fields, so that activity must set orderItem
 * before the list is bound. Each bind fills the image, name, spec and price, and attaches
 * GoodsItemClickListener to the row and ReturnClickListener to its after-sales button. It then
 * decides whether the after-sales row is shown and what its button says.
 */
package com.rennofen.mall.ui.cart.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

class GoodsAdapter extends BaseDelegateAdapter {
    final OrderDetailsActivity activity;
    /**
     * Raw list of GoodsOrderItemListBean. Position i in onBindViewHolder indexes it directly, and
     * GoodsItemClickListener reads it again when the row is clicked.
     */
    final List goodsList;

    GoodsAdapter(OrderDetailsActivity activity, Context context, LayoutHelper layoutHelper, int layoutResId, int count, int viewType, List goodsList) {
        super(context, layoutHelper, layoutResId, count, viewType);
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, @SuppressLint("RecyclerView") int i) {
        super.onBindViewHolder(helper, i);
        // 设置数据和监听
        final OrderItemModel.GoodsOrderItemListBean goodsItem = (OrderItemModel.GoodsOrderItemListBean) goodsList.get(i);
        ImageLoaderUtil.loadImage(goodsItem.getImageUrl(), (ImageView) helper.getView(R.id.iv_pic),
                R.drawable.default_loading);

        // For order type 5 the name is built as a span: the type_skipe label in white 10sp text on
        // a coloured background, followed by the goods name.
        if (activity.orderItem.getOrderType() == 5) {
            SpanUtils.with((TextView) helper.getView(R.id.tv_name))
                    .append("  " + helper.getItemView().getResources().getString(R.string.type_skipe) + "  ")
                    .setBackgroundColor(helper.getItemView().getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(helper.getItemView().getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + goodsItem.getGoodsName())
                    .create();
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setText(goodsItem.getGoodsName());
        }

        // 隐藏amk套餐标签
        helper.getView(R.id.tv_type1).setVisibility(View.GONE);
        // Rows are recycled, so tv_type1 is hidden on every bind just above. It is shown again
        // only for goods type 3 when gift package info exists; otherwise a row reused from a gift
        // item would keep its label.
        if (goodsItem.getGoodsType() == 3) {
            // 设置amk礼品规格
            ((TextView) helper.getView(R.id.tv_type)).setText(activity.getContextActivity().getString(R.string.amk_gift_spec));
            // 有礼包信息时才展示amk套餐标签
            if (activity.orderItem.getGoodsOrderAmGuest() != null) {
                helper.getView(R.id.tv_type1).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_type1)).setText(activity.getContextActivity().getResources().getString(R.string.cart_gift) + activity.orderItem.getGoodsOrderAmGuest().getPackName());
            }

        } else {
            ((TextView) helper.getView(R.id.tv_type)).setText(goodsItem.getSpecs());
            // This runs after the name was set above, so for order type 8 the plain name is
            // replaced by the gift title prefix plus the goods name.
            if (activity.orderItem.getOrderType() == 8) {
                ((TextView) helper.getView(R.id.tv_name)).setText(activity.getContextActivity().getResources().getString(R.string.cart_gift_title) + goodsItem.getGoodsName());
            }
        }
        // Credits goods show a credits amount instead of money. The rate comes from the order's
        // credit activity when there is one, and from the order's credits percent otherwise.
        if (activity.orderItem.isCreditsGoods()) {
            // 根据是否有积分活动选择
            int credits;
            // Each item's credits round up. For example, an original price of 12.25 with credit
            // rate 3 gives ceil(36.75) = 37.
            if (activity.orderItem.getGoodsOrderActivityCredit() != null) {
                // 活动积分数量= ((积分活动积分率 * 价格)
                credits = (int) Math.ceil(goodsItem.getOriginalPrice() * (activity.orderItem.getGoodsOrderActivityCredit().getCreditRate() * 1f));
            } else {
                // 普通积分
                credits = (int) Math.ceil(goodsItem.getOriginalPrice() * activity.orderItem.getCreditsPercent());
            }
            ((TextView) helper.getView(R.id.tv_price)).setText(activity.getContextActivity().getResources().getString(R.string.integarl_amk, credits));
        } else {
            ((TextView) helper.getView(R.id.tv_price)).setText(activity.getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsItem.getGoodsPrice())));
        }
        ((TextView) helper.getView(R.id.tv_num)).setText("X" + goodsItem.getNum());
        // The listener captures this item and position, so it is created anew on every bind rather
        // than kept with a recycled row.
        helper.getView(R.id.rl).setOnClickListener(new GoodsItemClickListener(this, goodsItem, i));

        setAfterSalesView(helper, goodsItem);
        // Hidden first and shown only for lottery items, since a recycled row keeps the previous
        // row's visibility.
        helper.setVisible(R.id.tv_lottery, false);
        if (goodsItem.isLottery()) {
            helper.setVisible(R.id.tv_lottery, true);
        }
    }

    /**
     * Shows the after-sales row only for certain order states and labels its button from the
     * item's return status. Order types 8 and 10 and family orders return early and leave
     * ll_return as it is. Type 10 orders get their return button from the activity's
     * bindGiftReturnButton instead.
     */
    private void setAfterSalesView(BaseViewHolder helper, final OrderItemModel.GoodsOrderItemListBean goodsItem) {
        if (activity.orderItem.getOrderType() == 8 || activity.orderItem.getOrderType() == 10 || activity.isFamilyOrder) {
            return;
        }
        // For statuses 1, 2, 3, 20, 21, 22, 30 and 100 the row is made visible; any other status
        // leaves it untouched.
        if (activity.orderItem.getStatus() == 1 || activity.orderItem.getStatus() == 2 || activity.orderItem.getStatus() == 3 || activity.orderItem.getStatus() == 20 || activity.orderItem.getStatus() == 21 || activity.orderItem.getStatus() == 22 || activity.orderItem.getStatus() == 30 || activity.orderItem.getStatus() == 100) {
            helper.getView(R.id.ll_return).setVisibility(View.VISIBLE);
            final Button btRetuns = (Button) helper.getView(R.id.bt_returns_money);
            // An item with a return takes its label from returnStatus, and values other than the
            // six listed keep whatever text the button already had. An item without a return keeps
            // its current label, but the whole row is hidden when the order status is 30.
            if (goodsItem.isReturnX()) {
                switch (goodsItem.getReturnStatus()) {
                    case 1:
                        btRetuns.setText(R.string.aftersales_returning);
                        break;
                    case 2:
                        btRetuns.setText(R.string.aftersales_return_failed);
                        break;
                    case 10:
                        btRetuns.setText(R.string.aftersales_intervention);
                        break;
                    case 11:
                        btRetuns.setText(R.string.aftersales_support_seller);
                        break;
                    case 12:
                        btRetuns.setText(R.string.aftersales_support_buyer);
                        break;
                    case 20:
                        btRetuns.setText(R.string.aftersales_success);
                        break;
                }
            } else {
                // 订单状态为已结束就隐藏按钮
                if (activity.orderItem.getStatus() == 30) {
                    helper.getView(R.id.ll_return).setVisibility(View.GONE);
                }
            }
            // Attached even when the row was just hidden. ReturnClickListener routes the click by
            // lottery and return state.
            btRetuns.setOnClickListener(new ReturnClickListener(this, goodsItem));
        }
        // 自提订单状态大于 2 时隐藏售后申请按钮
        if (activity.orderItem.getOrderType() == 9) {
            if (activity.orderItem.getStatus() > 2) {
                helper.getView(R.id.ll_return).setVisibility(View.GONE);
            }
        }
    }
}
