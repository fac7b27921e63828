/*
 * Opens the detail page of the paid order's coupon. Clicks go through LimitClickAspectJ in a
 * CouponDetailsClickClosure, built around a join point whose static part is set when the class
 * loads; the closure then runs performClick.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponDetailsClickListener implements View.OnClickListener {

    final BreakfastPayResultActivity activity;

    CouponDetailsClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new CouponDetailsClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws leaves onClick as thrown, checked or not, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the activity's payResult when clicked, so it must be set by then. Coupon type 1 opens
     * /coupon/couponCashDetails with the id as the string extra couponCode. Any other type opens
     * /coupon/couponProjectDetails with the id parsed to the int extra id, so "37" becomes 37 and
     * a non-numeric id throws NumberFormatException.
     */
    static final void performClick(CouponDetailsClickListener data, View v, JoinPoint joinPoint) {

        if (data.activity.payResult.getLifeOrderList().get(0).getCouponType() == 1) {
            ARouter.getInstance()
                    .build("/coupon/couponCashDetails")
                    .withString("couponCode", data.activity.payResult.getLifeOrderList().get(0).getCouponId())
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/coupon/couponProjectDetails")
                    .withInt("id", Integer.parseInt(data.activity.payResult.getLifeOrderList().get(0).getCouponId()))
                    .navigation();
        }
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick reads it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", CouponDetailsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$5", "android.view.View", "v", "", "void"), 190);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
