/*
 * Starts a search from the title bar's right button. onClick packs this listener, the view and a
 * join point into a closure for LimitClickAspectJ's aroundClick. The closure's run calls
 * onClickBody, which delegates to the activity. The join-point part is built once at class load.
 */
package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveSearchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveSearchActivity activity;

    static {
        LiveSearchClickListener.initJoinPoint();
    }

    LiveSearchClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveSearchActivity.java", LiveSearchClickListener.class);
        LiveSearchClickListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.LiveSearchClickListener", "android.view.View", "v", "", "void"), 77);
    }

    static final void onClickBody(LiveSearchClickListener listener, View view, JoinPoint joinPoint) {
        // An empty or blank field makes doSearch return without switching. Unlike the enter key
        // path, no analytics event is logged here.
        listener.activity.doSearch();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LiveSearchClickListener.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new LiveSearchClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable thrown) {
            // The advice's throwable leaves unchanged through the erased cast in rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
