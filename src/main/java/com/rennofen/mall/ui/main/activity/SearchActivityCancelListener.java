/*
 * Click listener for the entry title bar's right text view. Its body finishes SearchActivity when
 * isSearchEmpty reports no keyword, category or filter. Otherwise it goes back to the existing
 * result list through showListMode without starting a new search. onClick routes the body through
 * LimitClickAspectJ.aroundClick, using a SearchActivityCancelListenerAjcClosure1 and a join point
 * from the static part built at class load.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityCancelListener implements View.OnClickListener {

    final SearchActivity searchActivity;

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory e = new Factory("SearchActivity.java", SearchActivityCancelListener.class);
        clickJoinPoint = e.makeSJP("method-execution",
                e.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.SearchActivity$5",
                        "android.view.View", "v", "", "void"), 199);
    }


    SearchActivityCancelListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    static final void onClickAroundBody(SearchActivityCancelListener listener, View v, JoinPoint joinPoint) {
        // Example: opened with categoryId 5 and no keyword, cancel returns to the results instead
        // of closing.
        if (listener.searchActivity.isSearchEmpty()) {
            listener.searchActivity.finish();
        } else {
            listener.searchActivity.showListMode();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
        SearchActivityCancelListenerAjcClosure1 ajc$tjp_0 = null;
        try {
            Object[] args = new Object[]{this, v, joinPoint};
            ajc$tjp_0 = new SearchActivityCancelListenerAjcClosure1(args);
            aspectJ.aroundClick(ajc$tjp_0.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets any Throwable from the aspect leave onClick unwrapped, without declaring a checked
     * exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
