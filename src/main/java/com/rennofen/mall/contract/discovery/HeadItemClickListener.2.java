package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the header. It routes the click through AspectJ around-advice before running
 * onClickBody.
 */
class HeadItemClickListener implements View.OnClickListener {
    final GrowgrassHeadAdapter adapter;

    HeadItemClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static {
        // The static join point must exist before onClick builds a join point from it.
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            // The advice decides whether the closure runs, so the click body may be skipped.
            a_2.d().a(new HeadItemClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables leave onClick unwrapped.
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", HeadItemClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$4$1", "android.view.View", "view", "", "void"), 221);
    }

    final static void onClickBody(HeadItemClickListener listener, View view, JoinPoint joinPoint) {
        // The header click only shows the no_open string as a toast.
        listener.adapter.presenter.getView().showToast(listener.adapter.presenter.getResourcesString(R.string.no_open));
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
