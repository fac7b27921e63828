/*
 * Resets the hosting search screen when its cancel text is tapped, but only by way of
 * LimitClickAspectJ. Each click becomes a CancelClickClosure that the aspect may run. The static
 * join point is built once at class load and shared by all clicks.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the title bar's left text; handleClick holds the action and onClick passes it through
 * the LimitClickAspectJ aspect.
 */
class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("GrowgrassSearchListFragment.java", CancelClickListener.class);
        joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.GrowgrassSearchListFragment$2", "android.view.View", "v", "", "void"), 100);
    }

    final GrowgrassSearchListFragment fragment;

    CancelClickListener(GrowgrassSearchListFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(CancelClickListener listener, View view, JoinPoint point) {
        // When the fragment sits in any other activity, the tap does nothing.
        if (listener.fragment.getContextActivity() instanceof GrowgrassSearchActivity) {
            ((GrowgrassSearchActivity) listener.fragment.getContextActivity()).resetSearch();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is passed as both this and target, and v is the single argument.
            JoinPoint jp =
                    Factory.makeJP(joinPoint, this, this, v);

            LimitClickAspectJ aspect =
                    LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, v, jp};
            aspect.aroundClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Because of generic erasure the cast is unchecked, so any Throwable, checked ones included,
     * leaves onClick unwrapped. The RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
