/*
 * Handles taps on the recharge button of MyOneCardActivity by opening RechargeCardActivity for the
 * shown card. onClick packs this listener, the view and a join point into a RechargeClickClosure
 * for LimitClickAspectJ.aroundClick. The body in onClickAroundBody0 runs when the advice runs the
 * closure.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RechargeClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart pointcut = null;

    final MyOneCardActivity activity ;

    RechargeClickListener(MyOneCardActivity myOneCardActivity) {
        this.activity = myOneCardActivity ;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(RechargeClickListener.pointcut, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the indexes that RechargeClickClosure.run reads: listener,
            // view, join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new RechargeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast rethrows the caught throwable itself, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MyOneCardActivity.java", RechargeClickListener.class);
        // Built once per class, this describes the executed method as onClick(View) returning
        // void.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyOneCardActivity$4", "android.view.View", "view", "", "void"), 149);
    }

    static {
        RechargeClickListener.initPointcuts();
    }

    static final void onClickAroundBody0(RechargeClickListener rechargeClickListener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(rechargeClickListener.activity, RechargeCardActivity.class);
        // Sends the card type id, the same id the binding confirm sends to the presenter, under
        // "cardId". oneCardModel is non-null here because listeners are attached only after the
        // null check in initData.
        intent.putExtra("cardId", rechargeClickListener.activity.oneCardModel.getTypeOneCard().getId());
        rechargeClickListener.activity.startActivity(intent);
    }
}
