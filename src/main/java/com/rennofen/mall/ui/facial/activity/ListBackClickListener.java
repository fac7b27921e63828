/*
 * Returns the screen to its home state when the result bar's left text is tapped. onClick builds a
 * join point from the static part prepared once in the class initializer. It packs this listener,
 * the view and that join point into a ListBackClickListenerAjcClosure1 and hands it to
 * LimitClickAspectJ.aroundClick, and onClick_aroundBody0 runs only when the aspect proceeds.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The listener on the list title bar's left text. Its click body runs through the LimitClickAspectJ aspect
 * rather than directly.
 */
class ListBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;

    static {
        preClinit();
    }

    final FacialSearchActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("FacialSearchActivity.java", ListBackClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.ListBackClickListener", "android.view.View", "v", "", "void"), 126);
    }

    ListBackClickListener(FacialSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * resetSearchState nulls keyword before switching to the home view, so a later back key or
     * cancel tap sees no active search.
     */
    static final  void onClick_aroundBody0(ListBackClickListener this1, View v, JoinPoint joinPoint) {
        this1.activity.resetSearchState();}

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] closureState = new Object[] { this, v, joinPoint };
            aspect.aroundClick((new ListBackClickListenerAjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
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
