/*
 * Binds the group header row's views into EStoreOrderListAdapter.GroupViewHolder and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by the nested
 * holder's class name with the _ViewBinding suffix and calls its constructor. The constructor
 * copies each view from the inflated group layout into the holder's package-visible fields, and
 * unbind nulls the same fields in the same order. Adding or removing a @BindView field in the
 * holder means changing both lists here; otherwise a field stays unbound or keeps a view after
 * release.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so each instance can release its holder exactly once.
 */
public class EStoreOrderListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and the first unbind call clears it, which is
   * how a repeated unbind is detected.
   */
  private EStoreOrderListAdapter.GroupViewHolder target;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call looks the id up under source and casts
   * the view to the named class. When a view is missing or has the wrong type, ButterKnife throws
   * with the quoted field description in its message, so the group layout needs all forty-two ids,
   * each with a matching widget type.
   */
  @UiThread
  public EStoreOrderListAdapter$GroupViewHolder_ViewBinding(EStoreOrderListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // The avatar is cast to CircleImageView, so iv_pic must be declared as that widget in the
    // layout, not as a plain ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    // tv_shop, tv_pay_state and the action-button ids also exist in the child row layout. Lookups
    // here search only the group row passed as source, so the shared ids do not collide.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    // The title_ views are the label halves of label/value pairs, and the tv_ views bound further
    // down are the value halves. The adapter shows and hides both halves of a pair together by id.
    target.titleGoodsNum = Utils.findRequiredViewAsType(source, R.id.title_goods_num, "field 'titleGoodsNum'", TextView.class);
    target.titlePayTime = Utils.findRequiredViewAsType(source, R.id.title_pay_time, "field 'titlePayTime'", TextView.class);
    target.titlePayType = Utils.findRequiredViewAsType(source, R.id.title_pay_type, "field 'titlePayType'", TextView.class);
    target.titleReceivingTime = Utils.findRequiredViewAsType(source, R.id.title_receiving_time, "field 'titleReceivingTime'", TextView.class);
    target.titleReturnMoney = Utils.findRequiredViewAsType(source, R.id.title_return_money, "field 'titleReturnMoney'", TextView.class);
    target.titleReturnApplytime = Utils.findRequiredViewAsType(source, R.id.title_return_applytime, "field 'titleReturnApplytime'", TextView.class);
    target.titleReturnInfo = Utils.findRequiredViewAsType(source, R.id.title_return_info, "field 'titleReturnInfo'", TextView.class);
    target.titleReturnReason = Utils.findRequiredViewAsType(source, R.id.title_return_reason, "field 'titleReturnReason'", TextView.class);
    target.titleCarriage = Utils.findRequiredViewAsType(source, R.id.title_carriage, "field 'titleCarriage'", TextView.class);
    target.titleOrderMoney = Utils.findRequiredViewAsType(source, R.id.title_order_money, "field 'titleOrderMoney'", TextView.class);
    target.titlePayMoney = Utils.findRequiredViewAsType(source, R.id.title_pay_money, "field 'titlePayMoney'", TextView.class);
    target.titleOrderProfit = Utils.findRequiredViewAsType(source, R.id.title_order_profit, "field 'titleOrderProfit'", TextView.class);
    target.titleShareMoney = Utils.findRequiredViewAsType(source, R.id.title_share_money, "field 'titleShareMoney'", TextView.class);
    // ll1 must be a LinearLayout in the layout, as the cast requires; the same holds for ll2
    // below.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // tvOrderNo is always filled and is never among the views the adapter hides by id.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvReceivingTime = Utils.findRequiredViewAsType(source, R.id.tv_receiving_time, "field 'tvReceivingTime'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvReturnApplytime = Utils.findRequiredViewAsType(source, R.id.tv_return_applytime, "field 'tvReturnApplytime'", TextView.class);
    target.tvReturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_info, "field 'tvReturnInfo'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tvCarriage'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderProfit = Utils.findRequiredViewAsType(source, R.id.tv_order_profit, "field 'tvOrderProfit'", TextView.class);
    target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'tvShareMoney'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // ivState is bound here as well as in the child binding. The adapter only ever hides the
    // group's copy.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The adapter updates tvMore's selected state and ivMore's icon from the expanded flag on
    // every group bind.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // These action buttons are bound on the group row; the adapter toggles their visibility by id
    // according to the order status.
    target.tvOrderDelete = Utils.findRequiredViewAsType(source, R.id.tv_order_delete, "field 'tvOrderDelete'", TextView.class);
    target.tvContactBuyers = Utils.findRequiredViewAsType(source, R.id.tv_contact_buyers, "field 'tvContactBuyers'", TextView.class);
    target.tvNotifyPay = Utils.findRequiredViewAsType(source, R.id.tv_notify_pay, "field 'tvNotifyPay'", TextView.class);
    target.tvNotifyDeliver = Utils.findRequiredViewAsType(source, R.id.tv_notify_deliver, "field 'tvNotifyDeliver'", TextView.class);
    target.tvOrderLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics, "field 'tvOrderLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreOrderListAdapter.GroupViewHolder target = this.target;
    // Copying the field into a local and checking it for null makes a second unbind fail at once
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views means a failure partway through still leaves the
    // binding marked as released.
    this.target = null;

    // Every field set in the constructor is reset here, so the holder has no views until it is
    // bound again.
    target.ivPic = null;
    target.tvShop = null;
    target.tvPayState = null;
    target.titleGoodsNum = null;
    target.titlePayTime = null;
    target.titlePayType = null;
    target.titleReceivingTime = null;
    target.titleReturnMoney = null;
    target.titleReturnApplytime = null;
    target.titleReturnInfo = null;
    target.titleReturnReason = null;
    target.titleCarriage = null;
    target.titleOrderMoney = null;
    target.titlePayMoney = null;
    target.titleOrderProfit = null;
    target.titleShareMoney = null;
    target.ll1 = null;
    target.tvOrderNo = null;
    target.tvGoodsNum = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tvReceivingTime = null;
    target.tvReturnMoney = null;
    target.tvReturnApplytime = null;
    target.tvReturnInfo = null;
    target.tvReturnReason = null;
    target.tvCarriage = null;
    target.tvOrderCount = null;
    target.tvOrderMoney = null;
    target.tvPayMoney = null;
    target.tvOrderProfit = null;
    target.tvShareMoney = null;
    target.ll2 = null;
    target.ivState = null;
    target.tvMore = null;
    target.ivMore = null;
    target.tvOrderDelete = null;
    target.tvContactBuyers = null;
    target.tvNotifyPay = null;
    target.tvNotifyDeliver = null;
    target.tvOrderLogistics = null;
  }
}
