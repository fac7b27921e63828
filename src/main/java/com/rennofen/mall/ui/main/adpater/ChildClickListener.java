/*
 * Handles a click on a child view registered through VBaseHolder.setClickListener. The join-point
 * static part is built once when the class loads. Each click makes a join point, packs this
 * listener, the view and the join point into a ChildClickClosure, and passes it to
 * LimitClickAspectJ.aroundClick. The closure calls onClickBody, which reports the child view with
 * the holder's position and data.
 */
package com.rennofen.mall.ui.main.adpater;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a child view, run through the LimitClickAspectJ around advice like the item click listener.
 */
class ChildClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final VBaseHolder holder;
    /**
     * onClickBody reports this stored view, not its own v argument.
     */
    final View view;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("VBaseHolder.java", ChildClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.adpater.VBaseHolder$1", "android.view.View", "v", "", "void"), 247);
    }

    ChildClickListener(VBaseHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    static final void onClickBody(ChildClickListener outerThis, View v, JoinPoint joinPoint) {
        // The holder's listener, position and data are all read at click time. A listener set
        // after setClickListener therefore still works, and a click before any listener is set
        // does nothing.
        if (outerThis.holder.itemChildClickListener != null) {
            outerThis.holder.itemChildClickListener.onItemClick(outerThis.view, outerThis.holder.position, outerThis.holder.mData);
        }
    }

    @Override
    public void onClick(View v) {
        // aroundClick can throw any Throwable, which onClick cannot declare, so the catch passes
        // it on unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            // Runs the click body through the aspect's around advice
            aspect.aroundClick(new ChildClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
