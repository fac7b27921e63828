/*
 * Closes StoreListCouponProActivity when its title bar's left text is clicked, but every click
 * goes through the LimitClickAspectJ around advice first. onClick builds a join point from the
 * static part, packs listener, view and point into a closure, and passes it to aroundClick.
 * finish() runs only if the advice proceeds through that closure.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponProBackClickListener implements View.OnClickListener {
    /**
     * Static join point describing onClick's execution; the static initializer builds it once,
     * before any click, and each makeJP call reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreListCouponProActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("StoreListCouponProActivity.java", CouponProBackClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.CouponProBackClickListener",
                "android.view.View", "view", "", "void"), 117);
    }

    CouponProBackClickListener(StoreListCouponProActivity activity) {
        this$0 = activity;
    }

    /**
     * Holds the real handler body. It is static so that the closure can call it with the listener
     * passed in explicitly.
     */
    static final void onClick_aroundBody0(CouponProBackClickListener listener, View view, JoinPoint point) {
        listener.this$0.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            // The click is handed to the around advice, which runs the handler body through the closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order matters: the closure's run reads the listener, view and join point back from
            // indices 0, 1 and 2.
            Object[] args = {this, view, point};
            aspect.aroundClick(new CouponProBackClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable from the advice unwrapped, checked ones included, through the
     * unchecked generic cast. The RuntimeException return type only lets the caller write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
