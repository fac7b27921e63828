/*
 * Handles single-image clicks by wrapping them in LimitClickAspectJ's around advice. onClick
 * builds a join point and packs it, with this listener and the view, into a closure passed to
 * aroundClick. If the advice runs the closure, onClick_aroundBody0 hands the adapter's bean to
 * ActionRouter.dispatch.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the image in LayoutSingleImageAdapter; the aspect decides whether the click
 * navigates.
 */
class LayoutSingleImageClickListener
        implements View.OnClickListener {
    /**
     * The join point description is created once in the static initializer and reused by every
     * click on every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * This holds the owning adapter, and the click body reads val$bean through it.
     */
    final LayoutSingleImageAdapter this$1;

    LayoutSingleImageClickListener(LayoutSingleImageAdapter adapter) {
        this$1 = adapter;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutSingleImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutSingleImageClickListener",
                        "android.view.View", "v", "", "void"), 849);
    }

    static final void onClick_aroundBody0(LayoutSingleImageClickListener listener, View view, JoinPoint point) {
        // The whole bean is dispatched, not just its image fields.
        ActionRouter.dispatch(listener.this$1.val$bean);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, point};
            // The array order (listener, view, join point) matches the indexes the closure casts
            // when it calls the body.
            aspect.aroundClick(new LayoutSingleImageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Throwables from the advice leave onClick unchanged through rethrow$, including
            // checked ones that onClick does not declare.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
