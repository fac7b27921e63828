/*
 * Runs the activity's submitSearch when the title bar's right text is clicked, routing each click
 * through LimitClickAspectJ's around advice. onClick creates a join point, packs listener, view
 * and point into a closure and hands it to aroundClick. The search runs only if the advice
 * proceeds through that closure.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponProSearchClickListener implements View.OnClickListener {
    /**
     * Static join point for onClick's execution; it is built once in the static initializer, so it
     * exists before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreListCouponProActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("StoreListCouponProActivity.java", CouponProSearchClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.CouponProSearchClickListener",
                "android.view.View", "view", "", "void"), 123);
    }

    CouponProSearchClickListener(StoreListCouponProActivity activity) {
        this$0 = activity;
    }

    /**
     * Real handler body. It is static so the closure can invoke it with the listener supplied as
     * an argument.
     */
    static final void onClick_aroundBody0(CouponProSearchClickListener listener, View view, JoinPoint point) {
        listener.this$0.submitSearch();
    }

    @Override
    public void onClick(View view) {
        try {
            // The click is handed to the around advice, which runs the handler body through the closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure's run depends on this order: listener at 0, view at 1, join point at 2.
            Object[] args = {this, view, point};
            aspect.aroundClick(new CouponProSearchClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets any Throwable from the advice, checked or not, leave onClick unwrapped via the
     * unchecked cast. The return type exists only so the call site can use "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
