/*
 * Handles the time picker's confirm button. Each click is handed to LimitClickAspectJ.aroundClick
 * as a ConfirmClickClosure. When it runs, onClickBody asks the picker to return its data and then
 * dismisses it. The fragment is reached through the layout callback's outer field.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any click builds a
        // join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyAMGuestModelFragment.java", ConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.fragment.MyAMGuestModelFragment$8$1", "android.view.View", "v", "", "void"), 345);
    }

    ConfirmClickListener(TimePickerLayoutCallback outer) {
        this.outer = outer;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    final TimePickerLayoutCallback outer;

    @Override
    public void onClick(View view) {
        try {
            // routes the click through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new ConfirmClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
        // Reports the picked date before the dialog closes. The fragment's onTimeSelect then uses
        // timeOptionIndex to choose between a month range and no range.
        listener.outer.outer.timePicker.returnData();
        listener.outer.outer.timePicker.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
