/*
 * Sends the first bean of the local advertisement list to ActionRouter.dispatch through the
 * LimitClickAspectJ around advice. onClick wraps itself, the view and a join point in a closure
 * for the aspect, and onClickBody runs only when the aspect proceeds. The join-point description
 * is built once when the class loads.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutLocalAdClickListener implements View.OnClickListener {
    /**
     * Created in the static initializer and reused for every click on every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ LayoutLocalAdAdapter parent;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("LayoutContract.java", LayoutLocalAdClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutLocalAdClickListener", "android.view.View", "v", "", "void"), 2707);
    }

    LayoutLocalAdClickListener(LayoutLocalAdAdapter outer) {
        this.parent = outer;
    }

    static final void onClickBody(LayoutLocalAdClickListener listener, View view, JoinPoint joinPoint) {
        // Always index 0, whichever position was clicked. An empty adBList throws
        // IndexOutOfBoundsException, and a non-HomeItemsBean element fails the cast.
        ActionRouter.dispatch((HomeItemsBean) listener.parent.adBList.get(0));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new LayoutLocalAdClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Exceptions from the aspect or the body are rethrown as they are, checked ones
            // included.
            throw rethrow(thrown);
        }
    }

    /**
     * The erased generic cast lets a checked Throwable pass out of onClick undeclared. The method
     * always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
