/*
 * Sends a tap on a famous-teacher card's picture through LimitClickAspectJ's aroundClick before it
 * reaches the holder's item-child listener. The static initializer builds one join-point static
 * part describing onClick(View). Each click makes a join point for this listener and view, stores
 * listener, view and join point as the closure's state, and passes the linked closure to the
 * advice. onClickBody holds the work on those three values, and rethrow passes any throwable out
 * of onClick untouched.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.rennofen.mall.model.main.HomeItemsBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Picture click of a famous-teacher card: passes the card's item, always at position 0, to the holder's item-child click listener.
 */
class FamousTeacherHolderClickListener implements View.OnClickListener {
    /**
     * Read by every onClick; set only in ajc$preClinit, which the static initializer runs once
     * when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FamousTeacherHolder holder;
    final HomeItemsBean data;

    static {
        ajc$preClinit();
    }

    FamousTeacherHolderClickListener(FamousTeacherHolder holder, HomeItemsBean data) {
        this.holder = holder;
        this.data = data;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FamousTeacherHolder.java", FamousTeacherHolderClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.holder.FamousTeacherHolder$1$1", "android.view.View", "v", "", "void"), 90);
    }

    /**
     * Checks the holder's listener first, so a holder without one ignores the tap; the listener
     * gets the view, position 0 and this listener's data.
     */
    static final void onClickBody(FamousTeacherHolderClickListener listener, View v, JoinPoint joinPoint) {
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
            LimitClickAspectJ.aspectOf().aroundClick(new FamousTeacherHolderClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works through erasure: the unchecked cast never fails, so checked throwables from the advice
     * leave onClick as they are, without a wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
