/*
 * Click listener for a post item whose onClick hands the real work, opening the post details
 * through the presenter, to LimitClickAspectJ's aroundClick advice. The static join point is built
 * once when the class loads, and each click makes a dynamic join point plus a
 * GrowgrassHeadClickClosure holding this listener, the view and the point.
 */
package com.rennofen.mall.contract.famousteacher;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadClickListener implements View.OnClickListener {
    final GrowgrassHeadAdapter adapter;
    GrowgrassHeadClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(GrowgrassHeadClickListener listener, View view, JoinPoint point) {
        listener.adapter.presenter.toGrassDetails(listener.adapter.model);
    }

    // The click is routed through the aspect's around advice, which runs onClickBody via the closure.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the indices read in GrowgrassHeadClickClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassHeadClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast lets any Throwable leave onClick unwrapped, since T is inferred as an
     * unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FTeachHomePageContract.java", GrowgrassHeadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.famousteacher.FTeachHomePageContract$Presenter$4$1", "android.view.View", "view", "", "void"), 239);
    }
}
