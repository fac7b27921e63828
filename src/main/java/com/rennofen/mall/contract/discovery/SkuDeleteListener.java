/*
 * Handles the delete button on a chosen SKU, routed through LimitClickAspectJ.aroundClick in the
 * same way as the other listeners. onClickBody removes the entry at the recorded position from the
 * presenter's skuBeanList and passes the shortened list to View.showSku.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuDeleteListener implements View.OnClickListener {
   
    private static JoinPoint.StaticPart clickPoint = null;

    final SkuDelegateAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CombinationGoodsContract.java", SkuDeleteListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CombinationGoodsContract$Presenter$3$1", "android.view.View", "v", "", "void"), 239);
    }

    SkuDeleteListener(SkuDelegateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(SkuDeleteListener listener, View v, JoinPoint joinPoint) {
        // Because position is an int, this is remove by index, not by value. For example, with
        // three SKUs, deleting position 1 leaves the former entries 0 and 2.
        listener.adapter.presenter.skuBeanList.remove(listener.position);
        listener.adapter.presenter.getView().showSku(listener.adapter.presenter.skuBeanList);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
            // The state array order {listener, view, joinPoint} must match the casts in
            // SkuDeleteListenerClosure.run.
            Object[] objectArray = new Object[]{this, v, joinPoint};
            aspectJ.aroundClick(new SkuDeleteListenerClosure(objectArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
