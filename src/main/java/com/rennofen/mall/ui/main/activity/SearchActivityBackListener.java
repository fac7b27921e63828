/*
 * Click listener for the results title bar's left text view, which finishes SearchActivity.
 * onClick does not run that action directly. It builds an AspectJ join point from the static part
 * made once at class load, then packs this listener, the view and the join point into a
 * SearchActivityBackListenerAjcClosure1. It hands that closure to LimitClickAspectJ.aroundClick,
 * which decides whether onClickAroundBody runs.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityBackListener implements View.OnClickListener {

    final SearchActivity searchActivity;

    /**
     * Static description of onClick shared by every instance and filled once when the class loads.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory e = new Factory("SearchActivity.java", SearchActivityBackListener.class);
        clickJoinPoint = e.makeSJP("method-execution",
                e.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.SearchActivity$1",
                        "android.view.View", "v", "", "void"), 155);
    }


    SearchActivityBackListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    static final void onClickAroundBody(SearchActivityBackListener listener, View v, JoinPoint joinPoint) {
        listener.searchActivity.finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
        SearchActivityBackListenerAjcClosure1 ajc$tjp_0 = null;
        try {
            Object[] args = new Object[]{this, v, joinPoint};
            ajc$tjp_0 = new SearchActivityBackListenerAjcClosure1(args);
            aspectJ.aroundClick(ajc$tjp_0.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets any Throwable from the aspect, checked or not, leave onClick as is, even though onClick
     * declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
