/*
 * Opens the phone dialer with the coupon's store number when bt_cancel_order is tapped; this is
 * that button's default listener on every bound row. onClick wraps the listener, the view and a
 * new join point in a DialClickClosure for LimitClickAspectJ.aroundClick. handleDialClick runs
 * only if the aspect proceeds into it.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that dials the store's phone, routed through aspect LimitClickAspectJ and DialClickClosure.
 */
class DialClickListener implements View.OnClickListener {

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
        Factory factory = new Factory("MyCouponCashListContract.java", DialClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon" +
                        ".MyCouponCashListContract$Presenter$4$3", "android.view.View", "v", "", "void"), 301);
    }

    final CouponCashEntity cashEntity;

    DialClickListener(MyCouponCashListContract.Presenter presenter, CouponCashEntity cashEntity) {
        this.presenter = presenter;
        this.cashEntity = cashEntity;
    }


    final static void handleDialClick(DialClickListener listener, View view, JoinPoint joinPoint) {
        // ACTION_DIAL only puts the number into the dialer, and the user places the call. A null
        // telephone becomes the text tel:null through string concatenation.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + listener.cashEntity.getStoreTelephone()));
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objects = {this, v, joinPoint};
            aspect.aroundClick(new DialClickClosure(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes the throwable on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
