/*
 * Handles taps on the title bar's right text. Each tap runs through LimitClickAspectJ's
 * aroundClick, which receives a closure over the real body, onClick_aroundBody0. The body opens
 * the coupon-list route, passes the activity's isProOrCash as a boolean extra, and finishes the
 * activity. The join-point description is built once, when the class is initialised.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewMyCouponClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Held so the body can read the activity's mode and close it after navigating.
     */
    final CouponReceiveSuccessActivity activity;

    static {
        ajc$preClinit();
    }

    /**
     * Describes onClick as a method-execution join point, which the aspect can inspect for every
     * click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponReceiveSuccessActivity.java", ViewMyCouponClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 115);
    }

    ViewMyCouponClickListener(CouponReceiveSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point is made per click, holding this listener and the tapped view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes read by
            // ViewMyCouponClickListenerAjcClosure1.run.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ViewMyCouponClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect are rethrown as they are, not wrapped, even
            // though onClick declares none.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ViewMyCouponClickListener listener, View v, JoinPoint joinPoint) {
        // The two branches differ only in the boolean extra, which equals isProOrCash.
        if (listener.activity.isProOrCash) {
            ARouter.getInstance().build("/coupon/MyCoupon").withBoolean("", true).navigation();
        } else {
            ARouter.getInstance().build("/coupon/MyCoupon").withBoolean("", false).navigation();
        }
        // The activity is finished after navigation starts, so back returns past this screen.
        listener.activity.finish();
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
