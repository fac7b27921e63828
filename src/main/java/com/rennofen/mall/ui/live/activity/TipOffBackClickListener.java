package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button listener; it closes the report screen.
 */
class LiveTipOffActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveTipOffActivity activity;

    static {
        LiveTipOffActivity$1.initJoinPoint();
    }

    LiveTipOffActivity$1(LiveTipOffActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveTipOffActivity.java", LiveTipOffActivity$1.class);
        // Built once per class and reused by every click.
        LiveTipOffActivity$1.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.LiveTipOffActivity$1", "android.view.View", "v", "", "void"), 52);
    }

    static final void onClickBody(LiveTipOffActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LiveTipOffActivity$1.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new LiveTipOffActivity$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
