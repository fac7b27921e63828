/*
 * Opens the self-pickup location screen for a DistrModeAdapter's self-pickup goods, with each
 * click going through LimitClickAspectJ's around advice. The static initializer prepares the
 * join-point static part once. onClick wraps listener, view and a per-click join point in a
 * PickupLocationClickClosure for aroundClick. When the advice proceeds, onClickBody passes the
 * goods' sku id and quantity to the view.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class PickupLocationClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final DistrModeAdapter adapter;

    static {
        initJoinPoints();
    }

    PickupLocationClickListener(DistrModeAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(PickupLocationClickListener pickupLocationClickListener, View v, JoinPoint point){
        // The sku id is narrowed with an int cast for toSelfPickupLocationAct, so an id outside
        // int range would change in the cast. The quantity from getNum is passed as-is, and both
        // values are read at click time.
        pickupLocationClickListener.adapter.presenter.getView().toSelfPickupLocationAct((int) pickupLocationClickListener.adapter.selfPickupGoods
                .getSkuId(), pickupLocationClickListener.adapter.selfPickupGoods.getNum());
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
            // PickupLocationClickClosure.run.
            aspect.aroundClick(new PickupLocationClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", PickupLocationClickListener.class);
        MethodSignature signature = factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.OrderConfirmContract$Presenter$7$1",  "android.view.View", "v", "", "void");
        JoinPoint.StaticPart method_execution = factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 715);
        staticPart = method_execution;
    }

    /**
     * Throws the caught Throwable unchecked and unwrapped, so onClick can propagate checked
     * exceptions without declaring them.
     */
    private static  <T extends Throwable>RuntimeException rethrow(Throwable th) throws T {
        //noinspection unchecked
        throw (T) th;
    }
}
