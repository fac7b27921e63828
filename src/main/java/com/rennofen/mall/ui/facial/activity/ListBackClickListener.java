package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The listener on the list title bar's left text. Its click body runs through the LimitClickAspectJ aspect
 * rather than directly.
 */
class FacialSearchActivity$1 implements View.OnClickListener {
    /**
     * This is built once in the static initialiser and is shared by every click.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        preClinit();
    }

    final FacialSearchActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("FacialSearchActivity.java", FacialSearchActivity$1.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.FacialSearchActivity$1", "android.view.View", "v", "", "void"), 126);
    }

    FacialSearchActivity$1(FacialSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The real click body: it returns the page to the home view and clears the keyword.
     */
    static final  void onClick_aroundBody0(FacialSearchActivity$1 this1, View v, JoinPoint joinPoint) {
        this1.activity.resetSearchState();}

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] closureState = new Object[] { this, v, joinPoint };
            // The closure carries the receiver, view and join point, so the aspect decides whether
            // the body runs.
            aspect.aroundClick((new FacialSearchActivity$1$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws is rethrown unchanged without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
