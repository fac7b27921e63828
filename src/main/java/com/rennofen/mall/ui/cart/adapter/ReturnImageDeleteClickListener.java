/*
 * Removes an image from ReturnApplyGridImageAdapter when its delete icon is tapped. onClick wraps
 * itself, the View and a join point in a ReturnImageDeleteClickListenerAjcClosure1 and passes it
 * to LimitClickAspectJ.aroundClick, which decides whether onClick_aroundBody0 runs. The body edits
 * the adapter's pictures list in place and then notifies the adapter so the rows after the removed
 * one are rebound. The listener keeps its ViewHolder rather than a bind-time index, so it works on
 * the row's current position.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnImageDeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyGridImageAdapter adapter;
    final ReturnApplyGridImageAdapter.ViewHolder viewHolder;

    static {
        ajc$preClinit();
    }

    ReturnImageDeleteClickListener(ReturnApplyGridImageAdapter returnApplyGridImageAdapter, ReturnApplyGridImageAdapter.ViewHolder viewHolder) {
        this.adapter = returnApplyGridImageAdapter;
        this.viewHolder = viewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReturnApplyGridImageAdapter.java", ReturnImageDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.ReturnImageDeleteClickListener", "android.view.View", "view", "", "void"), 128);
    }

    static final void onClick_aroundBody0(ReturnImageDeleteClickListener listener, View view, JoinPoint joinPoint) {
        // Reads the position at click time, so earlier removals that shifted this row are taken
        // into account.
        int adapterPosition = listener.viewHolder.getAdapterPosition();
        // -1 means the holder has no current adapter position, so nothing is removed.
        if (adapterPosition != -1) {
            listener.adapter.pictures.remove(adapterPosition);
            // Removal must come before the notify calls so the adapter already reports the new
            // count.
            listener.adapter.notifyItemRemoved(adapterPosition);
            ReturnApplyGridImageAdapter returnApplyGridImageAdapter = listener.adapter;
            // Rebinds from the removed slot to the end. With no limit and [a, b, c], deleting
            // position 1 leaves [a, c] and rebinds positions 1 and 2: c and the add tile, whose
            // count text changes.
            returnApplyGridImageAdapter.notifyItemRangeChanged(adapterPosition, returnApplyGridImageAdapter.pictures.size());
        }
    }

    /**
     * The body runs through a closure handed to LimitClickAspectJ.aspectOf(), not directly.
     */
    @Override
    public void onClick(View view) {
        try {
            // State order this, view, join point must match the casts in the closure's run method.
            ReturnImageDeleteClickListenerAjcClosure1 closure = new ReturnImageDeleteClickListenerAjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)});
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
