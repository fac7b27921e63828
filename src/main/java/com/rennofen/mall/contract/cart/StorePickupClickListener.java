/*
 * Handles taps on the store-pickup choice in DistrModeAdapter. onClick builds an AspectJ join
 * point, wraps it with the listener and the view in a StorePickupClickClosure, and hands it to
 * LimitClickAspectJ's aroundClick. Once that advice proceeds the closure, onClickBody calls the
 * presenter's changeOrderDistrModel with the goods' SKU and true.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StorePickupClickListener implements View.OnClickListener {
    /**
     * Created once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final DistrModeAdapter outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", StorePickupClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.StorePickupClickListener", "android.view.View", "v", "", "void"), 729);
    }

    StorePickupClickListener(DistrModeAdapter adapter) {
        this.outer = adapter;
    }

    static final void onClickBody(StorePickupClickListener listener, View v, JoinPoint joinPoint) {
        // selfPickupGoods is non-null here, because DistrModeAdapter attaches this listener only
        // in its non-null branch.
        listener.outer.presenter.changeOrderDistrModel(listener.outer.selfPickupGoods.getSkuId(), true);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
            // The click body runs as a closure through the woven around advice.
            LimitClickAspectJ.aspectOf().aroundClick(new StorePickupClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * T is erased at runtime, so any Throwable, checked or not, leaves onClick unchanged and
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
