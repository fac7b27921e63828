/*
 * Sends the K module's top item to ActionRouter.dispatch through the LimitClickAspectJ around
 * advice. The listener holds only its parent adapter and reads topItemsBean from it at click time.
 * onClick packs itself, the view and a join point into a closure, and the body runs only if the
 * aspect proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutKTopItemClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer and read by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ LayoutKModuleAdapter parent;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutKTopItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutKTopItemClickListener", "android.view.View", "view", "", "void"), 1246);
    }

    LayoutKTopItemClickListener(LayoutKModuleAdapter outer) {
        this.parent = outer;
    }

    static final void onClickBody(LayoutKTopItemClickListener listener, View view, JoinPoint joinPoint) {
        // topItemsBean is final in the parent, so every click dispatches the same bean.
        ActionRouter.dispatch(listener.parent.topItemsBean);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new LayoutKTopItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect or the body throws propagates unchanged, checked exceptions
            // included.
            throw rethrow(thrown);
        }
    }

    /**
     * The erased cast lets any Throwable be thrown unchecked. The RuntimeException return type
     * only supports the "throw rethrow(...)" form at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
