/*
 * Click listener for the clear button in the results title bar. Its body empties listSearchEdit
 * and sets keyword to null, leaving the current mode and the fragment's results unchanged. With
 * keyword null, a later back press no longer returns to entry mode but takes default handling.
 * onClick routes the body through LimitClickAspectJ.aroundClick with a
 * SearchActivityListClearListenerAjcClosure1.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityListClearListener implements View.OnClickListener {

    final SearchActivity searchActivity;

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory e = new Factory("SearchActivity.java", SearchActivityListClearListener.class);
        clickJoinPoint = e.makeSJP("method-execution",
                e.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.SearchActivity$4",
                        "android.view.View", "v", "", "void"), 184);
    }


    SearchActivityListClearListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    static final void onClickAroundBody(SearchActivityListClearListener listener, View v, JoinPoint joinPoint) {
        listener.searchActivity.listSearchEdit.getText().clear();
        listener.searchActivity.keyword = null;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
        SearchActivityListClearListenerAjcClosure1 ajc$tjp_0 = null;
        try {
            Object[] args = new Object[]{this, v, joinPoint};
            ajc$tjp_0 = new SearchActivityListClearListenerAjcClosure1(args);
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
