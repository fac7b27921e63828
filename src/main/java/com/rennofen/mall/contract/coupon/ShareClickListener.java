/*
 * Starts sharing one coupon when the gift button is tapped. onClick hands the listener, the view
 * and a new join point to LimitClickAspectJ.aroundClick inside a ShareClickClosure, and
 * handleShareClick runs only if the aspect proceeds into it.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for gifting a coupon, routed through aspect LimitClickAspectJ and ShareClickClosure. It is
 * attached only to waiting-for-appointment rows.
 */
class ShareClickListener implements View.OnClickListener {
    /**
     * Filled once by the static block below, which must follow this null initializer because
     * static initializers run in text order.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MyCouponCashListContract.Presenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyCouponCashListContract.java", ShareClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon" +
                        ".MyCouponCashListContract$Presenter$4$5", "android.view.View", "v", "", "void"), 355);
    }

    final CouponCashEntity cashEntity;

    ShareClickListener(MyCouponCashListContract.Presenter presenter, CouponCashEntity cashEntity) {
        this.presenter = presenter;
        this.cashEntity = cashEntity;
    }


    static final void handleShareClick(ShareClickListener listener, View view, JoinPoint joinPoint) {
        // The presenter fetches a share code for this verify code, then shows the share dialog
        // built from the same entity.
        listener.presenter.shareCouponCash(listener.cashEntity, listener.cashEntity.getVerifyCode());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objects = {this, v, joinPoint};
            aspect.aroundClick(new ShareClickClosure(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from aroundClick, checked or not, leaves onClick unchanged; the throw
            // keyword is there because rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    // Passes the throwable on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
