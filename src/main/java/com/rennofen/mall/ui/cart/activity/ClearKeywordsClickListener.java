/*
 * Clears the promotion search box when its delete icon is clicked, but passes each click through
 * LimitClickAspectJ's around advice instead of clearing directly. The class initializer prepares
 * one static join point part. onClick builds a JoinPoint from it, packs this listener, the view
 * and that join point into an array, and wraps the array in ClearKeywordsClickListenerAjcClosure1.
 * The clear in clearKeywords runs only if the aspect proceeds with that closure.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearKeywordsClickListener implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    final StorePromotionActivity activity;
    /**
     * Set once by initJoinPoints when the class loads, before any click can build a JoinPoint from
     * it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    ClearKeywordsClickListener(StorePromotionActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StorePromotionActivity.java", ClearKeywordsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.activity.StorePromotionActivity$3", "android.view.View", "v", "", "void"), 114);
    }

    static final void clearKeywords(ClearKeywordsClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.etSearchKeywords.getText().clear();
    }

    @Override
    public void onClick(View view) {
        try {
            // 点击事件交由切面环绕执行
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order matters: the closure's run reads index 0 as the listener, 1 as the view
            // and 2 as the join point.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new ClearKeywordsClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Throws any Throwable, checked or not, unchanged and without declaring it; the
     * RuntimeException return type only lets the caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
