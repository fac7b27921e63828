/*
 * Gives staggered-grid cells a click listener whose own body is empty. onClick builds a join point
 * from the description created once at class load, packs itself, the view and that join point into
 * LayoutStaggeredGridClickListenerAjcClosure1, and passes the closure to
 * LimitClickAspectJ.aroundClick.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that each bound item in the parent adapter gets; the click is routed through the
 * LimitClickAspectJ aspect before the empty body runs.
 */
class LayoutStaggeredGridClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Stored at construction, but the empty click body never reads it.
     */
    final /* synthetic */ LayoutStaggeredGridAdapter parent;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutStaggeredGridClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutStaggeredGridClickListener", "android.view.View", "view", "", "void"), 2667);
    }

    LayoutStaggeredGridClickListener(LayoutStaggeredGridAdapter outer) {
        this.parent = outer;
    }

    static final void onClickBody(LayoutStaggeredGridClickListener listener, View view, JoinPoint joinPoint) {
        // Clicks on this item do nothing.
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order (listener, view, join point) is the one the closure's run method
            // casts back, so the two must change together.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new LayoutStaggeredGridClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect is rethrown unchanged, checked ones included, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * The erased cast to T lets a checked Throwable leave onClick undeclared. The method never
     * returns, and its return type only serves the "throw rethrow(...)" form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
