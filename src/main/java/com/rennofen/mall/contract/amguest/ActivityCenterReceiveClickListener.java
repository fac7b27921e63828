/*
 * Handles a tap on a card's receive button by the same route as the other card listeners. onClick
 * builds a join point and a closure for LimitClickAspectJ.aroundClick, and the body runs only if
 * the advice proceeds. The body opens ActivityRewardActivity.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.amguest.activity.ActivityRewardActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActivityCenterReceiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ActivityCenterCardAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ActivityCenterContract.java", ActivityCenterReceiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.ActivityCenterReceiveClickListener",
                        "android.view.View", "v", "", "void"), 193);
    }

    ActivityCenterReceiveClickListener(final ActivityCenterCardAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(ActivityCenterReceiveClickListener listener, View v, JoinPoint point) {
        final Bundle bundle = new Bundle();
        // The flag is passed as false on each tap from this button.
        bundle.putBoolean("isAlreadyMoney", false);
        ActivityUtils.startActivity(bundle, ActivityRewardActivity.class);
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundClick(new ActivityCenterReceiveClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable from the advice leave onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
