/*
 * Asks for confirmation before clearing the invalid-goods section: a tap on the header's clear
 * button shows a dialog whose confirm button reports the header's position and list to the delete
 * listener and whose cancel button does nothing. The tap first passes through
 * LimitClickAspectJ.aroundClick, given a closure that runs onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.rennofen.mall.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartClearUneffectiveClickListener implements View.OnClickListener {
    final CartAdapter.GroupUneffectiveViewHolder this$0;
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
        Factory factory = new Factory("CartAdapter.java", CartClearUneffectiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartClearUneffectiveClickListener", "android.view.View", "v", "", "void"), 476);
    }

    CartClearUneffectiveClickListener(CartAdapter.GroupUneffectiveViewHolder holder, int position) {
        this.this$0 = holder;
        this.val$position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Closure state is listener, view, join point, the order
            // CartClearUneffectiveClickListenerAjcClosure1.run reads it in.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CartClearUneffectiveClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CartClearUneffectiveClickListener listener, final View view, JoinPoint joinPoint) {
        // Title, message and button texts come from resources; sure goes to the confirm listener,
        // cancel to the empty cancel listener, and setCanCancel(true) lets the dialog be dismissed
        // as well.
        com.kongzue.dialog.v2.SelectDialog.show(view.getContext(), view.getResources().getString(R.string.tips), view.getResources().getString(R.string.cart_clear_un), view.getResources().getString(R.string.sure), new CartClearUneffectiveConfirmListener(listener), view.getResources().getString(R.string.cancel), new CartClearUneffectiveCancelListener(listener)).setCanCancel(true);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
