/*
 * Handles a click from ReceiveCouponFragment, which GoodsOrderCouponCallback creates, by asking
 * the coupon screen to reload as a pull refresh. The click goes through a
 * ReceiveCouponClickClosure and LimitClickAspectJ.aroundClick, the same way as the other click
 * listeners in this package.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveCouponClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Reaches the presenter and its view through the callback that created this listener.
     */
    final GoodsOrderCouponCallback callback;

    static {
        initJoinPoint();
    }

    ReceiveCouponClickListener(GoodsOrderCouponCallback goodsOrderCouponCallback) {
        this.callback = goodsOrderCouponCallback;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautyCouponCenterContract.java", ReceiveCouponClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponCenterContract$Presenter$2$1", "android.view.View", "v", "", "void"), 202);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order (listener, view, join point) must match the casts in
            // ReceiveCouponClickClosure.run.
            aspect.aroundClick(new ReceiveCouponClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ReceiveCouponClickListener receiveCouponClickListener, View view, JoinPoint joinPoint) {
        // A null view skips the reload, so the fragment must pass its view for the list to
        // refresh.
        if (view != null) {
            receiveCouponClickListener.callback.presenter.getView().loadData(true);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
