/*
 * Opens the search history on the hosting search screen when the title-bar search text is tapped.
 * onClick packs the listener, the view and a fresh join point into a SearchViewClickClosure for
 * LimitClickAspectJ.aroundClick. Only the aspect's call of the closure reaches handleClick. The
 * static join point is made once when the class loads.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the search text: the real work is in handleClick, and onClick routes it through the LimitClickAspectJ
 * aspect, which decides whether to run it.
 */
class SearchViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("GrowgrassSearchListFragment.java", SearchViewClickListener.class);
        joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.GrowgrassSearchListFragment$1", "android.view.View", "v", "", "void"), 92);
    }

    final GrowgrassSearchListFragment fragment;

    SearchViewClickListener(GrowgrassSearchListFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(SearchViewClickListener listener, View view, JoinPoint point) {
        // Outside GrowgrassSearchActivity the tap has no effect.
        if (listener.fragment.getContextActivity() instanceof GrowgrassSearchActivity) {
            ((GrowgrassSearchActivity) listener.fragment.getContextActivity()).showHistoryView();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Built per click from the shared static part, with this as both this and target and v
            // as the argument.
            JoinPoint jp =
                    Factory.makeJP(joinPoint, this, this, v);

            LimitClickAspectJ aspect =
                    LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, v, jp};
            aspect.aroundClick(new SearchViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast under erasure rethrows any Throwable as it is, without wrapping checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
