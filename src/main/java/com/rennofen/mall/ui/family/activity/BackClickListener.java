/*
 * Sends a back-button click through the around advice of LimitClickAspectJ instead of finishing
 * directly. Each click builds a join point from the shared static part and packs listener, view
 * and join point into a BackClickClosure. It then hands the linked closure to aroundClick. Only if
 * that advice proceeds does the closure call finally_onClick_body, which finishes the held
 * activity.
 */
package com.rennofen.mall.ui.family.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Title bar back button; the click is passed through the click aspect before the activity finishes.
class BackClickListener implements View.OnClickListener{
    /**
     * Describes the onClick execution; built once by the static initializer and reused for every
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyFamilyActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyFamilyActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.activity.MyFamilyActivity$1",
                        "android.view.View", "v", "", "void"), 104);
    }

    BackClickListener(MyFamilyActivity activity) {
        this.activity = activity;
    }

    static final void finally_onClick_body(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onClick as it is, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
