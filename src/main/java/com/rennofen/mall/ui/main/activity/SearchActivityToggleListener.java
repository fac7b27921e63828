/*
 * Click listener for the results title bar's right image button. It switches CommodityListFragment
 * between its two layouts and updates the button icon to match. The body returns early while no
 * fragment exists, since only the first search creates one. onClick routes the body through
 * LimitClickAspectJ.aroundClick with a SearchActivityToggleListenerAjcClosure1.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchActivityToggleListener implements View.OnClickListener {

    final SearchActivity searchActivity;

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory e = new Factory("SearchActivity.java", SearchActivityToggleListener.class);
        clickJoinPoint = e.makeSJP("method-execution",
                e.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.SearchActivity$2",
                        "android.view.View", "v", "", "void"), 161);
    }


    SearchActivityToggleListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    static final void onClickAroundBody(SearchActivityToggleListener listener, View v, JoinPoint joinPoint) {
        if (listener.searchActivity.commodityFragment == null) {
            return;
        }
        // Toggling first and then reading isListMode makes the icon reflect the new state:
        // list_icon when the fragment reports list mode, qh_icon otherwise.
        listener.searchActivity.commodityFragment.toggleListMode();
        if (listener.searchActivity.commodityFragment.isListMode()) {
            listener.searchActivity.titlebarList.getRightImageButton().setImageResource(R.mipmap.list_icon);
        } else {
            listener.searchActivity.titlebarList.getRightImageButton().setImageResource(R.mipmap.qh_icon);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
        SearchActivityToggleListenerAjcClosure1 ajc$tjp_0 = null;
        try {
            Object[] args = new Object[]{this, v, joinPoint};
            ajc$tjp_0 = new SearchActivityToggleListenerAjcClosure1(args);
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
