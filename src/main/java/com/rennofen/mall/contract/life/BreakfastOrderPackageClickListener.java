/*
 * Opens the details screen for the current package when the package block is tapped. Like the
 * other form listeners, onClick hands the call to LimitClickAspectJ.aroundClick inside a closure,
 * and doClick runs when that closure is invoked.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderPackageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holds the order adapter only to reach its presenter when the tap happens.
     */
    final BreakfastOrderAdapter parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderPackageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderPackageClickListener",
                        "android.view.View", "v", "", "void"), 584);
    }

    BreakfastOrderPackageClickListener(BreakfastOrderAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure state is listener, view and join point, in that order.
            aspect.aroundClick(new BreakfastOrderPackageClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // setMealsBean is read when the tap happens, not when the view binds, so the id passed as
        // "id" is for the package that is current at that moment.
        ARouter.getInstance().build("/life/BreakfastShopDetails").withInt("id",
                parent.presenter.setMealsBean.getId()).navigation();
    }

    /**
     * Throws the caught Throwable as it is, through the generic cast. The return type only lets
     * onClick write this as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
