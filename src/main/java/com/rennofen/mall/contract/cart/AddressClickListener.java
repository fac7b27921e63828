/*
 * Click handler for the address row bound by AddressAdapter, routing each click through
 * LimitClickAspectJ's around advice. The static initializer prepares the join-point static part
 * once. onClick builds a per-click join point and wraps listener, view and point in an
 * AddressClickClosure for aroundClick. When the advice proceeds, onClickBody asks the presenter's
 * view to open address selection, the same action as AddressChooseClickListener.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class AddressClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer; read on every click to build the join point.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final AddressAdapter adapter;

    static {
        initJoinPoints();
    }

    AddressClickListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(AddressClickListener addressClickListener, View v, JoinPoint point){
        addressClickListener.adapter.presenter.getView().toAddressChooseAct();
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
            // Closure state order [this, view, point] must match the casts in
            // AddressClickClosure.run.
            aspect.aroundClick(new AddressClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", AddressClickListener.class);
        MethodSignature signature = factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.OrderConfirmContract$Presenter$1$1",  "android.view.View", "v", "", "void");
        JoinPoint.StaticPart method_execution = factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 320);
        staticPart = method_execution;
    }

    /**
     * Throws the caught Throwable as-is without wrapping, so checked exceptions from the advice
     * pass through onClick.
     */
    private static  <T extends Throwable>RuntimeException rethrow(Throwable th) throws T {
        //noinspection unchecked
        throw (T) th;
    }
}
