/*
 * Handles the time picker's cancel button. Each click is passed to LimitClickAspectJ.aroundClick
 * as a CancelClickClosure, and onClickBody dismisses the fragment's picker when that closure runs.
 * The static join point that describes onClick is built once when the class loads and is reused
 * for every click.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyAMGuestModelFragment.java", CancelClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen" +
                ".mall.ui.amguest.fragment.MyAMGuestModelFragment$8$2", "android.view.View", "v", "", "void"), 352);
    }

    CancelClickListener(TimePickerLayoutCallback outer) {
        this.outer = outer;
    }

    /**
     * Declared after the static block but without an initializer, so the value that initJoinPoints
     * sets is not reset to null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    final TimePickerLayoutCallback outer;

    @Override
    public void onClick(View view) {
        try {
            // routes the click through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new CancelClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw never completes. It only lets onClick compile
            // without declaring Throwable.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(CancelClickListener listener, View v, JoinPoint joinPoint) {
        listener.outer.outer.timePicker.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
