/*
 * Click listener for the clear button in the entry title bar. Clearing titleSearchEdit fires its
 * text watcher, whose empty branch hides the clear button and the suggestion panel and empties
 * listSearchEdit. keyword is then set to null. onClick routes the body through
 * LimitClickAspectJ.aroundClick with a SearchActivityTitleClearListenerAjcClosure1.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityTitleClearListener implements View.OnClickListener {

    final SearchActivity searchActivity;

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory e = new Factory("SearchActivity.java", SearchActivityTitleClearListener.class);
        clickJoinPoint = e.makeSJP("method-execution",
                e.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.SearchActivity$9",
                        "android.view.View", "v", "", "void"), 267);
    }


    SearchActivityTitleClearListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    static final void onClickAroundBody(SearchActivityTitleClearListener listener, View v, JoinPoint joinPoint) {
        listener.searchActivity.titleSearchEdit.getText().clear();
        // keyword is reset after the clear so that isSearchEmpty and onKeyDown treat the search as
        // empty.
        listener.searchActivity.keyword = null;

    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
        SearchActivityTitleClearListenerAjcClosure1 ajc$tjp_0 = null;
        try {
            Object[] args = new Object[]{this, v, joinPoint};
            ajc$tjp_0 = new SearchActivityTitleClearListenerAjcClosure1(args);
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
