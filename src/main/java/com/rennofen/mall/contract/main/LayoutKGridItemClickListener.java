/*
 * Sends the clicked grid cell's bean to ActionRouter.dispatch through the LimitClickAspectJ around
 * advice. onClick bundles itself, the view and a fresh join point into a closure for the aspect.
 * onClickBody runs only if the aspect proceeds through that closure. The static join-point
 * description is created once at class load.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutKGridItemClickListener implements View.OnClickListener {
    /**
     * Assigned in the static initializer before any instance exists, then only read by onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ HomeItemsBean val$data;
    final /* synthetic */ LayoutKGridAdapter this$2;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutKGridItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutKGridItemClickListener", "android.view.View", "v", "", "void"), 1214);
    }

    LayoutKGridItemClickListener(LayoutKGridAdapter outer, HomeItemsBean homeItemsBean) {
        this.this$2 = outer;
        this.val$data = homeItemsBean;
    }

    static final void onClickBody(LayoutKGridItemClickListener listener, View view, JoinPoint joinPoint) {
        // The bean captured when the cell was bound is dispatched; the view and the join point are
        // ignored.
        ActionRouter.dispatch(listener.val$data);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new LayoutKGridItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect or the body pass through unchanged, checked ones
            // included, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, which lets a checked Throwable escape without a throws
     * clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
