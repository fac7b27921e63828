/*
 * onClick wraps the click body in an AppNewDHolderScrollClickListenerAjcClosure1 and passes it to
 * LimitClickAspectJ.aroundClick. The closure's run calls onClickBody, which uses the module
 * captured at construction. The join point static part is built by the class initializer, so it
 * exists before the first click. The holder field is stored but the body reads only data.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.CollectionUtils;

import org.aspectj.lang.JoinPoint;

/**
 * Scroller click for AppNewDHolder that routes to the first item of the module it was bound with.
 */
class AppNewDHolderScrollClickListener implements View.OnClickListener {

    final AppNewDHolder holder;
    final HomeModulesBean data;
    AppNewDHolderScrollClickListener(AppNewDHolder holder, HomeModulesBean data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The click body runs as an around closure through the click aspect
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its argument.
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new AppNewDHolderScrollClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The Throwable leaves as thrown, with no wrapping, through the generic cast in
            // rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(AppNewDHolderScrollClickListener appNewDHolderScrollClickListener, View view, JoinPoint joinPoint) {
        // Unlike the background listener, this body checks first, so a null or empty item list
        // makes the click do nothing.
        if (CollectionUtils.isNotEmpty(appNewDHolderScrollClickListener.data.getItems())) {
            ActionRouter.dispatch(appNewDHolderScrollClickListener.data.getItems().get(0));
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only allows throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set once in the static initializer below, before any instance can call onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AppNewDHolder.java", AppNewDHolderScrollClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.holder.AppNewDHolder$2", "android.view.View", "v", "", "void"), 49);
    }
    static {
        initJoinPoints();
    }
}
