/*
 * Handles a click on a store's check box in PickupLocationAdapter. The row position is stored in
 * the adapter's checkedPosition and the whole list is rebound. Keeping a single index is what
 * allows only one row to be chosen at a time. The click body runs inside LimitClickAspectJ's
 * aroundClick advice, with the join point built once by ajc$preClinit.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Store check box click: selects this row; the rebind unchecks the row chosen before.
 */
class PickupLocationCheckClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PickupLocationAdapter this$0;
    /**
     * This is the position captured when the row was bound, and it is the value that becomes
     * checkedPosition.
     */
    final int val$adapterPosition;

    static {
        ajc$preClinit();
    }

    PickupLocationCheckClickListener(PickupLocationAdapter this$0, int val$adapterPosition) {
        this.this$0 = this$0;
        this.val$adapterPosition = val$adapterPosition;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PickupLocationAdapter.java", PickupLocationCheckClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.PickupLocationAdapter$1", "android.view.View", "v", "", "void"), 59);
    }

    static final void onClick_aroundBody0(PickupLocationCheckClickListener listener, View v, JoinPoint joinPoint) {
        // A single int holds the selection, so setting it drops the row chosen before.
        listener.this$0.checkedPosition = listener.val$adapterPosition;
        // Every row is rebound rather than only the clicked one, so the row that was checked
        // before also redraws unchecked.
        listener.this$0.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new PickupLocationCheckClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable out of onClick unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
