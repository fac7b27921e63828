/*
 * Opens the store picker for the current breakfast type and package when the store-count text is
 * tapped. onClick passes a closure to LimitClickAspectJ.aroundClick, and doClick runs through that
 * closure. The picker is started from the page's activity with a request code, so its result comes
 * back to that activity.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderSelectStoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holds the order adapter so the presenter's type, package and activity are read when the tap
     * happens.
     */
    final BreakfastOrderAdapter parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderSelectStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderSelectStoreClickListener",
                        "android.view.View", "v", "", "void"), 464);
    }

    BreakfastOrderSelectStoreClickListener(BreakfastOrderAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure state is listener, view and join point, the order its run method reads
            // back.
            aspect.aroundClick(new BreakfastOrderSelectStoreClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // The type and package id go as the extras breakfastTypeId and breakfastId. Request code
        // 100 lets the activity pick out this result. setMealsBean must be set.
        ARouter.getInstance().build("/life/selectStore").withInt("breakfastTypeId",
                parent.presenter.type).withInt("breakfastId", parent.presenter.setMealsBean.getId()).navigation(
                        parent.presenter.getView().getContextActivity(), 100);
    }

    /**
     * Throws the caught Throwable unchanged by casting to the type parameter, so a checked
     * exception passes out of onClick without a wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
