/*
 * Handles a tap on a whole coupon row by opening BeautyCouponDetailActivity for that coupon at the
 * presenter's current location. onClick does not open it directly. It builds a join point from the
 * static part prepared when the class loads. It packs itself, the view and that join point into a
 * CouponItemClickClosure. It hands that closure to LimitClickAspectJ.aroundClick, and the
 * closure's run reaches handleClick.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.facial.activity.BeautyCouponDetailActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponItemClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    final CouponModuleAdapter adapter;

    final BeautyCouponModel.ContentBean module;

    static {
        initJoinPoint();
    }

    CouponItemClickListener(CouponModuleAdapter couponModuleAdapter, BeautyCouponModel.ContentBean contentBean) {
        this.adapter = couponModuleAdapter;
        this.module = contentBean;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautyCouponCenterContract.java", CouponItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponCenterContract$Presenter$4$2", "android.view.View", "view", "", "void"), 303);
    }

    /**
     * Relies on getLocationInfo() being non-null. findReservationCoupon sends its request only
     * once a location exists, so rows built from its results meet this.
     */
    static final void handleClick(CouponItemClickListener couponItemClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("serviceId", couponItemClickListener.module.getId());
        bundle.putDouble("longitude", couponItemClickListener.adapter.presenter.getLocationInfo().getLongitude());
        bundle.putDouble("latitude", couponItemClickListener.adapter.presenter.getLocationInfo().getLatitude());
        bundle.putInt("findFlag", 0);
        ActivityUtils.startActivity(bundle, BeautyCouponDetailActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order (listener, view, join point) must match the casts in
            // CouponItemClickClosure.run.
            aspect.aroundClick(new CouponItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw rethrow(...); it never
        // returns normally.
        throw (T) thrown;
    }
}
