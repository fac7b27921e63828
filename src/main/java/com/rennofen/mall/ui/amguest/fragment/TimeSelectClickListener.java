/*
 * Opens the fragment's month picker from the select-time icon. Each click is handed to
 * LimitClickAspectJ.aroundClick as a TimeSelectClickClosure carrying this listener, the view and a
 * fresh join point. onClickBody shows timePicker when the closure runs.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TimeSelectClickListener implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyAMGuestModelFragment.java", TimeSelectClickListener.class);
        // Modifier "1" with the given name, parameter and return type describes a public void
        // onClick(View). The join point built in onClick exposes this as its static part.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen" +
                ".mall.ui.amguest.fragment.MyAMGuestModelFragment$4", "android.view.View", "view", "", "void"), 155);
    }

    TimeSelectClickListener(MyAMGuestModelFragment outer) {
        this.outer = outer;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    final MyAMGuestModelFragment outer;

    @Override
    public void onClick(View view) {
        try {
            // routes the click through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new TimeSelectClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(TimeSelectClickListener listener, View v, JoinPoint joinPoint) {
        // timePicker is created in setupTimePicker during initView, before this icon's listener is
        // attached.
        listener.outer.timePicker.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
