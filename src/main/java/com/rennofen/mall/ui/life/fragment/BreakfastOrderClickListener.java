/*
 * Opens the breakfast order route with the fragment's type when the pay button is clicked, but
 * routes each click through the LimitClickAspectJ around advice instead of navigating directly.
 * onClick builds a join point from the static part prepared once when the class loads. It packs
 * the listener, view and join point into a closure and hands that to the aspect. If the aspect
 * lets the click proceed, the closure calls onClickAroundBody, which does the navigation.
 */
package com.rennofen.mall.ui.life.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BreakfastDetailsfragment fragment ;

    static {
        initStaticParts();
    }

    // Describes onClick(View) as a join point for the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("BreakfastDetailsfragment.java", BreakfastOrderClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.fragment.BreakfastOrderClickListener",
                        "android.view.View", "v", "", "void"), 80);
    }

    BreakfastOrderClickListener(BreakfastDetailsfragment breakfastDetailsfragment) {
        fragment = breakfastDetailsfragment;
    }

    static final void onClickAroundBody(BreakfastOrderClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/life/BreakfastOrder").withInt("type" ,listener.fragment.type).navigation();
    }

    // The click is handed to the aspect, which decides whether onClickAroundBody runs
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new BreakfastOrderClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable from the aspect unchanged, checked ones included, because the cast to T
     * is unchecked. The RuntimeException return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
