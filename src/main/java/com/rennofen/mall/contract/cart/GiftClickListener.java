/*
 * Opens the coupon detail page for the gift row through ARouter, after passing each click through
 * LimitClickAspectJ's around advice. The static join-point part is prepared at class load, and
 * onClick wraps listener, view and join point in a GiftClickClosure for aroundClick. When the
 * advice proceeds, onClickBody reads the coupon from the presenter at click time rather than using
 * a value captured at bind. Both routes pass isSubscribe as true.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class GiftClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final GiftAdapter adapter;

    static {
        initJoinPoints();
    }

    GiftClickListener(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(GiftClickListener giftClickListener, View v, JoinPoint point){
        // Reads goodsCouponEntity again at click time; a null send coupon makes the click do
        // nothing.
        if (giftClickListener.adapter.presenter.goodsCouponEntity.getActivitySendCoupon() != null) {
            final GoodsDetailsVolumeEntity.ActivitySendCouponBean activitySendCouponBean = giftClickListener.adapter.presenter.goodsCouponEntity.getActivitySendCoupon();
            // Type 1 routes to project details with the coupon code parsed as an int id, for
            // example code "42" becomes id 42. A non-numeric code makes Integer.parseInt throw
            // NumberFormatException. Any other type passes the raw code string to cash details.
            if (activitySendCouponBean.getCouponType() == 1) {
                ARouter.getInstance().build("/coupon/couponProjectDetails")
                        .withInt("id",
                                Integer.parseInt(activitySendCouponBean.getCouponCode()))
                        .withBoolean("isSubscribe", true)
                        .navigation();
            } else {
                ARouter.getInstance().build("/coupon/couponCashDetails")
                        .withString("couponCode",
                                activitySendCouponBean.getCouponCode())
                        .withBoolean("isSubscribe", true)
                        .navigation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the aspect's around advice.
            JoinPoint point = Factory.makeJP(staticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {
                    this, view, point
            };
            // State order [this, view, point] must match the casts in GiftClickClosure.run.
            aspect.aroundClick(new GiftClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", GiftClickListener.class);
        MethodSignature signature = factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.OrderConfirmContract$Presenter$11$1",  "android.view.View", "v", "", "void");
        JoinPoint.StaticPart method_execution = factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 921);
        staticPart = method_execution;
    }

    /**
     * Throws the caught Throwable unchecked and unwrapped, so onClick needs no throws clause.
     */
    private static  <T extends Throwable>RuntimeException rethrow(Throwable th) throws T {
        //noinspection unchecked
        throw (T) th;
    }
}
