/*
 * Routes a tap on the disagree button of the user-agreement dialog through the LimitClickAspectJ
 * aspect before the app's activities are closed. onClick wraps the listener, the view and a join
 * point in a DisagreeClickListenerAjcClosure1 for aroundClick. Running that closure calls
 * onClickAroundBody, which finishes the activities through ActivityUtils.
 */
package com.rennofen.mall.contract;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialog.v2.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DisagreeClickListener implements View.OnClickListener {

    final CustomDialog.BindView bindView;


    DisagreeClickListener(CustomDialog.BindView bindView) {
        this.bindView = bindView;
    }

    private static JoinPoint.StaticPart clickJoinPoint;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SplashContract.java", DisagreeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.DisagreeClickListener", "android.view.View", "v", "", "void"), 113);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            com.blankj.utilcode.aspectj.LimitClickAspectJ aspectInstance = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspectInstance.aroundClick(new DisagreeClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 实际点击逻辑，由切面回调执行
    static final void onClickAroundBody(DisagreeClickListener disagreeClickListener, View view, JoinPoint joinPoint) {

        // Declining closes every activity ActivityUtils tracks, not only the dialog.
        ActivityUtils.finishAllActivities();

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
