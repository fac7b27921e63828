/*
 * Handles a tap on a coupon row's claim button by calling goodsOrderCoupon with the coupon's
 * activity money and the coupon itself, not as a refresh. Like the row listener, onClick packs
 * itself, the view and a join point into a ReceiveButtonClickClosure. It hands that to
 * LimitClickAspectJ.aroundClick, from which handleClick is reached.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveButtonClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance's clicks.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final CouponModuleAdapter adapter;
    final BeautyCouponModel.ContentBean module;

    static {
        initJoinPoint();
    }

    ReceiveButtonClickListener(CouponModuleAdapter couponModuleAdapter, BeautyCouponModel.ContentBean contentBean) {
        this.adapter = couponModuleAdapter;
        this.module = contentBean;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautyCouponCenterContract.java", ReceiveButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponCenterContract$Presenter$4$1", "android.view.View", "view", "", "void"), 296);
    }

    static final void handleClick(ReceiveButtonClickListener receiveButtonClickListener, View view, JoinPoint joinPoint) {
        // Passing the coupon sends GoodsOrderCouponCallback down its fragment-or-goods-page
        // branch; a user who is not logged in is sent to login before any request.
        receiveButtonClickListener.adapter.presenter.goodsOrderCoupon(false, receiveButtonClickListener.module.getActivityMoney(), receiveButtonClickListener.module);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The state order must match the casts in ReceiveButtonClickClosure.run.
            aspect.aroundClick(new ReceiveButtonClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
