/*
 * Opens the historical sales screen when the goods list's history icon is clicked. The click first
 * goes to LimitClickAspectJ.aroundClick with a HistoryClickClosure whose run calls onClickBody.
 * The join-point part describing the click is built once, when the class loads.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryClickListener implements View.OnClickListener {

    /**
     * Static initializers run in order, so this null is written before the static block assigns
     * the field.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final EStoreGoodsListActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EStoreGoodsListActivity.java", HistoryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EStoreGoodsListActivity$3",
                        "android.view.View", "v", "", "void"), 104);
    }

    HistoryClickListener(EStoreGoodsListActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(HistoryClickListener listener, View v, JoinPoint joinPoint) {
        // Ignores the listener, the view and the join point. The screen is started by its class
        // through ActivityUtils.
        ActivityUtils.startActivity(EStoreHistorySaleListActivity.class);
    }

    // The click runs through the click aspect, which then calls onClickBody.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new HistoryClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows without wrapping, so checked exceptions leave onClick unchanged and need no throws
     * clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
