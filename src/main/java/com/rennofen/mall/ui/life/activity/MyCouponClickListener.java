/*
 * Opens /coupon/MyCoupon. It reads nothing from the activity or the order, so it works before the
 * order details load. Clicks reach performClick only through LimitClickAspectJ, which receives a
 * MyCouponClickClosure around a join point made from the static part set when the class loads.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCouponClickListener implements View.OnClickListener {

    final BreakfastPayResultActivity activity;

    MyCouponClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new MyCouponClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws leaves onClick as thrown, checked or not, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    static final void performClick(MyCouponClickListener data, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/coupon/MyCoupon").navigation();
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick reads it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", MyCouponClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$6", "android.view.View", "v", "", "void"), 208);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
