/*
 * Handles a click on a used order that already has a review by opening the coupon details page
 * that matches the hosting activity's coupon type. onClick does not navigate itself: it builds a
 * join point for the click and hands it, with this listener and the view, to the aroundClick
 * advice of LimitClickAspectJ. The navigation lives in the static onClick_aroundBody0, which takes
 * the listener, the view and the join point as arguments.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a used order that already has a review: it opens the coupon's details, the
 * cash coupon by its code and a project ticket by its service id.
 */
class UsedEvaluationDetailsClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution; the static initializer builds it once and every click
     * reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    /**
     * Both fields are final, so every click uses the activity and the order entity given at
     * construction.
     */
    final MyProTicketOrderDetailsEntity dataBean;

    static {
        ajc$preClinit();
    }

    UsedEvaluationDetailsClickListener(MyProjectTicketOrderDetailsActivity activity, MyProTicketOrderDetailsEntity dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", UsedEvaluationDetailsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.UsedEvaluationDetailsClickListener", "android.view.View", "view", "", "void"), 471);
    }

    // The click body is handed to the aspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            // A new join point for each click carries this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objects = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new UsedEvaluationDetailsClickListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown by the advice leaves onClick unchanged through rethrow$, even a
            // checked throwable.
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(UsedEvaluationDetailsClickListener listener, View view, JoinPoint joinPoint) {
        // The cash type is routed through ARouter by its coupon code; every other type puts the
        // service id into the int extra "id" and navigates through RouteNavigator, with the
        // activity as the starting context.
        if (listener.activity.type == MyProjectTicketOrderDetailsActivity.COUPON_TYPE_CASH) {
            ARouter.getInstance().build("/coupon/couponCashDetails")
                    .withString("couponCode", listener.dataBean.getCouponCode()).navigation();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", listener.dataBean.getServiceId());
            RouteNavigator.navigate(listener.activity, "/coupon/couponProjectDetails", bundle);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves as it is, checked or not;
        // the RuntimeException return type lets callers write throw rethrow$(th).
        throw (T) thrown;
    }
}
