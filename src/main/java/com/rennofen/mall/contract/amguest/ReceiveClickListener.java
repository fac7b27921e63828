/*
 * Opens the reward screen from the receive button, with each click passed through
 * LimitClickAspectJ's around advice. onClick packs a join point, the listener and the view into a
 * ReceiveClickAjcClosure1 for aroundClick. The body starts ActivityRewardActivity with
 * isAlreadyMoney set to false. The listener keeps only the adapter and no model, so every card's
 * button opens the same screen with the same extras.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.amguest.activity.ActivityRewardActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveClickListener implements View.OnClickListener {

    final ActivityCenterAdapter adapter;
    /**
     *  领取
     */
    ReceiveClickListener(ActivityCenterAdapter adapter) {
        this.adapter = adapter;
    }

    static {
        // The field declared after this block has no initializer, so preClinit's value is kept.
        preClinit();
    }
    private static JoinPoint.StaticPart clickJoinPoint;
    private static void preClinit() {
        Factory factory = new Factory("AMGuestCenterContract.java",ReceiveClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestCenterContract$Presenter$5$1", "android.view.View", "v", "", "void"), 338);
    }
    static final void onClick_aroundBody0(ReceiveClickListener this_,View view, JoinPoint joinPoint){
        Bundle bundle = new Bundle();
        // The extra is always false on this path, whichever card was clicked.
        bundle.putBoolean("isAlreadyMoney", false);
        ActivityUtils.startActivity(bundle, ActivityRewardActivity.class);
    }
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new ReceiveClickAjcClosure1(new Object[]{this,view,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
