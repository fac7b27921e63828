/*
 * Handles the delete button of a swiped-open invalid goods row: it hands the shared list and the
 * position captured at bind time to the holder's delete listener, then closes every open swipe row
 * through the adapter's item manager. Each tap passes through LimitClickAspectJ.aroundClick, given
 * a closure that runs onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartUneffectiveDeleteClickListener implements View.OnClickListener {
    final CartAdapter.ChildUneffectiveViewHolder this$0;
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
        Factory factory = new Factory("CartAdapter.java", CartUneffectiveDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartUneffectiveDeleteClickListener", "android.view.View", "v", "", "void"), 533);
    }

    CartUneffectiveDeleteClickListener(CartAdapter.ChildUneffectiveViewHolder holder, int position) {
        this.this$0 = holder;
        this.val$position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Closure state is listener, view, join point, the order
            // CartUneffectiveDeleteClickListenerAjcClosure1.run reads it in.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CartUneffectiveDeleteClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CartUneffectiveDeleteClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.this$0.onDeleteClickListener != null) {
            listener.this$0.onDeleteClickListener.onDeleteClick(listener.this$0.infos, listener.val$position);
        }
        // Closing runs even without a delete listener, so the swiped row always folds back.
        listener.this$0.itemManger.closeAllItems();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
