/*
 * Click handler for the body of an address row. onClick routes through LimitClickAspectJ's around
 * advice: it makes a join point for its own onClick and wraps itself, the view and that join point
 * in a closure for the advice to run. The actual action, onClick_aroundBody0, sends the row's
 * current adapter position to the adapter's item listener. The join-point descriptor is a static
 * field set in the class initializer.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.rennofen.mall.core.base.BaseHolder;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;

class AddressChooseItemClickListener implements View.OnClickListener {
    final AddressChooseAdapter this$0;
    final BaseHolder val$helper;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddressChooseAdapter.java", AddressChooseItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.AddressChooseItemClickListener", "android.view.View", "v", "", "void"), 43);
    }

    static final void onClick_aroundBody0(AddressChooseItemClickListener listener, View v, JoinPoint joinPoint) {
        // Same call as the edit and family handlers. Only the view argument shows that this was a
        // row click.
        listener.this$0.itemClickListener.onItemClick(null, v, listener.val$helper.getAdapterPosition(), listener.val$helper.getAdapterPosition());
    }

    AddressChooseItemClickListener(AddressChooseAdapter this$0, BaseHolder val$helper) {
        super();
        this.this$0 = this$0;
        this.val$helper = val$helper;
    }


    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(AddressChooseItemClickListener.ajc$tjp_0, this, this, v);
            final LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            final Object[] array = { this, v, joinPoint };
            aspect.aroundClick(new AddressChooseItemClickListenerAjcClosure1(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic rethrow lets any checked Throwable from the advice escape unchanged.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
