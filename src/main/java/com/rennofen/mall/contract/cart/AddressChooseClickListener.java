/*
 * Click handler for the address-choose row that sends every click through LimitClickAspectJ's
 * around advice instead of acting directly. At class load it prepares a static join-point part. On
 * each click onClick builds a join point from it, packs listener, view and point into a closure
 * and hands that to aroundClick. The advice decides whether the closure runs onClickBody, which
 * asks the presenter's view to open address selection.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class AddressChooseClickListener implements View.OnClickListener {
    /**
     * Assigned once by the static initializer before any instance exists; each click's join point
     * is built from it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final AddressChooseAdapter adapter;

    static {
        initJoinPoints();
    }

    AddressChooseClickListener(AddressChooseAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(AddressChooseClickListener addressChooseClickListener, View v, JoinPoint point){
        addressChooseClickListener.adapter.presenter.getView().toAddressChooseAct();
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
            // AddressChooseClickClosure.run.
            aspect.aroundClick(new AddressChooseClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", AddressChooseClickListener.class);
        MethodSignature signature = factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.OrderConfirmContract$Presenter$2$1",  "android.view.View", "v",  "", "void");
        JoinPoint.StaticPart method_execution = factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 346);
        staticPart = method_execution;
    }

    /**
     * Throws any Throwable from the advice unchecked, so checked exceptions leave onClick
     * unwrapped; the declared return type only lets callers write throw.
     */
    private static  <T extends Throwable>RuntimeException rethrow(Throwable th) throws T {
        //noinspection unchecked
        throw (T) th;
    }
}
