package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the reserve button; the click goes through the click aspect before the
 * reservation screen opens.
 */
class ReserveClickListener implements View.OnClickListener {

    final LifeCardTicketAdapter adapter;
    final LifeCardTicketModel model;

    ReserveClickListener(LifeCardTicketAdapter adapter, LifeCardTicketModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // Routes the click through the click aspect's around advice.
    @Override
    public void onClick(View v) {
        try {
            // Passes this listener both as the "this" object and as the target of the join point.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            a_2 aspect = a_2.d();
            Object[] state = {this, v, point};
            aspect.a(new ReserveClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must be set by the static block before the first click, because onClick passes it to makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LifeCardTicketActivity.java", ReserveClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.LifeCardTicketActivity$5$1",
                        "android.view.View", "v", "", "void"),
                220);
    }

    /**
     * The actual click body: opens the reservation screen with the coupon's expiry, type, id and
     * order number.
     */
    @SuppressWarnings("all")
    static final void onClickAroundBody(ReserveClickListener listener, View v, JoinPoint point) {
        ARouter.getInstance().build("/life/break_fast_reserve")
                .withString("breakfastCouponExpiredTime", listener.model.getBreakfastCouponExpiredTime())
                .withInt("breakfastCouponType", listener.model.getBreakfastCouponType())
                .withInt("breakfastCouponId", listener.model.getBreakfastCouponId())
                .withString("orderNo", listener.model.getOrderNo()).navigation();
    }

    // Rethrows any throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
