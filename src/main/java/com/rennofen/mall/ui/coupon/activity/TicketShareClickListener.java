/*
 * Shares the order shown in MyProjectTicketOrderDetailsActivity in one of two ways, chosen by the
 * activity's type when the click body runs. onClick passes this listener, the view and a join
 * point to LimitClickAspectJ.aroundClick inside a TicketShareClickListenerAjcClosure1, whose run
 * calls onClick_aroundBody0. For type 12, that body builds a CouponCashEntity and hands it, with
 * the verification code, to the presenter's shareCouponCash. For any other type, it calls the
 * activity's shareProTicket with the entity.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TicketShareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    final MyProTicketOrderDetailsEntity dataBean;

    static {
        ajc$preClinit();
    }

    TicketShareClickListener(MyProjectTicketOrderDetailsActivity activity, MyProTicketOrderDetailsEntity myProTicketOrderDetailsEntity) {
        this.activity = activity;
        this.dataBean = myProTicketOrderDetailsEntity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", TicketShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.TicketShareClickListener", "android.view.View", "view", "", "void"), 337);
    }

    // The click body is handed to the aspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPointBinding = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure's run casts slot 0 to this listener, slot 1 to View and slot 2 to
            // JoinPoint, so this order is fixed.
            Object[] objects = new Object[]{this, view, joinPointBinding};
            aspect.aroundClick(new TicketShareClickListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(TicketShareClickListener ticketShareClickListener, View view, JoinPoint joinPoint) {
        CouponCashEntity couponCashEntity;
        if (ticketShareClickListener.activity.type == 12) {
            // A new CouponCashEntity is built on each type-12 click, mixing the order entity's
            // money, name, end time and valid days with the start time the activity holds.
            couponCashEntity = new CouponCashEntity();
            couponCashEntity.setCouponWorth(ticketShareClickListener.dataBean.getTypeMoney());
            couponCashEntity.setCouponName(ticketShareClickListener.dataBean.getTypeName());
            couponCashEntity.setStartTime(ticketShareClickListener.activity.startTime);
            // The end time is the entity's appointment end time, not its service end time.
            couponCashEntity.setEndTime(ticketShareClickListener.dataBean.getAppointmentEndTime());
            couponCashEntity.setDay(ticketShareClickListener.dataBean.getValidDay());
            ticketShareClickListener.activity.getPresenter().shareCouponCash(couponCashEntity, ticketShareClickListener.dataBean.getVerificationCode());
            // This return keeps the type-12 path from also calling shareProTicket below.
            return;
        }
        ticketShareClickListener.activity.shareProTicket(ticketShareClickListener.dataBean);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
