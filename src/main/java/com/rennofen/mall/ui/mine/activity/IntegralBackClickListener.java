/*
 * Closes the integral screen when the title bar's back button is clicked, with the click passed
 * through the LimitClickAspectJ around advice. onClick builds a join point and packs the listener,
 * the view and that join point into a closure. It then hands the closure to aroundClick. The
 * activity's finish() runs in onClickBody only if that advice proceeds and calls the closure's
 * run. The static join point is built once, when the class loads, and every instance shares it.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralBackClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Owning screen; onClickBody reaches it through the listener passed in the closure state.
     */
    final MyIntegralActivity activity;

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyIntegralActivity.java", IntegralBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.IntegralBackClickListener", "android.view.View", "v",
                        "", "void"), 96);
    }

    IntegralBackClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through IntegralBackClickListenerAjcClosure1.run; onClick never calls it
     * directly.
     */
    static final void onClickBody(IntegralBackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices read in IntegralBackClickListenerAjcClosure1.run.
            Object[] state = {this, v, point};
            aspect.aroundClick(new IntegralBackClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, because the cast to T is erased. Checked exceptions
     * therefore leave onClick without wrapping, and the RuntimeException return type lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
