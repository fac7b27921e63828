/*
 * Handles taps on the use button of MyOneCardActivity by going to MainActivity. onClick packs this
 * listener, the view and a join point into a HomeClickClosure for LimitClickAspectJ.aroundClick.
 * onClickAroundBody0 holds the body, which runs when the advice runs the closure.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.MainActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenHomeClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart pointcut = null;

    final MyOneCardActivity activity ;

    OpenHomeClickListener(MyOneCardActivity myOneCardActivity) {
        this.activity = myOneCardActivity ;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(OpenHomeClickListener.pointcut, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the indexes that HomeClickClosure.run reads: listener, view,
            // join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new HomeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast rethrows the caught throwable itself, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MyOneCardActivity.java", OpenHomeClickListener.class);
        // Built once per class, this describes the executed method as onClick(View) returning
        // void.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyOneCardActivity$3", "android.view.View", "view", "", "void"), 140);
    }

    static {
        OpenHomeClickListener.initPointcuts();
    }

    static final void onClickAroundBody0(OpenHomeClickListener openHomeClickListener, View view, JoinPoint joinPoint) {
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward
        // and activities above it finish. It then receives this intent in onNewIntent instead of
        // being recreated.
        Intent intent = new Intent(openHomeClickListener.activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Carries 0 under the key "position" to MainActivity.
        intent.putExtra("position", 0);
        openHomeClickListener.activity.startActivity(intent);
    }
}
