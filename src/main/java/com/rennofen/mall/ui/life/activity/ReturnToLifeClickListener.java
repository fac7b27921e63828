/*
 * Returns to the life main screen from btn_submit. performClick has ActivityUtils finish the
 * activities above LifeMainActivity, and the false argument keeps LifeMainActivity itself open.
 * The click first passes LimitClickAspectJ in a ReturnToLifeClickClosure, built around a join
 * point from the static part set when the class loads.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnToLifeClickListener implements View.OnClickListener {

    final BreakfastPayResultActivity activity;

    ReturnToLifeClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new ReturnToLifeClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws leaves onClick as thrown, checked or not, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    static final void performClick(ReturnToLifeClickListener data, View v, JoinPoint joinPoint) {
        ActivityUtils.finishToActivity(LifeMainActivity.class, false);
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick reads it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", ReturnToLifeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$3", "android.view.View", "v", "", "void"), 166);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
