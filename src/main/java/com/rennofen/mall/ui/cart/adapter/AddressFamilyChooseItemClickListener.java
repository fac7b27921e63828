/*
 * Handles a click on a row of AddressFamilyChooseAdapter. The static initializer calls
 * ajc$preClinit once to build the shared static join point. Each onClick packs this listener, the
 * view and a new join point into a closure and runs it inside LimitClickAspectJ's aroundClick
 * advice. The work itself is in onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.rennofen.mall.core.base.BaseHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click: reports the row's current position, as both position and id, to the item click listener.
 */
class AddressFamilyChooseItemClickListener implements View.OnClickListener {
    /**
     * One static join point serves all instances; it is filled once when the class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AddressFamilyChooseAdapter this$0;
    final BaseHolder val$holder;

    static {
        ajc$preClinit();
    }

    AddressFamilyChooseItemClickListener(AddressFamilyChooseAdapter this$0, BaseHolder val$holder) {
        this.this$0 = this$0;
        this.val$holder = val$holder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddressFamilyChooseAdapter.java", AddressFamilyChooseItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.AddressFamilyChooseItemClickListener", "android.view.View", "v", "", "void"), 45);
    }

    static final void onClick_aroundBody0(AddressFamilyChooseItemClickListener listener, View v, JoinPoint joinPoint) {
        // The position is read from the holder when the click happens, not when the row was bound,
        // so it follows rows that have moved. The same value goes in as both position and id, and
        // the parent is null.
        listener.this$0.itemClickListener.onItemClick(null, v, listener.val$holder.getAdapterPosition(), listener.val$holder.getAdapterPosition());
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new AddressFamilyChooseItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked exception is thrown without onClick having
     * to declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
