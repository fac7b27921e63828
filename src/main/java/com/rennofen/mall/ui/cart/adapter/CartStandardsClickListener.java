/*
 * Reports a tap on a goods row's spec text to the holder's standards listener with the shared list
 * and the position captured at bind time; with no listener set the tap does nothing. Each tap
 * passes through LimitClickAspectJ.aroundClick, given a closure that runs onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartStandardsClickListener implements View.OnClickListener {
    final CartAdapter.ChildViewHolder this$0;
    final int val$position;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer and stores the onClick join-point description that
     * every tap reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CartAdapter.java", CartStandardsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartStandardsClickListener", "android.view.View", "v", "", "void"), 426);
    }

    CartStandardsClickListener(CartAdapter.ChildViewHolder holder, int position) {
        this.this$0 = holder;
        this.val$position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Closure state is listener, view, join point, the order
            // CartStandardsClickListenerAjcClosure1.run reads it in.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CartStandardsClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CartStandardsClickListener listener, View v, JoinPoint joinPoint) {
        // The holder's listener was fixed when the holder was created, so one set on the adapter
        // later is not seen here.
        if (listener.this$0.onStandardsClickListener != null) {
            listener.this$0.onStandardsClickListener.onStandardsClick(listener.this$0.infos, listener.val$position);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
