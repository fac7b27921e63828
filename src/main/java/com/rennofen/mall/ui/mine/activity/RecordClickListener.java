/*
 * Handles taps on the record row of MyOneCardActivity by opening OneCardRecordActivity with the
 * shown card. onClick packs this listener, the view and a join point into a RecordClickClosure for
 * LimitClickAspectJ.aroundClick. The body in onClickAroundBody0 runs when the advice runs the
 * closure.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecordClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart pointcut = null;

    final MyOneCardActivity activity ;

    RecordClickListener(MyOneCardActivity myOneCardActivity) {
        this.activity = myOneCardActivity ;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(RecordClickListener.pointcut, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the indexes that RecordClickClosure.run reads: listener, view,
            // join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new RecordClickClosure(args).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("MyOneCardActivity.java", RecordClickListener.class);
        // Built once per class, this describes the executed method as onClick(View) returning
        // void.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyOneCardActivity$5", "android.view.View", "view", "", "void"), 157);
    }

    static {
        RecordClickListener.initPointcuts();
    }

    static final void onClickAroundBody0(RecordClickListener recordClickListener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(recordClickListener.activity, OneCardRecordActivity.class);
        // Sends the whole model under "dataBean", the key MyOneCardActivity reads its card from.
        // After a binding success, the model carries isBinding 1.
        intent.putExtra("dataBean", recordClickListener.activity.oneCardModel);
        recordClickListener.activity.startActivity(intent);
    }
}
