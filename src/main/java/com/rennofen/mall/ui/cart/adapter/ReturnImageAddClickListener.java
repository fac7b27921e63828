/*
 * Handles a tap on the add tile of ReturnApplyGridImageAdapter by calling the adapter's
 * addPicClickListener. onClick packs itself, the View and a join point into a
 * ReturnImageAddClickListenerAjcClosure1 and hands it to LimitClickAspectJ.aroundClick; the
 * closure calls onClick_aroundBody0, so whether the body runs is decided inside aroundClick. The
 * static join-point descriptor is built once at class load, before any click can use it.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnImageAddClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyGridImageAdapter adapter;

    static {
        // Fills ajc$tjp_0 before any instance exists, so onClick never passes a null static part
        // to Factory.makeJP.
        ajc$preClinit();
    }

    ReturnImageAddClickListener(ReturnApplyGridImageAdapter returnApplyGridImageAdapter) {
        this.adapter = returnApplyGridImageAdapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReturnApplyGridImageAdapter.java", ReturnImageAddClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.ReturnImageAddClickListener", "android.view.View", "v", "", "void"), 119);
    }

    static final void onClick_aroundBody0(ReturnImageAddClickListener listener, View view, JoinPoint joinPoint) {
        // Assumes the adapter was built with a non-null add listener; the constructor stores
        // whatever it was given.
        listener.adapter.addPicClickListener.onAddPicClick();
    }

    /**
     * The body is not called directly. It is packed with this, v and a join point into a closure
     * handed to LimitClickAspectJ.aspectOf().
     */
    @Override
    public void onClick(View v) {
        try {
            // The closure reads its array by index, so the order this, view, join point must match
            // the casts in its run method.
            ReturnImageAddClickListenerAjcClosure1 closure = new ReturnImageAddClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)});
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared return type lets callers write "throw rethrow(...)", yet it never returns:
        // the unchecked cast lets any Throwable leave onClick unwrapped.
        throw (T) thrown;
    }
}
