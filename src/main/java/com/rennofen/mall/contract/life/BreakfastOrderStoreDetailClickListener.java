/*
 * Opens the details screen for the shown store when its detail link is tapped. onClick hands the
 * call to LimitClickAspectJ.aroundClick inside a closure, and doClick runs when the aspect invokes
 * it.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderStoreDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holds the order adapter to reach the presenter's current store when the tap happens.
     */
    final BreakfastOrderAdapter parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderStoreDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderStoreDetailClickListener",
                        "android.view.View", "v", "", "void"), 549);
    }

    BreakfastOrderStoreDetailClickListener(BreakfastOrderAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // Closure state is listener, view and join point, in that order.
            aspect.aroundClick(new BreakfastOrderStoreDetailClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // This listener is only attached when a store is shown, but storeDetailsEntity is read
        // again at tap time. The store info id is passed as "storeId".
        ARouter.getInstance().build("/life/StoreDetails").withInt("storeId",
                parent.presenter.storeDetailsEntity.getStoreInfoId()).navigation();
    }

    /**
     * Throws any caught Throwable unchanged through the generic cast, so checked exceptions leave
     * onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
