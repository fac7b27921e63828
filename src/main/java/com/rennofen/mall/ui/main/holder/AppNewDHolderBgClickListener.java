/*
 * Handles clicks on AppNewDHolder's background by sending the module's first item to ActionRouter.
 * onClick builds a join point from the static part made in the class initializer. It packs
 * listener, view and join point into an AppNewDHolderBgClickListenerAjcClosure1 and hands that to
 * LimitClickAspectJ.aroundClick, where the closure's run leads to onClickBody.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;

class AppNewDHolderBgClickListener implements View.OnClickListener {

    final AppNewDHolder holder;
    final HomeModulesBean data;

    AppNewDHolderBgClickListener(AppNewDHolder holder, HomeModulesBean data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The click body runs as an around closure through the click aspect
        try {
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new AppNewDHolderBgClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect leaves onClick as it was thrown, even though
            // OnClickListener declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(AppNewDHolderBgClickListener appNewDHolderBgClickListener, View view, JoinPoint joinPoint) {
        // bindData already read item 0 before creating this listener, so the list had an entry
        // when it was bound.
        ActionRouter.dispatch(appNewDHolderBgClickListener.data.getItems().get(0));
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by the static initializer before any onClick, since makeJP needs this static part.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AppNewDHolder.java", AppNewDHolderBgClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.holder.AppNewDHolder$1", "android.view.View", "v", "", "void"), 40);
    }
    static {
        initJoinPoints();
    }
}
