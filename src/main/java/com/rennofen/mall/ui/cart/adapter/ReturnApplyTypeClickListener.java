/*
 * Handles a click on a row's check box in ReturnApplyTypeAdapter. The row's ReturnApplyTypeModel
 * is handed to the adapter's setSelectedType. The click body runs inside LimitClickAspectJ's
 * aroundClick advice. A closure carries this listener, the view and a join point, and
 * ajc$preClinit builds the join point's static part once when the class loads.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.rennofen.mall.model.cart.ReturnApplyTypeModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Check box click: makes this row's type the selected one.
 */
class ReturnApplyTypeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyTypeAdapter this$0;
    /**
     * The row's type, captured at bind time; it is the model itself that is passed on, not a
     * position.
     */
    final ReturnApplyTypeModel val$data;

    static {
        ajc$preClinit();
    }

    ReturnApplyTypeClickListener(ReturnApplyTypeAdapter this$0, ReturnApplyTypeModel val$data) {
        this.this$0 = this$0;
        this.val$data = val$data;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReturnApplyTypeAdapter.java", ReturnApplyTypeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.ReturnApplyTypeClickListener", "android.view.View", "v", "", "void"), 50);
    }

    static final void onClick_aroundBody0(ReturnApplyTypeClickListener listener, View v, JoinPoint joinPoint) {
        // The adapter's own method handles the selection, so this listener keeps no selection
        // state of its own.
        listener.this$0.setSelectedType(listener.val$data);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new ReturnApplyTypeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable out of onClick unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    /**
     * The erased cast to T lets a checked exception pass through without a throws clause on
     * onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
