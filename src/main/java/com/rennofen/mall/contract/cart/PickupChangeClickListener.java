/*
 * Handles taps on a DistrModeAdapter row by asking the presenter to change the distribution mode
 * for that adapter's self-pickup goods. Each click first passes through LimitClickAspectJ's around
 * advice. onClick builds a join point from the static part prepared at class load and wraps
 * listener, view and point in a PickupChangeClickClosure for aroundClick.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class PickupChangeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final DistrModeAdapter adapter;

    static {
        initJoinPoints();
    }

    PickupChangeClickListener(DistrModeAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(PickupChangeClickListener pickupChangeClickListener, View v, JoinPoint point){
        // Passes the self-pickup goods' sku id with false as the second argument; selfPickupGoods
        // is read at click time, not captured at bind.
        pickupChangeClickListener.adapter.presenter.changeOrderDistrModel(pickupChangeClickListener.adapter.selfPickupGoods.getSkuId(),
                false);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the aspect's around advice.
            JoinPoint point = Factory.makeJP(staticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {
                    this, view, point
            };
            // State order [this, view, point] must match the casts in
            // PickupChangeClickClosure.run.
            aspect.aroundClick(new PickupChangeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", PickupChangeClickListener.class);
        MethodSignature signature = factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.OrderConfirmContract$Presenter$7$2",  "android.view.View", "v", "", "void");
        JoinPoint.StaticPart method_execution = factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 722);
        staticPart = method_execution;
    }

    /**
     * Throws the caught Throwable as-is and unchecked, so nothing is wrapped on the way out of
     * onClick.
     */
    private static  <T extends Throwable>RuntimeException rethrow(Throwable th) throws T {
        //noinspection unchecked
        throw (T) th;
    }
}
