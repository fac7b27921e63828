/*
 * Opens the phone dialer with the shown store's number when the phone area is tapped. onClick
 * sends the call through LimitClickAspectJ.aroundClick as a closure, and doClick runs when that
 * closure is invoked.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderStorePhoneClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holds the order adapter so the store and presenter are read when the tap happens.
     */
    final BreakfastOrderAdapter parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderStorePhoneClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderStorePhoneClickListener",
                        "android.view.View", "v", "", "void"), 497);
    }

    BreakfastOrderStorePhoneClickListener(BreakfastOrderAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // Packs listener, view and join point in the order the closure unpacks them.
            aspect.aroundClick(new BreakfastOrderStorePhoneClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // The number comes from the store shown when the tap happens, and callPhone only fills in
        // the dialer.
        parent.presenter.callPhone(parent.presenter.storeDetailsEntity.getStoreTelephone());
    }

    /**
     * Throws the caught Throwable unchanged through the generic cast, so nothing gets wrapped on
     * its way out of onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
