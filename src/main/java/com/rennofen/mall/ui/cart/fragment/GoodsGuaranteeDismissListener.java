/*
 * Closes the guarantee dialog when its confirm button is clicked, but sends each click through
 * LimitClickAspectJ.aroundClick so that aspect decides whether the dismiss runs. The static
 * join-point part describing onClick is built once when the class loads. Each click builds a join
 * point plus a closure over the listener, the view and that join point, and the closure's run
 * calls onClickBody.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsGuaranteeDismissListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The owning dialog that onClickBody dismisses.
     */
    final GoodsGuaranteeFragment this$0;

    /**
     * Runs from the static initializer, so ajc$tjp_0 is set before any onClick can use it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("GoodsGuaranteeFragment.java", GoodsGuaranteeDismissListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.fragment.GoodsGuaranteeFragment$1", "android.view.View", "v", "", "void"), 54);
    }

    static {
        ajc$preClinit();
    }

    GoodsGuaranteeDismissListener(GoodsGuaranteeFragment outer) {
        this.this$0 = outer;
    }

    // The click goes through the woven click aspect, which decides whether the body runs.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order has to match the indexes read in GoodsGuaranteeDismissClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GoodsGuaranteeDismissClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reached only when the aspect lets the click proceed, through the closure.
     */
    static final void onClickBody(GoodsGuaranteeDismissListener this$1, View v, JoinPoint pjp) {
        this$1.this$0.dismiss();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
