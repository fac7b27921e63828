/*
 * Feeds an expandable list in which each group is one combined order from orderList and each child
 * is one shop sub-order from that group's info list; a child's goods are shown in a nested
 * RecyclerView. Group and child rows are inflated once, tagged with a ButterKnife-bound holder and
 * reused. Every bind first hides all optional label/value pairs and action buttons, then
 * bindGroupState or bindChildState re-shows the ones the status code calls for. Clicks call the
 * presenter (urge payment, urge delivery, delete after a confirm dialog) or open chat, logistics
 * and shop screens.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreOrderContract;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreOrderListModel2;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.FullyLinearLayoutManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 微店订单适配器
 */

public class EStoreOrderListAdapter extends BaseExpandableListAdapter {

    /**
     * Used for inflating rows and resolving string and string-array resources.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes the owner makes to this list appear on the next
     * redraw. Each entry is one group.
     */
    private List<EStoreOrderListModel2.ListBean> orderList;
    /**
     * Receives the urge-pay, urge-send and delete-order actions triggered from row buttons.
     */
    EStoreOrderContract.Presenter presenter;

    public EStoreOrderListAdapter(Context context, List<EStoreOrderListModel2.ListBean> orderList, EStoreOrderContract.Presenter presenter) {
        this.context = context;
        this.orderList = orderList;
        this.presenter = presenter;
    }

    @Override
    public int getGroupCount() {
        // One group per list entry.
        return orderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose info list is null reports zero children, so it can still be shown but
        // cannot expand into rows.
        List<EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean> shopInfoListBeans = orderList.get(groupPosition).getGoodsOrderAmGuestShopInfoList();
        return shopInfoListBeans!=null?shopInfoListBeans.size():0;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return orderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Does no null check. It relies on the list asking only for positions below
        // getChildrenCount, which is zero when the info list is null.
        return orderList.get(groupPosition).getGoodsOrderAmGuestShopInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group's id is its index, and a child's id is its index within
        // its own group, so children of different groups share ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are declared stable even though they are positions. This is sound only while entries
        // keep their place in orderList.
        return true;
    }

    /**
     * Reuses the row's tagged holder when possible, writes every text field from the group's
     * combined order, re-attaches button listeners, and finally lets bindGroupState choose the
     * visible fields and status label.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent skips the parent's layout params; only this first
            // inflation creates the holder and stores it as the view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.adp_estore_order_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The selected state and the ivMore icon below both follow the expanded flag, so a
        // recycled row never shows the previous group's arrow.
        holder.tvMore.setSelected(isExpanded);
        final EStoreOrderListModel2.ListBean bean = (EStoreOrderListModel2.ListBean) getGroup(groupPosition);
        // Avatar and buyer name come from the first shop entry; a group without entries shows the
        // default avatar and an empty name.
        List<EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean> shopInfoList = bean.getGoodsOrderAmGuestShopInfoList();
        if (shopInfoList != null && !shopInfoList.isEmpty()) {
            ImageLoaderUtil.loadImage(shopInfoList.get(0).getGoodsOrder().getMemberUrl(), holder.ivPic, R.mipmap.default_head);

            holder.tvShop.setText(shopInfoList.get(0).getGoodsOrder().getMemberName());
        } else {
            holder.ivPic.setImageResource(R.mipmap.default_head);
            holder.tvShop.setText("");
        }
        // These setters run on every bind, hidden fields included, so a recycled row never shows
        // text left over from another order.
        holder.tvOrderNo.setText(bean.getGoodsOrderAmGuestShop().getAmGuestShopOrderNo());
        holder.tvGoodsNum.setText(context.getResources().getString(R.string.limit_count, bean.getGoodsOrderAmGuestShop().getGoodsNum()));
        holder.tvCreateTime.setText(bean.getGoodsOrderAmGuestShop().getCreateTime());
        holder.tvPayTime.setText(bean.getGoodsOrderAmGuestShop().getPayTime());

        // The base label is the pay_type array entry at the numeric pay type index. A discount
        // label takes priority over a credits label: with a non-empty base label and a discount
        // above 0 the result is base+platinum_card; with no discount but 50 credits it is
        // base+integral; with an empty base label only the suffix label is used.
        String payType = context.getResources().getStringArray(R.array.pay_type)[bean.getGoodsOrderAmGuestShop().getPayType()];
        if(bean.getGoodsOrderAmGuestShop().getTotalDiscountMoney()>0.0){
            payType = StringUtils.isEmpty(payType) ? context.getResources().getString(R.string.platinum_card):payType + "+" + context.getResources().getString(R.string.platinum_card);
        }else if(bean.getGoodsOrderAmGuestShop().getCredits()>0){
            payType = StringUtils.isEmpty(payType) ? context.getResources().getString(R.string.integral):payType + "+" + context.getResources().getString(R.string.integral);
        }
        holder.tvPayType.setText(payType);
        holder.tvReceivingTime.setText(bean.getGoodsOrderAmGuestShop().getConfirmReceiveTime());

        holder.tvReturnMoney.setText( "¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getReturnMoney()));
        holder.tvReturnApplytime.setText(bean.getGoodsOrderAmGuestShop().getReturnTime());
        holder.tvReturnInfo.setText(bean.getGoodsOrderAmGuestShop().getReturnDescription());
        holder.tvReturnReason.setText(bean.getGoodsOrderAmGuestShop().getReturnText());

        holder.tvCarriage.setText("¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getFreightPrice()));
        // Both the order-count and order-money fields show the pay price; status decides which of
        // the two is visible.
        holder.tvOrderCount.setText("¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getPayPrice()));
        holder.tvOrderMoney.setText("¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getPayPrice()));

        // Same discount-before-credits priority as the pay type label. A discount of 3 gives ¥
        // plus the formatted pay price, then +¥ plus the formatted 3, then the platinum card label
        // in full-width brackets. With no discount and 200 credits it gives ¥ plus the formatted
        // pay price, then +200 and the integral label. Otherwise the pay price alone is shown.
        String money;
        if(bean.getGoodsOrderAmGuestShop().getTotalDiscountMoney()>0.0){
            money = "¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getPayPrice()) + "+¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getTotalDiscountMoney()) +"（"+context.getResources().getString(R.string.platinum_card) +"）";
        } else if (bean.getGoodsOrderAmGuestShop().getCredits() > 0) {
            money = "¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getPayPrice()) +"+" + bean.getGoodsOrderAmGuestShop().getCredits() + context.getResources().getString(R.string.integral);
        }else {
            money = "¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getPayPrice());
        }
        holder.tvPayMoney.setText(money);

        // Profit and share fields both show the gain money; status decides which is visible.
        holder.tvOrderProfit.setText("¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getGainMoney()));
        holder.tvShareMoney.setText("¥" + ViewUtils.formatMoney(bean.getGoodsOrderAmGuestShop().getGainMoney()));

        holder.ivMore.setImageResource(isExpanded ? R.mipmap.ic_state_up : R.mipmap.ic_state_unchecked);

        // Listeners are replaced on every bind, and each captures the final bean of this call, so
        // a recycled row's buttons act on the group currently shown.
        holder.tvNotifyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The combined order number is passed, not any shop sub-order number.
                presenter.orderUrgePay(bean.getGoodsOrderAmGuestShop().getAmGuestShopOrderNo());
            }
        });

        // Reading the first entry at click time uses the list as it stands then, not as it was at
        // bind time.
        holder.tvContactBuyers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat target is the buyer's phone number from the first shop entry, read at
                // click time rather than at bind time; a group without entries has none.
                if (bean.getGoodsOrderAmGuestShopInfoList() == null || bean.getGoodsOrderAmGuestShopInfoList().isEmpty()) return;
                String shopTel = bean.getGoodsOrderAmGuestShopInfoList().get(0).getGoodsOrder().getMemberPhone();
                ChatLauncher.openFriendChat(shopTel);
            }
        });
        // Deletion never happens on the first tap: the presenter call runs only from the confirm
        // button of the dialog, and the cancel handler does nothing.
        holder.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog takes its context and strings from the button's own view, so the
                // adapter's context field is not needed here.
                com.kongzue.dialog.v2.SelectDialog.show(holder.tvOrderDelete.getContext(),
                        holder.tvOrderDelete.getResources().getString(R.string.tips),
                        holder.tvOrderDelete.getResources().getString(R.string.delete_order),
                        holder.tvOrderDelete.getResources().getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteAmkOrder(bean.getGoodsOrderAmGuestShop().getAmGuestShopOrderNo());
                            }
                        },
                        holder.tvOrderDelete.getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCanCancel(true);
            }
        });
        // Must run after the texts above are set: it hides and shows views by id and may append
        // refund text to tvPayMoney. That append only stays correct because tvPayMoney was reset
        // with setText earlier in this bind; otherwise a reused row would add the suffix again on
        // every bind.
        bindGroupState(holder, bean);
        return convertView;
    }

    /**
     * Hides every optional label, value and action view of a group row, giving bindGroupState a
     * clean slate on recycled rows. It is also used to wipe the status-based layout when an
     * after-sale state takes over.
     */
    private void resetGroupVisibility(GroupViewHolder holder) {
        //商品头部
        holder.setVisible(R.id.title_goods_num, false);
        holder.setVisible(R.id.title_create_time, false);
        holder.setVisible(R.id.title_pay_time, false);
        holder.setVisible(R.id.title_pay_type, false);
        holder.setVisible(R.id.title_receiving_time, false);

        holder.setVisible(R.id.title_return_money, false);
        holder.setVisible(R.id.title_return_applytime, false);
        holder.setVisible(R.id.title_return_info, false);
        holder.setVisible(R.id.title_return_reason, false);

        holder.setVisible(R.id.title_carriage, false);
        holder.setVisible(R.id.title_order_count, false);
        holder.setVisible(R.id.title_order_money, false);
        holder.setVisible(R.id.title_pay_money, false);
        holder.setVisible(R.id.title_order_profit, false);
        holder.setVisible(R.id.title_share_money, false);

        //商品信息
        holder.setVisible(R.id.tv_goods_num, false);
        holder.setVisible(R.id.tv_create_time, false);
        holder.setVisible(R.id.tv_pay_time, false);
        holder.setVisible(R.id.tv_pay_type, false);
        holder.setVisible(R.id.tv_receiving_time, false);

        holder.setVisible(R.id.tv_return_money, false);
        holder.setVisible(R.id.tv_return_applytime, false);
        holder.setVisible(R.id.tv_return_info, false);
        holder.setVisible(R.id.tv_return_reason, false);

        holder.setVisible(R.id.tv_carriage, false);
        holder.setVisible(R.id.tv_order_count, false);
        holder.setVisible(R.id.tv_order_money, false);
        holder.setVisible(R.id.tv_pay_money, false);
        holder.setVisible(R.id.tv_order_profit, false);
        holder.setVisible(R.id.tv_share_money, false);

        //底部
        holder.setVisible(R.id.tv_order_delete, false);
        holder.setVisible(R.id.tv_contact_buyers, false);
        holder.setVisible(R.id.tv_contact_sellers, false);
        holder.setVisible(R.id.tv_notify_pay, false);
        holder.setVisible(R.id.tv_notify_deliver, false);
        holder.setVisible(R.id.tv_order_logistics, false);

        holder.setVisible(R.id.iv_state, false);
    }

    /**
     * Works in three steps: hide everything, show the label/value pairs and buttons that the
     * combined order status calls for and set its label, then, if the order is in after-sale,
     * discard that layout for the return fields. An unlisted status code leaves all optional views
     * hidden and the status label unchanged from the row's previous use.
     */
    private void bindGroupState(GroupViewHolder holder, EStoreOrderListModel2.ListBean bean) {
        resetGroupVisibility(holder);
        // Status 0 shows creation time, freight and order total with an urge-pay button. Statuses
        // 1 and 2 show payment details and profit with a contact-buyer button; statuses 3 and 10
        // add the receiving time; statuses 20 to 22 show refund details; status 30 shows order
        // money and a delete button.
        switch (bean.getGoodsOrderAmGuestShop().getStatus()) {//总订单状态
            case 0://0：待付款；
                holder.tvPayState.setText(R.string.order_pendingpay);
                holder.setVisible(R.id.title_goods_num, true);
                holder.setVisible(R.id.title_create_time, true);
                holder.setVisible(R.id.title_carriage, true);
                holder.setVisible(R.id.title_order_count, true);

                holder.setVisible(R.id.tv_goods_num, true);
                holder.setVisible(R.id.tv_create_time, true);
                holder.setVisible(R.id.tv_carriage, true);
                holder.setVisible(R.id.tv_order_count, true);
                holder.setVisible(R.id.tv_notify_pay, true);
                break;
            case 1://1：待发货；
            case 2://2：待收货；
                // Statuses 1 and 2 share one layout and differ only in the label chosen here.
                if(bean.getGoodsOrderAmGuestShop().getStatus() == 1){
                    holder.tvPayState.setText(R.string.order_tobeshipped);
                }else if(bean.getGoodsOrderAmGuestShop().getStatus() == 2){
                    holder.tvPayState.setText(R.string.order_tobereceived);
                }
                holder.setVisible(R.id.title_goods_num, true);
                holder.setVisible(R.id.title_pay_time, true);
                holder.setVisible(R.id.title_pay_type, true);
                holder.setVisible(R.id.title_carriage, true);
                holder.setVisible(R.id.title_pay_money, true);
                holder.setVisible(R.id.title_order_profit, true);

                holder.setVisible(R.id.tv_goods_num, true);
                holder.setVisible(R.id.tv_pay_time, true);
                holder.setVisible(R.id.tv_pay_type, true);
                holder.setVisible(R.id.tv_carriage, true);
                holder.setVisible(R.id.tv_pay_money, true);
                holder.setVisible(R.id.tv_order_profit, true);

                holder.setVisible(R.id.tv_contact_buyers, true);
                break;
            case 3://3：待评价；
                // Within this case the status is always 3, so the received_goods label is the one
                // applied.
                if(bean.getGoodsOrderAmGuestShop().getStatus() == 3){
                    holder.tvPayState.setText(R.string.received_goods);
                }else{
                    holder.tvPayState.setText(R.string.order_deal);
                }
                holder.setVisible(R.id.title_goods_num, true);
                holder.setVisible(R.id.title_pay_time, true);
                holder.setVisible(R.id.title_pay_type, true);
                holder.setVisible(R.id.title_receiving_time, true);
                holder.setVisible(R.id.title_carriage, true);
                holder.setVisible(R.id.title_pay_money, true);
                holder.setVisible(R.id.title_order_profit, true);

                holder.setVisible(R.id.tv_goods_num, true);
                holder.setVisible(R.id.tv_pay_time, true);
                holder.setVisible(R.id.tv_pay_type, true);
                holder.setVisible(R.id.tv_receiving_time, true);
                holder.setVisible(R.id.tv_carriage, true);
                holder.setVisible(R.id.tv_pay_money, true);
                holder.setVisible(R.id.tv_order_profit, true);

                holder.setVisible(R.id.tv_contact_buyers, true);
                break;
            case 10://交易成功
                // Within this case the status is 10, so the order_deal label is the one applied;
                // the layout matches status 3.
                if(bean.getGoodsOrderAmGuestShop().getStatus() == 3){
                    holder.tvPayState.setText(R.string.received_goods);
                }else{
                    holder.tvPayState.setText(R.string.order_deal);
                }
                holder.setVisible(R.id.title_goods_num, true);
                holder.setVisible(R.id.title_pay_time, true);
                holder.setVisible(R.id.title_pay_type, true);
                holder.setVisible(R.id.title_receiving_time, true);
                holder.setVisible(R.id.title_carriage, true);
                holder.setVisible(R.id.title_pay_money, true);
                holder.setVisible(R.id.title_order_profit, true);

                holder.setVisible(R.id.tv_goods_num, true);
                holder.setVisible(R.id.tv_pay_time, true);
                holder.setVisible(R.id.tv_pay_type, true);
                holder.setVisible(R.id.tv_receiving_time, true);
                holder.setVisible(R.id.tv_carriage, true);
                holder.setVisible(R.id.tv_pay_money, true);
                holder.setVisible(R.id.tv_order_profit, true);

                holder.setVisible(R.id.tv_contact_buyers, true);
                break;
            case 20://退款中
            case 21://已退款
            case 22://退款失败
                // The three refund statuses share one layout; only the label differs.
                if(bean.getGoodsOrderAmGuestShop().getStatus() == 20){
                    holder.tvPayState.setText(R.string.order_returning);
                }else if(bean.getGoodsOrderAmGuestShop().getStatus() == 21){
                    holder.tvPayState.setText(R.string.order_returned);
                }else if(bean.getGoodsOrderAmGuestShop().getStatus() == 22){
                    holder.tvPayState.setText(R.string.order_rerundfailed);
                }
                holder.setVisible(R.id.title_return_money, true);
                holder.setVisible(R.id.title_return_applytime, true);
                holder.setVisible(R.id.title_return_info, true);
                holder.setVisible(R.id.title_return_reason, true);

                holder.setVisible(R.id.tv_return_money, true);
                holder.setVisible(R.id.tv_return_applytime, true);
                holder.setVisible(R.id.tv_return_info, true);
                holder.setVisible(R.id.tv_return_reason, true);

                holder.setVisible(R.id.tv_contact_buyers, true);
                break;
            case 30://已关闭
                holder.tvPayState.setText(R.string.order_close);
                holder.setVisible(R.id.title_goods_num, true);
                holder.setVisible(R.id.title_carriage, true);
                holder.setVisible(R.id.title_order_money, true);
                holder.setVisible(R.id.title_order_profit, true);

                holder.setVisible(R.id.tv_goods_num, true);
                holder.setVisible(R.id.tv_carriage, true);
                holder.setVisible(R.id.tv_order_money, true);
                holder.setVisible(R.id.tv_order_profit, true);
                // A closed order may never have been paid, so the pay time pair appears only when
                // a pay time string is present, and the pay type pair only when the pay type index
                // is above 0.
                if(!StringUtils.isEmpty(bean.getGoodsOrderAmGuestShop().getPayTime())){
                    holder.setVisible(R.id.title_pay_time, true);
                    holder.setVisible(R.id.tv_pay_time, true);
                }
                if(bean.getGoodsOrderAmGuestShop().getPayType() > 0){
                    holder.setVisible(R.id.title_pay_type, true);
                    holder.setVisible(R.id.tv_pay_type, true);
                }

                holder.setVisible(R.id.tv_order_delete, true);
                break;
        }

        // In after-sale the status layout chosen above is wiped and replaced by the return pairs
        // plus the contact-buyer button, whatever the status was.
        if (bean.getGoodsOrderAmGuestShop().isReturnX()) {//售后状态
            //售后状态下，隐藏主订单状态字段。
            resetGroupVisibility(holder);
            holder.setVisible(R.id.title_return_money, true);
            holder.setVisible(R.id.title_return_applytime, true);
            holder.setVisible(R.id.title_return_info, true);
            holder.setVisible(R.id.title_return_reason, true);

            holder.setVisible(R.id.tv_return_money, true);
            holder.setVisible(R.id.tv_return_applytime, true);
            holder.setVisible(R.id.tv_return_info, true);
            holder.setVisible(R.id.tv_return_reason, true);

            holder.setVisible(R.id.tv_contact_buyers, true);

            //售后状态
            switch (bean.getGoodsOrderAmGuestShop().getReturnStatus()) {
                case 1://退货中
                    holder.tvPayState.setText(R.string.aftersales_returning);
                    break;
                case 2://退货失败
                    holder.tvPayState.setText(R.string.aftersales_return_failed);
                    break;
                case 10://协商介入
                    holder.tvPayState.setText(R.string.aftersales_intervention);
                    break;
                case 11://支持卖家
                    holder.tvPayState.setText(R.string.aftersales_support_seller);
                    break;
                case 12://支持买家
                    holder.tvPayState.setText(R.string.aftersales_support_buyer);
                    break;
                case 20://退货成功
                    holder.tvPayState.setText(R.string.aftersales_success);
                    break;
            }
        }else{
            // Refund notes are added only outside after-sale, and a refunded amount takes priority
            // over an amount still being refunded. For example, a refunded amount above 0 turns
            // the pay text into the same text followed by a grey bracketed note with the
            // coupon_money label and the formatted amount.
            if(bean.getReturnSuccessMoney()>0.0){
                // The span rebuilds the text from tvPayMoney's current text, which depends on the
                // setText in getGroupView having run during this bind.
                SpanUtils.with(holder.tvPayMoney)
                        .append(holder.tvPayMoney.getText())
                        .append("（包含成功退款")
                        .setForegroundColor(holder.tvPayMoney.getResources().getColor(R.color.color_999999))
                        .append((holder.getItemView().getResources().getString(R.string.coupon_money)) +
                                ViewUtils.formatMoney(bean.getReturnSuccessMoney()))
                        .setForegroundColor(holder.tvPayMoney.getResources().getColor(R.color.color_999999))
                        .append("）")
                        .setForegroundColor(holder.tvPayMoney.getResources().getColor(R.color.color_999999))
                        .create();
            }else if(bean.getReturningMoney()>0.0){
                SpanUtils.with(holder.tvPayMoney)
                        .append(holder.tvPayMoney.getText())
                        .append("（包含退款中")
                        .setForegroundColor(holder.tvPayMoney.getResources().getColor(R.color.color_999999))
                        .append((holder.getItemView().getResources().getString(R.string.coupon_money)) +
                                ViewUtils.formatMoney(bean.getReturningMoney()))
                        .setForegroundColor(holder.tvPayMoney.getResources().getColor(R.color.color_999999))
                        .append("）")
                        .setForegroundColor(holder.tvPayMoney.getResources().getColor(R.color.color_999999))
                        .create();
            }
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adp_estore_order_child, null);
            holder = new ChildViewHolder(convertView);
            // The layout manager stays with the recycled view, so it is created only on inflation.
            // Scrolling is disabled so the goods list does not scroll separately inside the
            // expandable list.
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context);
            linearLayoutManager.setScrollEnabled(false);
            holder.recyclerView.setLayoutManager(linearLayoutManager);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean child = (EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean) getChild(groupPosition, childPosition);
        // A new adapter is built on each bind, so no goods list is shared between rows.
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(child.getGoodsOrderItemList());
        holder.recyclerView.setAdapter(goodsAdapter);

        holder.tvShop.setText(child.getGoodsOrder().getShopName());
        holder.tvOrderNum.setText(holder.tvOrderNum.getResources().getString(R.string.estore_order_num, child.getGoodsOrder().getPlatformOrderNo()));
        // Sums item quantities rather than counting lines: items with quantities 2 and 3 show 5,
        // and an empty item list shows 0.
        int amount = 0;
        for (int i = 0; i < child.getGoodsOrderItemList().size(); i++) {
            amount += child.getGoodsOrderItemList().get(i).getNum();
        }
        holder.tvAmount.setText(holder.tvAmount.getResources().getString(R.string.order_amount, amount));
        holder.tvPrice.setText(holder.tvPrice.getResources().getString(R.string.cart_money, ViewUtils.formatPrice(child.getGoodsOrder().getPayPrice())));


        // bindChildState must run on every bind because the visibility it sets stays on a reused
        // row.
        bindChildState(holder, child);
        // Only the last child of a group keeps 10dp of bottom padding; earlier children use 0 so
        // sibling shop rows sit tightly together.
        if (isLastChild) {
            holder.getView(R.id.ll_order).setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
        } else {
            holder.getView(R.id.ll_order).setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
        }
        // As with group rows, listeners are re-attached each bind and capture this bind's child.
        holder.tvNotifyDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The urge-delivery request uses this shop's goods order number, not the combined
                // order number.
                presenter.orderUrgeSend(child.getGoodsOrder().getGoodsOrderNo());
            }
        });
        holder.tvOrderLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving screen reads these exact keys; the image and goods order number
                // come from the first goods item.
                Bundle bundle = new Bundle();
                bundle.putString("LogisticsOrderNo", child.getGoodsOrder().getLogisticsOrderNo());//物流单号
                bundle.putString("LogisticsCompanyName", child.getGoodsOrder().getLogisticsCompanyName());//公司名称
                bundle.putString("GoodsImg", child.getGoodsOrderItemList().get(0).getImageUrl());// 图片
                bundle.putString("goodsOrderNo", child.getGoodsOrderItemList().get(0).getGoodsOrderNo());
                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle,LogisticsDetailsActivity.class);
            }
        });
        holder.tvContactSellers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatLauncher.openShopChat(child.getGoodsOrder().getShopId(), child.getGoodsOrder().getShopName());//打开店铺对话
            }
        });
        // Tapping the shop name opens the store screen, passing the shop id under the shopId key.
        holder.tvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", child.getGoodsOrder().getShopId());
                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, StoreActivity.class);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    /**
     * Hides every action button and the state icon of a child row; the status label itself is left
     * alone here.
     */
    private void resetChildVisibility(ChildViewHolder holder) {
        holder.setVisible(R.id.tv_order_delete, false);
        holder.setVisible(R.id.tv_contact_buyers, false);
        holder.setVisible(R.id.tv_contact_sellers, false);
        holder.setVisible(R.id.tv_notify_pay, false);
        holder.setVisible(R.id.tv_notify_deliver, false);
        holder.setVisible(R.id.tv_order_logistics, false);

        holder.setVisible(R.id.iv_state, false);
    }

    /**
     * Chooses the sub-order's label, state icon and buttons from its own status, and adds a
     * logistics button whenever a tracking number exists. If any goods item is in return, all of
     * this is replaced by a contact-seller button and the status label is hidden.
     */
    private void bindChildState(ChildViewHolder holder, EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean bean) {
        resetChildVisibility(holder);
        // The logistics button depends only on a non-empty tracking number, not on the status.
        if(!StringUtils.isEmpty(bean.getGoodsOrder().getLogisticsOrderNo()))
            holder.setVisible(R.id.tv_order_logistics, true);
        switch (bean.getGoodsOrder().getStatus()) {
            case 0://0：待付款；
                holder.tvPayState.setText(R.string.order_pendingpay);
                break;
            case 1://1：待发货；
                // Order type 9 gets its own label, and only for other types is the urge-delivery
                // button shown.
                if(bean.getGoodsOrder().getOrderType() == 9){
                    holder.tvPayState.setText(R.string.order_tostore_pickup);
                }else{
                    holder.tvPayState.setText(R.string.order_tobeshipped);
                    holder.setVisible(R.id.tv_notify_deliver, true);
                }
                break;
            case 2://2：待收货；
                // Statuses 2 and 3 use one icon and status 10 uses another. Only these statuses
                // show the icon at all, since the reset hides it.
                holder.setVisible(R.id.iv_state, true);
                holder.ivState.setImageResource(R.mipmap.estore_sywdz);
                if(bean.getGoodsOrder().getOrderType() == 9){
                    holder.tvPayState.setText(R.string.order_tostore_pickup);
                }else{
                    holder.tvPayState.setText(R.string.order_tobereceived);
                }
                break;
            case 3://3：待评价；
                holder.setVisible(R.id.iv_state, true);
                holder.ivState.setImageResource(R.mipmap.estore_sywdz);
                // Order type 8 shows received_goods instead of the to-comment label.
                if(bean.getGoodsOrder().getOrderType() == 8){
                    holder.tvPayState.setText(holder.tvPayState.getResources().getString(R.string.received_goods));
                }else{
                    holder.tvPayState.setText(R.string.order_tocomment);
                }
                break;
            case 10://交易成功
                holder.setVisible(R.id.iv_state, true);
                holder.ivState.setImageResource(R.mipmap.estore_sydz);
                holder.tvPayState.setText(R.string.order_deal);
                bean.getGoodsOrder().getOrderType();
                break;
            // Each refund status shows its own label together with a contact-seller button.
            case 20://退款中
                holder.tvPayState.setText(R.string.order_returning);
                holder.setVisible(R.id.tv_contact_sellers, true);
                break;
            case 21://已退款
                holder.tvPayState.setText(R.string.order_returned);
                holder.setVisible(R.id.tv_contact_sellers, true);
                break;
            case 22://退款失败
                holder.tvPayState.setText(R.string.order_rerundfailed);
                holder.setVisible(R.id.tv_contact_sellers, true);
                break;
            case 30://已关闭
                holder.tvPayState.setText(R.string.order_close_tran);
                break;
        }

        // Stops at the first goods item flagged as in return; an empty item list counts as not in
        // return.
        boolean isReturnx = false;
        for (EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean.GoodsOrderItemListBean x : bean.getGoodsOrderItemList()) {
            if (x.isReturnX()) {
                isReturnx = true;
                break;
            }
        }
        if (isReturnx) {
            // A return in any item overrides the status layout: buttons are reset again, which
            // also hides the logistics button, and only contact-seller remains.
            resetChildVisibility(holder);
            holder.tvPayState.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_contact_sellers, true);
        } else {
            // Because a reused row may have had its label hidden by a returning order, the label
            // is made visible again explicitly.
            holder.tvPayState.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holder for group rows. The fields are package-visible so the ButterKnife binding class can
     * assign them directly.
     */
    static class GroupViewHolder extends BaseHolder {
        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R.id.title_goods_num)
        TextView titleGoodsNum;
        @BindView(R.id.title_pay_time)
        TextView titlePayTime;
        @BindView(R.id.title_pay_type)
        TextView titlePayType;
        @BindView(R.id.title_receiving_time)
        TextView titleReceivingTime;
        @BindView(R.id.title_return_money)
        TextView titleReturnMoney;
        @BindView(R.id.title_return_applytime)
        TextView titleReturnApplytime;
        @BindView(R.id.title_return_info)
        TextView titleReturnInfo;
        @BindView(R.id.title_return_reason)
        TextView titleReturnReason;

        @BindView(R.id.title_carriage)
        TextView titleCarriage;
        @BindView(R.id.title_order_money)
        TextView titleOrderMoney;
        @BindView(R.id.title_pay_money)
        TextView titlePayMoney;
        @BindView(R.id.title_order_profit)
        TextView titleOrderProfit;
        @BindView(R.id.title_share_money)
        TextView titleShareMoney;
        @BindView(R.id.ll1)
        LinearLayout ll1;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_receiving_time)
        TextView tvReceivingTime;
        @BindView(R.id.tv_return_money)
        TextView tvReturnMoney;
        @BindView(R.id.tv_return_applytime)
        TextView tvReturnApplytime;
        @BindView(R.id.tv_return_info)
        TextView tvReturnInfo;
        @BindView(R.id.tv_return_reason)
        TextView tvReturnReason;

        @BindView(R.id.tv_carriage)
        TextView tvCarriage;
        @BindView(R.id.tv_order_count)
        TextView tvOrderCount;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_order_profit)
        TextView tvOrderProfit;
        @BindView(R.id.tv_share_money)
        TextView tvShareMoney;
        @BindView(R.id.ll2)
        LinearLayout ll2;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_order_delete)
        TextView tvOrderDelete;
        @BindView(R.id.tv_contact_buyers)
        TextView tvContactBuyers;
        @BindView(R.id.tv_notify_pay)
        TextView tvNotifyPay;
        @BindView(R.id.tv_notify_deliver)
        TextView tvNotifyDeliver;
        @BindView(R.id.tv_order_logistics)
        TextView tvOrderLogistics;

        /**
         * ButterKnife.bind fills the fields through the matching _ViewBinding class; the layout
         * must contain every bound id.
         */
        GroupViewHolder(View itemView) {
            super(itemView, false);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for child rows. recyclerView hosts the goods list, and the other fields are the
     * labels and buttons that bindChildState toggles.
     */
    static class ChildViewHolder extends BaseHolder {
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_delete)
        TextView tvOrderDelete;
        @BindView(R.id.tv_contact_buyers)
        TextView tvContactBuyers;
        @BindView(R.id.tv_contact_sellers)
        TextView tvContactSellers;
        @BindView(R.id.tv_notify_pay)
        TextView tvNotifyPay;
        @BindView(R.id.tv_notify_deliver)
        TextView tvNotifyDeliver;
        @BindView(R.id.tv_order_logistics)
        TextView tvOrderLogistics;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_state)
        ImageView ivState;

        /**
         * Binding happens once per inflated view; reused rows keep these references through the
         * view's tag.
         */
        ChildViewHolder(View itemView) {
            super(itemView, false);
            ButterKnife.bind(this, itemView);
        }
    }
}
