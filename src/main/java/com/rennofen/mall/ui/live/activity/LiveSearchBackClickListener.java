/*
 * Handles the search screen's title bar back button. onClick builds a join point and a closure
 * holding this listener, the view and the join point, then passes them to LimitClickAspectJ's
 * aroundClick. The back logic itself sits in onClickBody, which runs only when the closure's run
 * is invoked. The static join-point part is built once when the class loads and is shared by every
 * instance.
 */
package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveSearchBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveSearchActivity activity;

    static {
        LiveSearchBackClickListener.initJoinPoint();
    }

    LiveSearchBackClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveSearchActivity.java", LiveSearchBackClickListener.class);
        LiveSearchBackClickListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.LiveSearchBackClickListener", "android.view.View", "v", "", "void"), 69);
    }

    static final void onClickBody(LiveSearchBackClickListener listener, View view, JoinPoint joinPoint) {
        // Applies the same rule as the system back key: in result mode it only switches fragments,
        // otherwise it finishes the activity.
        if(listener.activity.handleBackPress()) {
            listener.activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LiveSearchBackClickListener.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new LiveSearchBackClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable thrown) {
            // Any throwable from the advice is rethrown unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time and the original throwable escapes
     * even if it is checked. The RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
