/*
 * Handles the submit button. Each click creates a join point from the static part built at class
 * load, wraps the listener, view and join point in a SubmitClickClosure, and passes it to
 * LimitClickAspectJ's around advice. When the advice proceeds, the body checks the review text and
 * submits only if that check passes.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    final PublishEvaluationActivity activity;

    SubmitClickListener(PublishEvaluationActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublishEvaluationActivity.java", SubmitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.PublishEvaluationActivity$1", "android.view.View", "view", "", "void"), 137);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.aroundClick(new SubmitClickClosure(state).linkClosureAndJoinPoint(69648));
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

    static final void onClickAroundBody(SubmitClickListener submitClickListener, View view, JoinPoint joinPoint) {
        if (submitClickListener.activity.validation()) {
            submitClickListener.activity.submitComment();
        }
    }
}
