package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title bar right-text click; the aspect a_2 wraps it and decides whether performSearch runs.
 */
class SearchClickListener implements View.OnClickListener {

    static {
        initJoinPoints();
    }

    final EstoreSearchActivity activity;

    SearchClickListener(EstoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        try {
            // A fresh join point per click carries this listener and the clicked view to the
            // aspect.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            a_2 aspect = a_2.d();

            Object[] args = {this, v, joinPoint};

            aspect.a((new SearchClickListenerClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;


    private static void initJoinPoints() {
        Factory factory = new Factory("EstoreSearchActivity.java", SearchClickListener.class);
        // The join point is set up once per class load and shared by every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EstoreSearchActivity$3", "android.view.View", "v", "", "void"), 137);
    }

    static final void onClickBody(SearchClickListener listener, View view, JoinPoint joinPoint) {
          // Unlike the enter key, this path searches with the keyword taken from the last text
          // change.
          listener.activity.performSearch();
    }

    // Passes the aspect's checked exceptions through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
