/*
 * Opens FacialSearchActivity when the search row is tapped. The click does not run directly:
 * onClick wraps this listener and the view in a join point and a closure and hands them to
 * LimitClickAspectJ's around advice. The body in onClick_aroundBody0 runs only if that advice
 * proceeds with the closure.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.ui.facial.activity.FacialSearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FacialStoreSearchClickListener implements View.OnClickListener {

    final FacialStoreSearchAdapter adapter;

    FacialStoreSearchClickListener(FacialStoreSearchAdapter adapter) {

        this.adapter = adapter;
    }

    /**
     * Static description of onClick's execution. It is built once when the class loads and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FacialStoreContract.java", FacialStoreSearchClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.FacialStoreSearchClickListener", "android.view.View", "", "", "void"), 166);
    }

    /**
     * The actual click body; it ignores its arguments and just starts the search screen.
     */
    static final void onClick_aroundBody0(FacialStoreSearchClickListener fragment, View view, JoinPoint joinPoint) {
        ActivityUtils.startActivity(FacialSearchActivity.class);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the aspect's around advice
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new FacialStoreSearchClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable from the advice unchanged. The unchecked cast to T lets checked
     * throwables leave onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
