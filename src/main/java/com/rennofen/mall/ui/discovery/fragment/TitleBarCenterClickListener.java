/*
 * Opens GrowgrassSearchActivity when the search list's title-bar centre is tapped. onClick does
 * not act directly: it wraps the listener, the view and a per-click join point in a
 * TitleBarCenterClickClosure. It then hands that closure to LimitClickAspectJ.aroundClick, which
 * may run handleClick. The static join point is built once at class load.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TitleBarCenterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("GrowgrassSearchListFragment.java", TitleBarCenterClickListener.class);
        joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.GrowgrassSearchListFragment$3", "android.view.View", "v", "", "void"), 108);
    }

    final GrowgrassSearchListFragment fragment;

    TitleBarCenterClickListener(GrowgrassSearchListFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(TitleBarCenterClickListener listener, View view, JoinPoint point) {
        // Starts the activity from whatever activity hosts the fragment, with no check on the
        // host's type.
        com.blankj.utilcode.util.ActivityUtils.startActivity(listener.fragment.getContextActivity(), GrowgrassSearchActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp =
                    Factory.makeJP(joinPoint, this, this, v);

            LimitClickAspectJ aspect =
                    LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, v, jp};
            aspect.aroundClick(new TitleBarCenterClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
