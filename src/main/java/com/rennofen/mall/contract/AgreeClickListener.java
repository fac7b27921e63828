/*
 * Routes a tap on the agree button through the LimitClickAspectJ aspect before the splash
 * presenter moves on to the next screen. onClick packs the listener, the view and a join point
 * into an AgreeClickListenerAjcClosure1 and hands it to aroundClick. When that closure is run, it
 * calls onClickAroundBody, which calls the presenter's toNextActivity.
 */
package com.rennofen.mall.contract;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AgreeClickListener implements View.OnClickListener {

    /**
     * Presenter whose toNextActivity is the whole effect of an agree tap.
     */
    final SplashContract.Presenter presenter;

    AgreeClickListener(SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SplashContract.java", AgreeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.AgreeClickListener", "android.view.View", "v", "", "void"), 119);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            com.blankj.utilcode.aspectj.LimitClickAspectJ aspectInstance = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspectInstance.aroundClick(new AgreeClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 实际点击逻辑，由切面回调执行
    static final void onClickAroundBody(AgreeClickListener agreeClickListener, View view, JoinPoint joinPoint) {

        agreeClickListener.presenter.toNextActivity();

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
