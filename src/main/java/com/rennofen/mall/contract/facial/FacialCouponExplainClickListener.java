/*
 * Click listener for the coupon list's title row that opens CouponExplainActivity. onClick does
 * not run that body itself. It wraps the listener, the view and a join point built from the static
 * descriptor in a closure, passes that closure to LimitClickAspectJ's aroundClick, and the body
 * runs only when the closure runs.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.ui.facial.activity.CouponExplainActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FacialCouponExplainClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  
  final FacialCouponTitleAdapter outer;


    static {
        ajc$preClinit();
    }
    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FacialCouponContract.java",
                FacialCouponExplainClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.FacialCouponExplainClickListener", "android.view.View", "v", "", "void"), 167);
    }
    FacialCouponExplainClickListener(FacialCouponTitleAdapter param) {
        this.outer = param;
    }
    /**
     * Ignores its arguments and starts the activity with no extras.
     */
    static final void onClick_aroundBody0(FacialCouponExplainClickListener outer, View v,
                                          JoinPoint joinPoint) {
        ActivityUtils.startActivity(CouponExplainActivity.class);
    }
    // Routes the click through the click-limit aspect.
    @Override
    public void onClick(View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
            final Object[] args = {this, v, joinPoint};
            aspectJ.aroundClick(new FacialCouponExplainClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Exceptions, checked ones included, pass out of onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
