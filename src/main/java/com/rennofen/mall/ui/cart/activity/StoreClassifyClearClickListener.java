/*
 * Clears StoreClassifyActivity's search box when its delete icon is tapped, but first routes the
 * tap through LimitClickAspectJ's around advice. onClick builds a join point and packs this
 * listener, the view and the point into a closure for aroundClick. The closure's run calls
 * onClick_aroundBody0, which does the clearing, so whether and when the text clears depends on the
 * aspect.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreClassifyClearClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreClassifyActivity outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreClassifyActivity.java", StoreClassifyClearClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.activity.StoreClassifyClearClickListener",
                        "android.view.View", "v", "", "void"), 128);
    }

    StoreClassifyClearClickListener(StoreClassifyActivity this$0) {
        outer = this$0;
    }

    static final void onClick_aroundBody0(StoreClassifyClearClickListener listener, View v, JoinPoint point) {
        // Empties the Editable in place, which fires the activity's TextWatcher and hides ivDel.
        listener.outer.etSearchKeywords.getText().clear();
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundClick(new StoreClassifyClearClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the advice unchanged, checked or not, without onClick
            // having to declare it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
