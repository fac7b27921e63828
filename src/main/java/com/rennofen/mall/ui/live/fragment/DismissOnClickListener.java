/*
 * Dismisses a LiveRoomGoodsListFragment when a view is clicked, but sends the dismiss through
 * LimitClickAspectJ's around advice instead of calling it directly. A static join-point
 * description is built once when the class loads. Each click builds a runtime join point and packs
 * the listener, view and join point into a DismissClickClosure. The body onClickAroundBody runs
 * only if the advice proceeds into that closure.
 */
package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissOnClickListener implements View.OnClickListener {

    /**
     * Set once by the static block before any click, and every onClick reuses it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final LiveRoomGoodsListFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomGoodsListFragment.java", DismissOnClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.fragment.LiveRoomGoodsListFragment$3", "android.view.View", "v", "", "void"), 94);
    }

    DismissOnClickListener(LiveRoomGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ignores the view and join point and dismisses the fragment held by the listener.
     */
    static final void onClickAroundBody(DismissOnClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The slot order must match the casts in DismissClickClosure.run: listener at 0, view
            // at 1, join point at 2.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new DismissClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the dismiss is rethrown as it is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure makes the cast unchecked, so a checked throwable leaves onClick undeclared. The
     * method never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
