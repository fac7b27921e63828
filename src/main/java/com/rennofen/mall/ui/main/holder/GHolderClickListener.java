/*
 * Passes a tap on a card picture in GHolder to the holder's item-child listener, by way of
 * LimitClickAspectJ's around advice. The static initializer creates the single join-point static
 * part. Each onClick creates a join point for this listener and the view, puts listener, view and
 * join point into the closure's state array, and calls aroundClick. onClickBody is the click's
 * work on those values, and rethrow returns any failure from onClick unchanged.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.rennofen.mall.model.main.HomeItemsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Picture click of a card: passes the card's item, always at position 0, to the holder's item-child click listener.
 */
class GHolderClickListener implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit during class initialization; each click's join point is made from
     * this one static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final GHolder holder;
    final HomeItemsBean data;

    static {
        ajc$preClinit();
    }

    GHolderClickListener(GHolder holder, HomeItemsBean data) {
        this.holder = holder;
        this.data = data;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GHolder.java", GHolderClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.holder.GHolder$1$1", "android.view.View", "v", "", "void"), 97);
    }

    /**
     * A missing item-child listener on the holder turns the tap into a no-op; otherwise the
     * listener receives the view, position 0 and the stored item.
     */
    static final void onClickBody(GHolderClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.holder.getItemChildClickListener() != null) {
            listener.holder.getItemChildClickListener().onItemClick(v, 0, listener.data);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new GHolderClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast is erased and checks nothing, so a checked or unchecked throwable reaches
     * onClick's caller as it was thrown.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
