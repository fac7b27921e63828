/*
 * Reports a tap on an image row of ReturnApplyGridImageAdapter to its itemClickListener, passing
 * the row's current position and the tapped View. onClick builds a
 * ReturnImageItemClickListenerAjcClosure1 from itself, the View and a join point and hands it to
 * LimitClickAspectJ.aroundClick, which decides whether onClick_aroundBody0 runs. The adapter
 * creates this listener only while itemClickListener is non-null.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnImageItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyGridImageAdapter adapter;
    final ReturnApplyGridImageAdapter.ViewHolder viewHolder;

    static {
        ajc$preClinit();
    }

    ReturnImageItemClickListener(ReturnApplyGridImageAdapter returnApplyGridImageAdapter, ReturnApplyGridImageAdapter.ViewHolder viewHolder) {
        this.adapter = returnApplyGridImageAdapter;
        this.viewHolder = viewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReturnApplyGridImageAdapter.java", ReturnImageItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.ReturnImageItemClickListener", "android.view.View", "v", "", "void"), 143);
    }

    static final void onClick_aroundBody0(ReturnImageItemClickListener listener, View view, JoinPoint joinPoint) {
        // The position is read when the click is handled, not when the row was bound, so it
        // follows deletions; it can be -1 if the holder has no current position.
        listener.adapter.itemClickListener.onItemClick(listener.viewHolder.getAdapterPosition(), view);
    }

    /**
     * The body runs through a closure handed to LimitClickAspectJ.aspectOf(), not directly.
     */
    @Override
    public void onClick(View v) {
        try {
            // State order this, v, join point must match the casts in the closure's run method.
            ReturnImageItemClickListenerAjcClosure1 closure = new ReturnImageItemClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)});
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
