/*
 * Binds one coupon row: store name, title, status label, price, picture, and a pair of action
 * buttons. The buttons' text, colour, visibility and click handler depend on the coupon's status
 * and ticket type. Rows are reused, so onBindViewHolder first resets each view a status branch may
 * change, then lets the switch override it. Strings, the shared date format and the View all come
 * from the presenter. Each click handler created here holds this adapter and the row's coupon and
 * reaches the presenter through adapter.presenter.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

class ProjectTicketListAdapter extends BaseDelegateAdapter<MyProjectCouponEntity> {
    /**
     * Supplies resource strings, simpleDateFormat and the View; the row click listeners read it as
     * adapter.presenter.
     */
    final MyProjectTicketListContract.Presenter presenter;
    
    /**
     * datas is a raw List; mList, read below, is the base class's copy of the rows.
     */
    ProjectTicketListAdapter(MyProjectTicketListContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List datas, int viewType) {
        super(context, layoutHelper, layoutId, datas, viewType);
        this.presenter = presenter;
    }
    
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base bind runs first; the early returns below skip everything this method adds.
        super.onBindViewHolder(holder, position);
        // An empty list, or a null entry at this position, returns before any text or listener of
        // this row is set here.
        if (CollectionUtils.isEmpty(this.mList)) {
            return;
        }
        MyProjectCouponEntity couponEntity = this.mList.get(position);
        if (couponEntity == null) {
            return;
        }
        // Ticket type 3 shows the store name followed by two spaces and 〉, or nothing when the
        // name is empty; any other type shows the platform-general text. For example, store name A
        // becomes "A  〉".
        if (couponEntity.getTicketType() == 3) {
            holder.setText(R.id.tv_store_name, !TextUtils.isEmpty(couponEntity.getStoreName()) ? couponEntity.getStoreName() + "  〉" : "");
        }
        else {
            holder.setText(R.id.tv_store_name, this.presenter.getResourcesString(R.string.project_platform_general));
        }
        // Set for each bound row; the listener ignores the tap when storeInfoId is not positive.
        holder.getView(R.id.tv_store_name).setOnClickListener(new ProjectTicketStoreClickListener(this, couponEntity));
        holder.setText(R.id.tv_title, couponEntity.getTypeName());
        holder.setText(R.id.tv_state, this.getStatusNameById(couponEntity.getStatus()));
        // Reset to orange because statuses 3, 4, 8 and 9 turn these two texts gray and a reused
        // row would keep that colour.
        holder.setTextColor(R.id.tv_validity_time, R.color.color_FA861E);
        holder.setTextColor(R.id.tv_price, R.color.color_FA861E);
        holder.setText(R.id.tv_subscribe_time, this.presenter.getResourcesString(R.string.subscribe_time) + "：" + couponEntity.getSubscribeTime());
        holder.setText(R.id.tv_subscribe_person, this.presenter.getResourcesString(R.string.subscribe_people) + "：" + couponEntity.getName());
        // The cast to int truncates: a type money of 99.9 shows as ¥99 and 0.5 as ¥0.
        holder.setText(R.id.tv_price, "¥" + (int)couponEntity.getTypeMoney());
        ImageView ivProjectPic = holder.getView(R.id.iv_pic);
        ImageLoaderUtil.loadCornerImage(couponEntity.getTicketIcon(), ivProjectPic, 2, R.mipmap.default_load);
        // Hidden by default; only statuses 8 and 9 show the hint.
        holder.setVisible(R.id.tv_coupon_hint, false);
        Button cancelOrderBt = holder.getView(R.id.bt_cancel_order);
        Button sendFriendBt = holder.getView(R.id.bt_send_friend);
        // Both action buttons start visible with gold text and background. Branches hide them per
        // status, and statuses 8 and 9 gray the cancel button, so a reused row would keep that
        // state without these resets.
        cancelOrderBt.setVisibility(View.VISIBLE);
        sendFriendBt.setVisibility(View.VISIBLE);
        cancelOrderBt.setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_BB9C76));
        cancelOrderBt.setBackgroundResource(R.drawable.bg_order_bt_bb9c76);
        holder.getView(R.id.ll_btn_status).setVisibility(View.VISIBLE);
        Button buyBt = holder.getView(R.id.bt_buy);
        Button shareBt = holder.getView(R.id.bt_share);
        // Buy and share start hidden; their listeners are attached anyway, so visibility alone
        // decides which ones a status offers.
        buyBt.setVisibility(View.GONE);
        shareBt.setVisibility(View.GONE);
        shareBt.setOnClickListener(new ProjectTicketShareClickListener(this, couponEntity));
        buyBt.setOnClickListener(new ProjectTicketBuyClickListener(this, couponEntity));
        final TextView tagBt = holder.getView(R.id.tv_tag);
        // type is 11 for ticket type 3 and 10 otherwise; it is passed to the item and
        // check-subscribe listeners.
        int type;
        if (couponEntity.getTicketType() == 3) {
            tagBt.setText(this.presenter.getResourcesString(R.string.project_store));
            type = 11;
        }
        else {
            tagBt.setText(this.presenter.getResourcesString(R.string.project_platform));
            type = 10;
        }
        TextView overTimeTV = holder.getView(R.id.tv_overtime);
        // The overtime text and badge start hidden. Statuses 3, 4, 8 and 9 show the text, and only
        // 3 and 4 show the badge.
        overTimeTV.setVisibility(View.GONE);
        holder.setVisible(R.id.iv_overtime, false);
        holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.term_of_validity));
        // Statuses 5, 6 and 7 have no branch of their own, so those rows keep the default layout
        // and the default case hides both action buttons.
        switch (couponEntity.getStatus()) {
            // Status 0 builds the validity text in one of three ways. With both start and end
            // times present, each is parsed and reprinted in the presenter's yyyy-MM-dd pattern
            // and the two are joined by 至. With either missing, validDay 0 gives the
            // long_effective text, and any other value gives a day count, so 30 shows as 30天.
            // Statuses 3, 4, 8 and 9 repeat the same rule.
            case 0: {
                holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.term_of_validity));
                if (!StringUtils.isEmpty(couponEntity.getStartTime()) && !StringUtils.isEmpty(couponEntity.getEndTime())) {
                    String stimes = couponEntity.getStartTime();
                    long stime = TimeUtils.string2Millis(couponEntity.getStartTime(), this.presenter.simpleDateFormat);
                    // A non-positive result, such as from a failed parse, keeps the raw start
                    // string; the end string below works the same way.
                    if (stime > 0L) {
                        stimes = TimeUtils.millis2String(stime, this.presenter.simpleDateFormat);
                    }
                    String etimes = couponEntity.getEndTime();
                    long etime = TimeUtils.string2Millis(couponEntity.getEndTime(), this.presenter.simpleDateFormat);
                    if (etime > 0L) {
                        etimes = TimeUtils.millis2String(etime, this.presenter.simpleDateFormat);
                    }
                    holder.setText(R.id.tv_validity_time, stimes + "至" + etimes);
                }
                else if (couponEntity.getValidDay() == 0) {
                    holder.setText(R.id.tv_validity_time, this.presenter.getResourcesString(R.string.long_effective));
                }
                else {
                    holder.setText(R.id.tv_validity_time, couponEntity.getValidDay() + "天");
                }
                // Share is offered only in status 0.
                shareBt.setVisibility(View.VISIBLE);
                cancelOrderBt.setText(this.presenter.getResourcesString(R.string.contact_the_store));
                sendFriendBt.setText(this.presenter.getResourcesString(R.string.coupon_subscribe_now));
                // The first button dials the store, and the second starts a subscription.
                cancelOrderBt.setOnClickListener(new ProjectTicketDialClickListener(this, couponEntity));
                sendFriendBt.setOnClickListener(new ProjectTicketSubscribeClickListener(this, couponEntity));
                // The dial button stays only for ticket type 3 with a non-empty telephone; every
                // other case falls through to the line that hides it.
                if (couponEntity.getTicketType() == 3) {
                    if (!TextUtils.isEmpty(couponEntity.getStoreTelephone())) {
                        break;
                    }
                }
                cancelOrderBt.setVisibility(View.GONE);
                break;
            }
            // Status 1 shows the subscribe time instead of validity and offers dialing plus a view
            // of the subscription.
            case 1: {
                holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.subscribe_time) + "：");
                holder.setText(R.id.tv_validity_time, couponEntity.getSubscribeTime());
                cancelOrderBt.setText(this.presenter.getResourcesString(R.string.contact_the_store));
                sendFriendBt.setText(this.presenter.getResourcesString(R.string.check_subscribe));
                cancelOrderBt.setOnClickListener(new ProjectTicketSubscribedDialClickListener(this, couponEntity));
                sendFriendBt.setOnClickListener(new ProjectTicketCheckSubscribeClickListener(this, couponEntity, type));
                // Without a store name the dial button is hidden; both paths then leave the
                // switch.
                if (TextUtils.isEmpty(couponEntity.getStoreName())) {
                    cancelOrderBt.setVisibility(View.GONE);
                    break;
                }
                break;
            }
            // Status 2 shows buy, hides the dial button, and picks the second button by isComment:
            // 0 opens the evaluation page, and any other value opens the comment list.
            case 2: {
                holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.subscribe_time) + "：");
                holder.setText(R.id.tv_validity_time, couponEntity.getSubscribeTime());
                buyBt.setVisibility(View.VISIBLE);
                cancelOrderBt.setVisibility(View.GONE);
                if (couponEntity.getIsComment() == 0) {
                    sendFriendBt.setText(this.presenter.getResourcesString(R.string.order_now_evaluation));
                    sendFriendBt.setOnClickListener(new ProjectTicketEvaluateClickListener(this, couponEntity));
                    break;
                }
                sendFriendBt.setText(this.presenter.getResourcesString(R.string.order_select_now_evaluation));
                sendFriendBt.setOnClickListener(new ProjectTicketCommentsClickListener(this, couponEntity));
                break;
            }
            // Status 3 shows the subscribe time when there is one, else the validity text. It then
            // grays the row, hides the second button, shows buy with the overtime label and badge,
            // and turns the cancel button into delete.
            case 3: {
                if (!StringUtils.isEmpty(couponEntity.getSubscribeTime())) {
                    holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.subscribe_time) + "：");
                    holder.setText(R.id.tv_validity_time, couponEntity.getSubscribeTime());
                }
                else {
                    holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.term_of_validity));
                    if (!StringUtils.isEmpty(couponEntity.getStartTime()) && !StringUtils.isEmpty(couponEntity.getEndTime())) {
                        String stimes = couponEntity.getStartTime();
                        long stime = TimeUtils.string2Millis(couponEntity.getStartTime(), this.presenter.simpleDateFormat);
                        if (stime > 0L) {
                            stimes = TimeUtils.millis2String(stime, this.presenter.simpleDateFormat);
                        }
                        String etimes = couponEntity.getEndTime();
                        long etime = TimeUtils.string2Millis(couponEntity.getEndTime(), this.presenter.simpleDateFormat);
                        if (etime > 0L) {
                            etimes = TimeUtils.millis2String(etime, this.presenter.simpleDateFormat);
                        }
                        holder.setText(R.id.tv_validity_time, stimes + "至" + etimes);
                    }
                    else if (couponEntity.getValidDay() == 0) {
                        holder.setText(R.id.tv_validity_time, this.presenter.getResourcesString(R.string.long_effective));
                    }
                    else {
                        holder.setText(R.id.tv_validity_time, couponEntity.getValidDay() + "天");
                    }
                }
                // Grayed here; the orange reset at the top restores these colours when the view is
                // rebound with another status.
                holder.setTextColor(R.id.tv_validity_time, R.color.color_999999);
                holder.setTextColor(R.id.tv_price, R.color.color_999999);
                sendFriendBt.setVisibility(View.GONE);
                buyBt.setVisibility(View.VISIBLE);
                overTimeTV.setVisibility(View.VISIBLE);
                overTimeTV.setText(this.presenter.getResourcesString(R.string.coupon_time_out));
                holder.setVisible(R.id.iv_overtime, true);
                cancelOrderBt.setText(this.presenter.getResourcesString(R.string.delete_reservation));
                cancelOrderBt.setOnClickListener(new ProjectTicketDeleteClickListener(this, couponEntity));
                break;
            }
            // Status 4 shows validity, grays the row, marks it as given away, and leaves only buy
            // visible.
            case 4: {
                holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.term_of_validity));
                if (!StringUtils.isEmpty(couponEntity.getStartTime()) && !StringUtils.isEmpty(couponEntity.getEndTime())) {
                    String stimes = couponEntity.getStartTime();
                    long stime = TimeUtils.string2Millis(couponEntity.getStartTime(), this.presenter.simpleDateFormat);
                    if (stime > 0L) {
                        stimes = TimeUtils.millis2String(stime, this.presenter.simpleDateFormat);
                    }
                    String etimes = couponEntity.getEndTime();
                    long etime = TimeUtils.string2Millis(couponEntity.getEndTime(), this.presenter.simpleDateFormat);
                    if (etime > 0L) {
                        etimes = TimeUtils.millis2String(etime, this.presenter.simpleDateFormat);
                    }
                    holder.setText(R.id.tv_validity_time, stimes + "至" + etimes);
                }
                else if (couponEntity.getValidDay() == 0) {
                    holder.setText(R.id.tv_validity_time, this.presenter.getResourcesString(R.string.long_effective));
                }
                else {
                    holder.setText(R.id.tv_validity_time, couponEntity.getValidDay() + "天");
                }
                holder.setTextColor(R.id.tv_validity_time, R.color.color_999999);
                holder.setTextColor(R.id.tv_price, R.color.color_999999);
                overTimeTV.setVisibility(View.VISIBLE);
                overTimeTV.setText(this.presenter.getResourcesString(R.string.gift_already_given));
                holder.setVisible(R.id.iv_overtime, true);
                cancelOrderBt.setVisibility(View.GONE);
                sendFriendBt.setVisibility(View.GONE);
                buyBt.setVisibility(View.VISIBLE);
                break;
            }
            // Status 8 shows validity when lastStatus is 0 and the subscribe time otherwise. It
            // shows the frozen hint and label, hides the second button and grays the cancel
            // button.
            case 8: {
                if (couponEntity.getLastStatus() == 0) {
                    holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.term_of_validity));
                    if (!StringUtils.isEmpty(couponEntity.getStartTime()) && !StringUtils.isEmpty(couponEntity.getEndTime())) {
                        String stimes = couponEntity.getStartTime();
                        long stime = TimeUtils.string2Millis(couponEntity.getStartTime(), this.presenter.simpleDateFormat);
                        if (stime > 0L) {
                            stimes = TimeUtils.millis2String(stime, this.presenter.simpleDateFormat);
                        }
                        String etimes = couponEntity.getEndTime();
                        long etime = TimeUtils.string2Millis(couponEntity.getEndTime(), this.presenter.simpleDateFormat);
                        if (etime > 0L) {
                            etimes = TimeUtils.millis2String(etime, this.presenter.simpleDateFormat);
                        }
                        holder.setText(R.id.tv_validity_time, stimes + "至" + etimes);
                    }
                    else if (couponEntity.getValidDay() == 0) {
                        holder.setText(R.id.tv_validity_time, this.presenter.getResourcesString(R.string.long_effective));
                    }
                    else {
                        holder.setText(R.id.tv_validity_time, couponEntity.getValidDay() + "天");
                    }
                }
                else {
                    holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.subscribe_time) + "：");
                    holder.setText(R.id.tv_validity_time, couponEntity.getSubscribeTime());
                }
                holder.setVisible(R.id.tv_coupon_hint, true);
                holder.setText(R.id.tv_coupon_hint, this.presenter.getResourcesString(R.string.coupon_frozen));
                holder.setTextColor(R.id.tv_validity_time, R.color.color_999999);
                holder.setTextColor(R.id.tv_price, R.color.color_999999);
                overTimeTV.setVisibility(View.VISIBLE);
                overTimeTV.setText(this.presenter.getResourcesString(R.string.frozen));
                sendFriendBt.setVisibility(View.GONE);
                cancelOrderBt.setVisibility(View.VISIBLE);
                cancelOrderBt.setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
                cancelOrderBt.setBackgroundResource(R.drawable.bg_order_bt_999999);
                // The gray button is labelled by lastStatus: 0 as subscribe, 1 as check
                // subscription, and hidden for any other value.
                if (couponEntity.getLastStatus() == 0) {
                    cancelOrderBt.setText(this.presenter.getResourcesString(R.string.coupon_subscribe_now));
                }
                else if (couponEntity.getLastStatus() == 1) {
                    cancelOrderBt.setText(this.presenter.getResourcesString(R.string.check_subscribe));
                }
                else {
                    cancelOrderBt.setVisibility(View.GONE);
                }
                // Clearing the listener stops a reused button from keeping a dial or delete action
                // from an earlier binding, so the gray button does nothing when tapped.
                cancelOrderBt.setOnClickListener(null);
                break;
            }
            // Status 9 follows the status 8 layout with the invalid hint and label in place of the
            // frozen ones.
            case 9: {
                if (couponEntity.getLastStatus() == 0) {
                    holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.term_of_validity));
                    if (!StringUtils.isEmpty(couponEntity.getStartTime()) && !StringUtils.isEmpty(couponEntity.getEndTime())) {
                        String stimes = couponEntity.getStartTime();
                        long stime = TimeUtils.string2Millis(couponEntity.getStartTime(), this.presenter.simpleDateFormat);
                        if (stime > 0L) {
                            stimes = TimeUtils.millis2String(stime, this.presenter.simpleDateFormat);
                        }
                        String etimes = couponEntity.getEndTime();
                        long etime = TimeUtils.string2Millis(couponEntity.getEndTime(), this.presenter.simpleDateFormat);
                        if (etime > 0L) {
                            etimes = TimeUtils.millis2String(etime, this.presenter.simpleDateFormat);
                        }
                        holder.setText(R.id.tv_validity_time, stimes + "至" + etimes);
                    }
                    else if (couponEntity.getValidDay() == 0) {
                        holder.setText(R.id.tv_validity_time, this.presenter.getResourcesString(R.string.long_effective));
                    }
                    else {
                        holder.setText(R.id.tv_validity_time, couponEntity.getValidDay() + "天");
                    }
                }
                else {
                    holder.setText(R.id.tv_time_title, this.presenter.getResourcesString(R.string.subscribe_time) + "：");
                    holder.setText(R.id.tv_validity_time, couponEntity.getSubscribeTime());
                }
                holder.setVisible(R.id.tv_coupon_hint, true);
                holder.setText(R.id.tv_coupon_hint, this.presenter.getResourcesString(R.string.coupon_invalid));
                holder.setTextColor(R.id.tv_validity_time, R.color.color_999999);
                holder.setTextColor(R.id.tv_price, R.color.color_999999);
                overTimeTV.setVisibility(View.VISIBLE);
                overTimeTV.setText(this.presenter.getResourcesString(R.string.ticket_order_invalid));
                sendFriendBt.setVisibility(View.GONE);
                cancelOrderBt.setVisibility(View.VISIBLE);
                cancelOrderBt.setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
                cancelOrderBt.setBackgroundResource(R.drawable.bg_order_bt_999999);
                if (couponEntity.getLastStatus() == 0) {
                    cancelOrderBt.setText(this.presenter.getResourcesString(R.string.coupon_subscribe_now));
                }
                else if (couponEntity.getLastStatus() == 1) {
                    cancelOrderBt.setText(this.presenter.getResourcesString(R.string.check_subscribe));
                }
                else {
                    cancelOrderBt.setVisibility(View.GONE);
                }
                cancelOrderBt.setOnClickListener(null);
                break;
            }
            default: {
                // Any status outside 0 to 9 also lands here.
                cancelOrderBt.setVisibility(View.GONE);
                sendFriendBt.setVisibility(View.GONE);
                break;
            }
        }
        // Set after the switch so the detail page receives the type chosen above.
        holder.getItemView().setOnClickListener(new ProjectTicketItemClickListener(this, couponEntity, type));
    }
    
    /**
     * Maps statuses 0 to 9 to their label strings; any other value, negatives included, returns an
     * empty string.
     */
    private String getStatusNameById(int type) {
        String name = "";
        if (type == 0) {
            name = this.presenter.getResourcesString(R.string.wait_appointment);
        }
        else if (type == 1) {
            name = this.presenter.getResourcesString(R.string.waiting_for_service);
        }
        else if (type == 2) {
            name = this.presenter.getResourcesString(R.string.already_used);
        }
        else if (type == 3) {
            name = this.presenter.getResourcesString(R.string.coupon_time_out);
        }
        else if (type == 4) {
            name = this.presenter.getResourcesString(R.string.sent_up);
        }
        else if (type == 5) {
            name = this.presenter.getResourcesString(R.string.to_be_paid);
        }
        else if (type == 6) {
            name = this.presenter.getResourcesString(R.string.refunded);
        }
        else if (type == 7) {
            name = this.presenter.getResourcesString(R.string.cancelled);
        }
        else if (type == 8) {
            name = this.presenter.getResourcesString(R.string.frozen);
        }
        else if (type == 9) {
            name = this.presenter.getResourcesString(R.string.order_close);
        }
        return name;
    }
}
