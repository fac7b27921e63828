/*
 * Handles clicks on a holder's whole item view, set up by VBaseHolder.setOnItemClickListener. The
 * join-point static part is built once when the class loads. Each click makes a join point, packs
 * this listener, the view and the join point into an ItemClickClosure, and passes it to
 * LimitClickAspectJ.aroundClick. The closure then calls onClickBody.
 */
package com.rennofen.mall.ui.main.adpater;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item-view click listener, run through the LimitClickAspectJ around advice.
 */
class ItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final VBaseHolder holder;
    final VBaseAdapter.OnItemClickListener listener;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("VBaseHolder.java", ItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.adpater.VBaseHolder$2", "android.view.View", "view", "", "void"), 270);
    }

    ItemClickListener(VBaseHolder vBaseHolder, VBaseAdapter.OnItemClickListener listener) {
        this.holder = vBaseHolder;
        this.listener = listener;
    }

    static final void onClickBody(ItemClickListener outerThis, View view, JoinPoint joinPoint) {
        // listener needs no null check because setOnItemClickListener creates this class only for
        // a non-null listener. Position and data are read at click time, so they match the
        // holder's latest setData.
        outerThis.listener.onItemClick(outerThis.holder.itemView, outerThis.holder.position, outerThis.holder.mData);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // Runs the click body through the aspect's around advice
            aspect.aroundClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick can throw any Throwable, which onClick cannot declare, so it is passed
            // on unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
