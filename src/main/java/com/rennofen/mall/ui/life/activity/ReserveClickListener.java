/*
 * Opens the breakfast reservation page at /life/break_fast_reserve, either for the loaded pay
 * result when built with the activity, or for one card ticket row when built with an adapter and
 * model. Clicks go through LimitClickAspectJ inside a ReserveClickClosure, which picks
 * performClick or onClickAroundBody by whether adapter is null. onClick uses the same test to pick
 * which of the two static join point parts to use.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the reserve button, which is visible only for orders with isReservation 0. On a card
 * ticket row (LifeCardTicketAdapter) it reserves with that row's coupon.
 */
class ReserveClickListener implements View.OnClickListener {

    /**
     * Only one of activity and adapter is set, depending on the constructor. model goes with
     * adapter and is read on each click.
     */
    BreakfastPayResultActivity activity;
    LifeCardTicketAdapter adapter;
    LifeCardTicketModel model;

    ReserveClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    ReserveClickListener(LifeCardTicketAdapter adapter, LifeCardTicketModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            // The row use and the activity use each get their own static part, chosen by whether
            // adapter is set.
            JoinPoint joinPoint = Factory.makeJP(adapter != null ? cardTicketJoinPoint : clickJoinPoint, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new ReserveClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Nothing happens while payResult is null, and with more than one ticket the card ticket list
     * opens instead. Otherwise four extras go to the reserve page: expiry time, coupon type and
     * order number come from the first order, but the coupon id comes from payResult itself. For
     * example, order A1 with coupon id 5 sends orderNo A1 and breakfastCouponId 5.
     */
    static final void performClick(ReserveClickListener data, View v, JoinPoint joinPoint) {
        if (data.activity.payResult != null) {
            if (data.activity.payResult.getNum() > 1) {
                ARouter.getInstance().build("/life/card_ticket").navigation();
            } else {
                ARouter.getInstance()
                        .build("/life/break_fast_reserve")
                        .withString("breakfastCouponExpiredTime", data.activity.payResult.getLifeOrderList().get(0).getBreakfastCouponExpiredTime())
                        .withInt("breakfastCouponType", data.activity.payResult.getLifeOrderList().get(0).getBreakfastCouponType())
                        .withInt("breakfastCouponId", data.activity.payResult.getBreakfastCouponId())
                        .withString("orderNo", data.activity.payResult.getLifeOrderList().get(0).getOrderNo())
                        .navigation();
            }
        }
    }

    /**
     * Uses the same route and four extra keys as performClick, with every value taken from the
     * row's model, so a null model throws on the first getter.
     */
    @SuppressWarnings("all")
    static final void onClickAroundBody(ReserveClickListener listener, View v, JoinPoint point) {
        ARouter.getInstance().build("/life/break_fast_reserve")
                .withString("breakfastCouponExpiredTime", listener.model.getBreakfastCouponExpiredTime())
                .withInt("breakfastCouponType", listener.model.getBreakfastCouponType())
                .withInt("breakfastCouponId", listener.model.getBreakfastCouponId())
                .withString("orderNo", listener.model.getOrderNo()).navigation();
    }

    static {
        // Runs once when the class loads, so both static parts exist before onClick chooses one.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", ReserveClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$4", "android.view.View", "v", "", "void"), 172);
        // A second Factory gives the static part used for card ticket row clicks.
        factory = new Factory("LifeCardTicketActivity.java", ReserveClickListener.class);
        cardTicketJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.LifeCardTicketActivity$5$1",
                        "android.view.View", "v", "", "void"),
                220);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    private static JoinPoint.StaticPart cardTicketJoinPoint;
}
