/*
 * Handles the camera button of the photo source sheet. Each click is routed through
 * LimitClickAspectJ's around advice, and only when that advice proceeds does the body close the
 * sheet and ask for camera permissions before the camera opens. The static join-point description
 * is built once at class load and reused for every click.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShotClickListener implements View.OnClickListener {
    final PublishEvaluationActivity activity;

    ShotClickListener(PublishEvaluationActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishEvaluationActivity.java", ShotClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.PublishEvaluationActivity$3", "android.view.View", "view", "", "void"), 225);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.aroundClick(new ShotClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included. The RuntimeException return type
     * exists only so onClick can write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static final void onClickAroundBody(ShotClickListener shotClickListener, View view, JoinPoint joinPoint) {
        shotClickListener.activity.dialog.dismiss();
        shotClickListener.activity.requestCameraPermissions();
    }
}
