/*
 * Answers a click on a post's share button. As with the other bottom buttons, onClick wraps the
 * work in a BottomShareClickClosure and passes it to LimitClickAspectJ's aroundClick advice, which
 * decides whether onClickBody runs. onClickBody itself only shows a toast with the no_open string
 * through the presenter's view; no share is performed.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomShareClickListener implements View.OnClickListener {
    final GrowgrassBottomAdapter adapter;

    BottomShareClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new BottomShareClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", BottomShareClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$7$3", "android.view.View", "view", "", "void"), 334);
    }

    final static void onClickBody(BottomShareClickListener listener, View view, JoinPoint joinPoint) {
        // The toast text is looked up through the presenter rather than the view's context, then
        // shown on the presenter's view.
        listener.adapter.presenter.getView().showToast(listener.adapter.presenter.getResourcesString(R.string.no_open));
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
