package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search button listener; it runs the same doSearch as the keyboard ENTER key, but logs no event.
 */
class LiveSearchActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveSearchActivity activity;

    static {
        LiveSearchActivity$2.initJoinPoint();
    }

    LiveSearchActivity$2(LiveSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveSearchActivity.java", LiveSearchActivity$2.class);
        // Built once per class and reused by every click.
        LiveSearchActivity$2.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.LiveSearchActivity$2", "android.view.View", "v", "", "void"), 77);
    }

    static final void onClickBody(LiveSearchActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.doSearch();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LiveSearchActivity$2.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new LiveSearchActivity$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged, whether checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
