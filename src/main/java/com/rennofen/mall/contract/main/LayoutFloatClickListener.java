/*
 * Routes each floating-section item click through LimitClickAspectJ's around advice. onClick wraps
 * the listener, the view and a fresh join point in a closure and passes it to aroundClick. Running
 * that closure reaches onClick_aroundBody0.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for each item of LayoutFloatAdapter; the aspect runs, but the body does
 * nothing.
 */
class LayoutFloatClickListener
        implements View.OnClickListener {
    /**
     * This join point description is created once by the static initializer and reused on every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * This holds the owning adapter; nothing in the empty click body reads it.
     */
    final LayoutFloatAdapter this$1;

    LayoutFloatClickListener(LayoutFloatAdapter adapter) {
        this$1 = adapter;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutFloatClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutFloatClickListener",
                        "android.view.View", "view", "", "void"), 2589);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, point};
            // Whether the body executes is decided inside aroundClick, which may or may not run
            // the closure.
            aspect.aroundClick(new LayoutFloatClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice propagates unwrapped via rethrow$, checked ones
            // included.
            throw rethrow$(undeclared$);
        }
    }

    // The click itself does nothing.
    static final void onClick_aroundBody0(LayoutFloatClickListener listener, View view, JoinPoint point) {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
