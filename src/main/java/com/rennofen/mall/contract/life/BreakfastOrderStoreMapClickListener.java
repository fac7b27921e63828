/*
 * Opens the pickup map for the shown store when its address is tapped. onClick wraps the call in a
 * closure and passes it to LimitClickAspectJ.aroundClick, and doClick runs when that closure is
 * invoked. Stores without usable coordinates are ignored.
 */
package com.rennofen.mall.contract.life;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderStoreMapClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holds the order adapter so the current store is read from the presenter when the tap
     * happens.
     */
    final BreakfastOrderAdapter parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderStoreMapClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderStoreMapClickListener",
                        "android.view.View", "v", "", "void"), 503);
    }

    BreakfastOrderStoreMapClickListener(BreakfastOrderAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure expects listener, view and join point in this order.
            aspect.aroundClick(new BreakfastOrderStoreMapClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // A latitude or longitude of exactly 0 counts as no coordinates, and the tap does nothing.
        // Otherwise the whole store entity goes to the map screen as the serializable extra
        // couponStoreDetail.
        if (parent.presenter.storeDetailsEntity.getLatitude() == 0
                || parent.presenter.storeDetailsEntity.getLongitude() == 0) {
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("couponStoreDetail", parent.presenter.storeDetailsEntity);
            ActivityUtils.startActivity(bundle, PickupMapActivity.class);
        }
    }

    /**
     * Rethrows the caught Throwable as it is through the generic cast, so a checked exception
     * leaves onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
