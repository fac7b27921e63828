/*
 * Handles a click on an address row's edit area in AddressManageAdapter. The row position, fixed
 * when the listener was made, goes to the adapter's item click listener. The static initializer
 * builds the join point once through ajc$preClinit. Each click then passes a closure over this
 * listener, the view and a new join point to LimitClickAspectJ's aroundClick advice.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Edit area click: reports the row position to the item click listener.
 */
class AddressManageEditAreaClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AddressManageAdapter this$0;
    /**
     * This is captured at bind time, so it matches the row only until the list changes.
     */
    final int val$position;

    static {
        ajc$preClinit();
    }

    AddressManageEditAreaClickListener(AddressManageAdapter this$0, int val$position) {
        this.this$0 = this$0;
        this.val$position = val$position;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddressManageAdapter.java", AddressManageEditAreaClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.AddressManageEditAreaClickListener", "android.view.View", "v", "", "void"), 54);
    }

    static final void onClick_aroundBody0(AddressManageEditAreaClickListener listener, View v, JoinPoint joinPoint) {
        // The position is sent as both position and id with a null parent; the view v is what sets
        // this apart from the other row clicks.
        listener.this$0.itemClickListener.onItemClick(null, v, listener.val$position, listener.val$position);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new AddressManageEditAreaClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable out of onClick unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
