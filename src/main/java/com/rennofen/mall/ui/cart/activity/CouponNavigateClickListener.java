/*
 * Handles a tap on the coupon pop-up's navigate button by handing the click to the
 * LimitClickAspectJ around-advice instead of acting directly. The advice gets a closure holding
 * this listener, the view and a join point. Only when that closure runs does navigateOnClick call
 * the activity's navigateToStore. The static join-point part is built once at class load and
 * reused for every click.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponNavigateClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists; each click's join point is built
     * from it.
     */
    private static JoinPoint.StaticPart navigateJoinPoint = null;
    final CouponInfoWindowAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PickupMapActivity.java", CouponNavigateClickListener.class);
        navigateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.activity.CouponNavigateClickListener", "android.view.View", "v", "", "void"), 213);
    }

    CouponNavigateClickListener(CouponInfoWindowAdapter this$1) {
        this.adapter = this$1;
    }

    /**
     * The real click body; the view and join point are unused.
     */
    static final void navigateOnClick(CouponNavigateClickListener this_, View v, JoinPoint thisJoinPoint) {
        this_.adapter.activity.navigateToStore();
    }

    // 点击经由切面处理后再执行 navigateOnClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(navigateJoinPoint, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            clickAspect.aroundClick(new CouponNavigateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, and never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
