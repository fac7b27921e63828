/*
 * Handles search clicks on three screens. Each constructor sets exactly one of the three activity
 * fields and leaves the others null, and that field decides the path. The O2O home path navigates
 * directly in onClick. The other two go through LimitClickAspectJ.aroundClick with a closure and
 * join-point part chosen by whether searchActivity is set, and end in onClickBody.
 */
package com.rennofen.mall.ui.estore.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search icon. It opens "/estore/search_goodslist" with this shop's code and name. On the O2O home
 * the search box opens "/estore/search"; on the search screen the title bar's right text runs the
 * search.
 */
class SearchClickListener implements View.OnClickListener {

    /**
     * Assigned by the static block, which runs after this initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart searchJoinPoint;

    EStoreGoodsListActivity activity;
    EstoreO2OHomeActivity o2oActivity;
    EstoreSearchActivity searchActivity;

    static {
        initJoinPoint();
        initJoinPoints();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EStoreGoodsListActivity.java", SearchClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EStoreGoodsListActivity$2",
                        "android.view.View", "v", "", "void"), 95);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EstoreSearchActivity.java", SearchClickListener.class);
        searchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EstoreSearchActivity$3", "android.view.View", "v", "", "void"), 137);
    }

    SearchClickListener(EStoreGoodsListActivity activity) {
        this.activity = activity;
    }

    SearchClickListener(EstoreO2OHomeActivity activity) {
        this.o2oActivity = activity;
    }

    SearchClickListener(EstoreSearchActivity activity) {
        this.searchActivity = activity;
    }

    static final void onClickBody(SearchClickListener listener, View v, JoinPoint joinPoint) {
        // searchActivity takes precedence. Otherwise the listener came from the goods-list
        // constructor, because O2O clicks never reach here, so activity is set.
        if (listener.searchActivity != null) {
            listener.searchActivity.performSearch();
            return;
        }
        // Forwards the goods list's shop code and name as read from its intent extras. Either is
        // null if it was absent.
        ARouter.getInstance().build("/estore/search_goodslist")
                .withString("shopCode", listener.activity.shopCode)
                .withString("shopName", listener.activity.shopName)
                .navigation();
    }

    // The click runs through the click aspect, which then calls onClickBody.
    @Override
    public void onClick(View v) {
        // The O2O path skips the click aspect entirely. It does nothing when the home screen's
        // shop code is null or empty, since TextUtils.isEmpty treats both alike.
        if (o2oActivity != null) {
            if (!TextUtils.isEmpty(o2oActivity.shopCode)) {
                ARouter.getInstance().build("/estore/search")
                        .withString("shopCode", o2oActivity.shopCode)
                        .navigation();
            }
            return;
        }
        try {
            // For example, a listener built for EstoreSearchActivity uses searchJoinPoint and
            // SearchClickListenerClosure. One built for the goods list uses clickJoinPoint and
            // SearchClickClosure.
            JoinPoint joinPoint = Factory.makeJP(searchActivity != null ? searchJoinPoint : clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick((searchActivity != null ? new SearchClickListenerClosure(args) : new SearchClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable unwrapped. T is inferred as RuntimeException at the call, so checked
     * exceptions pass through onClick without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
