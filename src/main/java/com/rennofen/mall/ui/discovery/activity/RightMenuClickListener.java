/*
 * Handles taps on the title bar's right menu of GrowgrassDetailsActivity. onClick builds a join
 * point from a static part that is made once when the class loads. It wraps the listener, view and
 * join point in a RightMenuClickClosure and hands that closure to LimitClickAspectJ.aroundClick.
 * When the closure runs, handleRightMenuClick opens the activity's hint popup.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightMenuClickListener implements View.OnClickListener {
    /**
     * Activity whose hint popup is shown. The listener keeps this reference for as long as the
     * listener itself exists.
     */
    final GrowgrassDetailsActivity activity;

    private static JoinPoint.StaticPart rightMenuClickJoinPoint = null;

    /**
     * static initializer
     */
    static {
        initRightMenuJoinPoint();
    }

    /**
     * Creates the static join point for {@link #onClick}.
     */
    private static void initRightMenuJoinPoint() {
        Factory factory = new Factory("GrowgrassDetailsActivity.java",
                RightMenuClickListener.class);
        // The signature names GrowgrassDetailsActivity$1 as the declaring type, not this class.
        rightMenuClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity$1", "android.view.View",
                        "view", "", "void"), 174);
    }

    RightMenuClickListener(GrowgrassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(rightMenuClickJoinPoint,
                    this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indices that
            // RightMenuClickClosure.run reads.
            Object[] state = new Object[]{this, view, point};
            aspect.aroundClick(new RightMenuClickClosure(
                    state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleRightMenuClick(RightMenuClickListener $this, View view, JoinPoint point) {
        $this.activity.showHintPopup();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // An erased, unchecked cast, so the throwable leaves unchanged.
        throw (T) thrown;
    }
}
