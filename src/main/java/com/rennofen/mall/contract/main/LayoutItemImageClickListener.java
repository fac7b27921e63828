/*
 * Sends the clicked image item to ActionRouter.dispatch by way of the LimitClickAspectJ around
 * advice. onClick packs itself, the view and a join point into a closure and hands it to the
 * aspect. onClickBody runs only when the aspect proceeds through that closure. The static
 * join-point description is built once when the class loads and is shared by every instance.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutItemImageClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and only read afterwards, when onClick creates the
     * per-click join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ HomeItemsBean val$bean;
    final /* synthetic */ LayoutItemImageAdapter this$1;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutItemImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutItemImageClickListener", "android.view.View", "v", "", "void"), 881);
    }

    LayoutItemImageClickListener(LayoutItemImageAdapter outer, HomeItemsBean homeItemsBean) {
        this.this$1 = outer;
        this.val$bean = homeItemsBean;
    }

    static final void onClickBody(LayoutItemImageClickListener listener, View view, JoinPoint joinPoint) {
        // Only the bean captured at bind time matters here; the view and the join point are not
        // used.
        ActionRouter.dispatch(listener.val$bean);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new LayoutItemImageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the body is rethrown unchanged, so checked
            // exceptions leave onClick without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The erased generic cast lets a checked Throwable be thrown from a method with no throws
     * clause for it. The return type exists only so callers can write "throw rethrow(...)",
     * because the method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
