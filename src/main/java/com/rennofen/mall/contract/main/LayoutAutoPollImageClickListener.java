/*
 * Handles clicks on the auto-poll banner image. Every click goes through
 * LimitClickAspectJ.aroundClick, which receives a closure holding this listener, the clicked view
 * and a join point. Only if that advice runs the closure does onClick_aroundBody0 execute, and it
 * passes the owning adapter's bean to ActionRouter.dispatch.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutAutoPollImageClickListener
        implements View.OnClickListener {
    /**
     * The static join point description is built once by the static initializer and reused by
     * every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LayoutAutoPollAdapter this$1;

    LayoutAutoPollImageClickListener(LayoutAutoPollAdapter adapter) {
        this$1 = adapter;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutAutoPollImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutAutoPollImageClickListener",
                        "android.view.View", "v", "", "void"), 817);
    }

    static final void onClick_aroundBody0(LayoutAutoPollImageClickListener listener, View view, JoinPoint point) {
        // The bean is read through this$1, so it is whichever bean the creating adapter captured.
        ActionRouter.dispatch(listener.this$1.val$bean);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new LayoutAutoPollImageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice, checked or not, leaves onClick unwrapped through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
