/*
 * Empties the home bar's search field when its clear icon is tapped. onClick builds a join point
 * from the static part prepared once in the class initializer. It packs this listener, the view
 * and that join point into a HomeClearClickListenerAjcClosure1 and hands it to
 * LimitClickAspectJ.aroundClick, and onClick_aroundBody0 runs only when the aspect proceeds with
 * the closure.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The listener on the home bar's clear icon. Its click body runs through the LimitClickAspectJ aspect.
 */
class HomeClearClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;

    static {
        preClinit();
    }

    final FacialSearchActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("FacialSearchActivity.java", HomeClearClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.HomeClearClickListener", "android.view.View", "v", "", "void"), 244);
    }

    HomeClearClickListener(FacialSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Clearing fires the home field's watcher with empty text, which hides the clear icon and the
     * suggestion area.
     */
    static final  void onClick_aroundBody0(HomeClearClickListener this1, View v, JoinPoint joinPoint) {
        this1.activity.searchEditText.getText().clear();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] closureState = new Object[] { this, v, joinPoint };
            aspect.aroundClick((new HomeClearClickListenerAjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect or the body throws, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
