/*
 * Opens the store details screen for the coupon's store when the row's store name is tapped.
 * onClick builds a join point for the tap and packs it with the listener and the view into a
 * closure's state array. The navigation itself lives only in handleStoreNameClick, reached from
 * the closure's run.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the store name. The tap is routed through the aspect LimitClickAspectJ, which calls
 * handleStoreNameClick through StoreNameClickClosure.
 */
class StoreNameClickListener implements View.OnClickListener {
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
        Factory factory = new Factory("MyCouponCashListContract.java", StoreNameClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon" +
                        ".MyCouponCashListContract$Presenter$4$2", "android.view.View", "v", "", "void"), 291);
    }

    final CouponCashEntity cashEntity;

    StoreNameClickListener(MyCouponCashListContract.Presenter presenter, CouponCashEntity cashEntity) {
        this.presenter = presenter;
        this.cashEntity = cashEntity;
    }


    static final void handleStoreNameClick(StoreNameClickListener listener, View view, JoinPoint joinPoint) {
        // A store id of zero or below makes the tap do nothing, so rows without a positive store
        // id open no screen.
        if (listener.cashEntity.getStoreId() > 0) {
            ARouter.getInstance().build("/coupon/StoreDetails")
                    .withInt("storeId", listener.cashEntity.getStoreId()).navigation();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objects = {this, v, joinPoint};
            // linkClosureAndJoinPoint attaches this closure to the join point stored last in its
            // state array, so calling proceed on the returned join point ends in the closure's
            // run.
            aspect.aroundClick(new StoreNameClickClosure(objects).linkClosureAndJoinPoint(69648));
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
