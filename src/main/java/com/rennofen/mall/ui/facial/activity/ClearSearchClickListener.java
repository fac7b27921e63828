/*
 * Clears the salon search box through a click-limiting around advice. Each onClick builds a join
 * point from the static part prepared once in the static block, packs the listener, view and join
 * point into a closure and hands it to LimitClickAspectJ.aroundClick. The clearing itself is in
 * clearSearchBody, which the closure calls when run. Any Throwable from the advice is rethrown
 * unchecked.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 清除搜索框输入的点击事件，点击的执行交由切面处理
 */
class ClearSearchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SelectBeautySalonActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectBeautySalonActivity.java", ClearSearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.SelectBeautySalonActivity$3",
                        "android.view.View", "view", "", "void"), 146);
    }

    ClearSearchClickListener(SelectBeautySalonActivity activity) {
        this.activity = activity;
    }

    static final void clearSearchBody(ClearSearchClickListener listener, View v, JoinPoint joinPoint) {
        // Emptying the field also fires the activity's TextWatcher, which hides the clear icon and
        // resets searchText to empty, so the reload below searches with no text.
        listener.activity.mSearchEt.setText("");
        listener.activity.mSearchEt.clearFocus();
        listener.activity.loadData(true);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The args order (listener, view, join point) must match the indexes the closure's run
            // reads.
            aspect.aroundClick(new ClearSearchClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出切面抛出的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
