/*
 * Handles the title bar's search click by routing it through LimitClickAspectJ instead of acting
 * directly. Each click builds a join point from the static part prepared once in the class
 * initializer, packs listener, view and join point into a CouponCashSearchClickClosure and passes
 * it to the aspect's aroundClick. Running the activity's search is done by that closure when it
 * runs.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponCashSearchClickListener implements View.OnClickListener {
    /**
     * Built once by initStaticParts and shared by every instance; each click reuses it to make a
     * fresh join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final StoreListCouponCashActivity activity;

    static {
        initStaticParts();
    }

    // Describes the execution of onClick as a join point for the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("StoreListCouponCashActivity.java", CouponCashSearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.StoreListCouponCashActivity$2",
                        "android.view.View", "view", "", "void"), 122);
    }

    CouponCashSearchClickListener(StoreListCouponCashActivity activity) {
        this.activity = activity;
    }

    /**
     * Body of the click: runs submitSearch on the activity this listener was created for. It is
     * called from the closure's run, not from onClick itself.
     */
    static final void handleClickAroundBody0(CouponCashSearchClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.submitSearch();
    }

    /**
     * 搜索
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match the indexes the closure's run casts: listener at 0, view at 1, join
            // point at 2.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new CouponCashSearchClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect or the body throws, checked or not, leaves onClick as it is,
            // even though onClick declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
