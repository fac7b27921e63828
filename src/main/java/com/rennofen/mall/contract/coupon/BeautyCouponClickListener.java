/*
 * Opens the beauty-coupon goods screen for one coupon row when its bt_buy button is tapped.
 * onClick packs the listener, the view and a new join point into a BeautyCouponClickClosure and
 * gives it to LimitClickAspectJ.aroundClick. The route is built only if the aspect proceeds into
 * that closure, whose run calls handleBeautyCouponClick.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that opens the goods list for this coupon, routed through aspect LimitClickAspectJ and
 * BeautyCouponClickClosure.
 */
class BeautyCouponClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and filled once by the static block below. That block must stay
     * after this declaration: static initializers run in text order, so a null initializer placed
     * later would wipe the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MyCouponCashListContract.Presenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyCouponCashListContract.java", BeautyCouponClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon" +
                        ".MyCouponCashListContract$Presenter$4$4", "android.view.View", "v", "", "void"), 310);
    }

    final CouponCashEntity cashEntity;

    BeautyCouponClickListener(MyCouponCashListContract.Presenter presenter, CouponCashEntity cashEntity) {
        this.presenter = presenter;
        this.cashEntity = cashEntity;
    }


    /**
     * Builds the route from the listener's own coupon, with the name as couponTitle, the worth as
     * couponMoney and the getConsPrice value as activityMoney, then navigates.
     */
    static final void handleBeautyCouponClick(BeautyCouponClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity").withString("couponTitle", listener
                .cashEntity.getCouponName()).withDouble("couponMoney", listener.cashEntity
                .getCouponWorth())
                .withDouble("activityMoney", listener.cashEntity.getConsPrice()).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objects = {this, v, joinPoint};
            aspect.aroundClick(new BeautyCouponClickClosure(objects).linkClosureAndJoinPoint(69648));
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
