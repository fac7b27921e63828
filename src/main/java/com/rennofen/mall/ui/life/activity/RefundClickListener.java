package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the refund link, which is visible only for orders with isReservation 0.
 */
class RefundClickListener implements View.OnClickListener {

    final BreakfastPayResultActivity activity;

    RefundClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            // performClick runs only if the aspect proceeds with this closure.
            a_2.d().a(new RefundClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void performClick(RefundClickListener data, View v, JoinPoint joinPoint) {

        // A click before the order details load does nothing.
        if (data.activity.payResult != null) {
            // With more than one item the user goes to the card ticket list, since a single refund
            // target cannot be chosen; otherwise the whole result is passed to the refund page.
            if (data.activity.payResult.getNum() > 1) {
                ARouter.getInstance().build("/life/card_ticket").navigation();
            } else {
                ARouter.getInstance()
                        .build("/life/apply_refund")
                        .withSerializable("data", data.activity.payResult)
                        .navigation();
            }
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", RefundClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$2", "android.view.View", "v", "", "void"), 151);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
