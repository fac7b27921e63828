/*
 * Handles the search field's clear icon. Each click goes through LimitClickAspectJ.aroundClick
 * wrapped in a ClearSearchClickClosure. When the closure runs, onClickBody empties the field,
 * drops its focus and reloads the first page.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearSearchClickListener implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyAMGuestModelFragment.java", ClearSearchClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen" +
                ".mall.ui.amguest.fragment.MyAMGuestModelFragment$7", "android.view.View", "view", "", "void"), 202);
    }

    ClearSearchClickListener(MyAMGuestModelFragment outer) {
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
            // The order listener, view, join point must match the indexes that
            // ClearSearchClickClosure.run casts.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new ClearSearchClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(ClearSearchClickListener listener, View v, JoinPoint joinPoint) {
        // Setting empty text also fires the fragment's text watcher, which hides the clear icon
        // and resets searchKeyword to empty before the loadData(true) below.
        listener.outer.mSearchEt.setText("");
        listener.outer.mSearchEt.clearFocus();
        listener.outer.loadData(true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
