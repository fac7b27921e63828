/*
 * Opens the integral-giving dialog when the give button is clicked. The dialog gets the activity's
 * current usableCredit and a pay listener that later opens the pay-password step. As with the
 * other listeners here, onClick wraps the body in a closure handed to
 * LimitClickAspectJ.aroundClick, so the dialog opens only if that advice proceeds. The static join
 * point is created once, when the class loads.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.ui.mine.fragment.IntegralGivingFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralGiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyIntegralActivity activity;

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyIntegralActivity.java", IntegralGiveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.IntegralGiveClickListener", "android.view.View", "v",
                        "", "void"), 113);
    }

    IntegralGiveClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(IntegralGiveClickListener listener, View view, JoinPoint point) {
        // usableCredit is read at click time, so it holds the value from the last showUsableCredit
        // call. Before the first one it is still 0.
        IntegralGivingFragment.newInstance(listener.activity.usableCredit, new IntegralGivePayListener(listener))
                .show(listener.activity.getSupportFragmentManager());
    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices read in IntegralGiveClickListenerAjcClosure1.run.
            Object[] state = {this, v, point};
            aspect.aroundClick(new IntegralGiveClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable escape unwrapped through an erased generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
