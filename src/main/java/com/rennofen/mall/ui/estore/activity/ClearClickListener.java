/*
 * Clears the search box and the activity's keyword when the clear button is tapped, routing the
 * call through LimitClickAspectJ. onClick builds a join point, packs listener, view and join point
 * into a ClearClickListenerClosure, and hands that closure to the aspect's aroundClick, which can
 * call back into onClickBody.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Clear-button click in the search box; the aspect LimitClickAspectJ wraps it and decides whether the body runs.
 */
class ClearClickListener implements View.OnClickListener {

    static {
        // The static part must exist before any click builds a join point from it.
        initJoinPoints();
    }

    final EstoreSearchActivity activity;

    ClearClickListener(EstoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);

            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();

            // This order is the order ClearClickListenerClosure.run casts back.
            Object[] args = {this, v, joinPoint};

            aspect.aroundClick((new ClearClickListenerClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick declares Throwable, and rethrow lets it leave onClick without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;



    private static void initJoinPoints() {
        Factory factory = new Factory("EstoreSearchActivity.java", ClearClickListener.class);
        // The aspect sees the method as onClick(View) on EstoreSearchActivity$7, returning void,
        // not under this class's name.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EstoreSearchActivity$7", "android.view.View", "v", "", "void"), 191);
    }

    static final void onClickBody(ClearClickListener listener, View view, JoinPoint joinPoint) {
        // Clearing the text fires the activity's watcher, which only hides the clear button on
        // empty text, so keyword has to be reset here.
        listener.activity.searchEditText.getText().clear();
        listener.activity.keyword = "";
    }

    // Passes the aspect's checked exceptions through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
