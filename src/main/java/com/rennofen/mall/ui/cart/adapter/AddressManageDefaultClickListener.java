/*
 * Handles a click on an address row's default box in AddressManageAdapter. The box is forced back
 * to checked, and the row position goes to the adapter's item click listener. The body runs inside
 * LimitClickAspectJ's aroundClick advice through a closure that holds this listener, the view and
 * a join point. ajc$preClinit builds that static join point once, from the static initializer.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Default-address box click: the box stays checked and the row position goes to the item click listener.
 */
class AddressManageDefaultClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AddressManageAdapter this$0;
    final CheckBox val$checkBox;
    /**
     * This position is captured when the listener is made, so it names the row as it was bound at
     * that time.
     */
    final int val$position;

    static {
        ajc$preClinit();
    }

    AddressManageDefaultClickListener(AddressManageAdapter this$0, CheckBox val$checkBox, int val$position) {
        this.this$0 = this$0;
        this.val$checkBox = val$checkBox;
        this.val$position = val$position;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddressManageAdapter.java", AddressManageDefaultClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.AddressManageDefaultClickListener", "android.view.View", "v", "", "void"), 46);
    }

    static final void onClick_aroundBody0(AddressManageDefaultClickListener listener, View v, JoinPoint joinPoint) {
        // A CheckBox toggles itself before its click listener runs, so a click on a checked box
        // would uncheck it; this line sets it back to checked.
        listener.val$checkBox.setChecked(true);
        // The same call as the delete and edit listeners; only the clicked view v tells them
        // apart. The position goes in as both position and id.
        listener.this$0.itemClickListener.onItemClick(null, v, listener.val$position, listener.val$position);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new AddressManageDefaultClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable out of onClick unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
