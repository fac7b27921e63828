/*
 * Handles the pay button of BreakfastOrderActivity by passing each click through
 * LimitClickAspectJ's around advice before the real work runs. onClick builds a join point from
 * the static part created once in the static block. It then wraps the listener, the view and the
 * join point in a BreakfastPayClickClosure and passes that to aroundClick. When the closure runs,
 * handleClick drops clicks that ClickUtils treats as fast repeats for the view id; otherwise it
 * asks the order presenter to generate the order.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.rennofen.mall.contract.life.BreakfastOrderContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastPayClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BreakfastOrderActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BreakfastOrderActivity.java", BreakfastPayClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayClickListener",
                        "android.view.View", "v", "", "void"), 124);
    }

    BreakfastPayClickListener(BreakfastOrderActivity activity) {
        this.activity = activity;
    }

    // 点击的实际处理，由切面通过闭包调用
    static final void handleClick(BreakfastPayClickListener listener, View view, JoinPoint joinPoint) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        ((BreakfastOrderContract.Presenter) listener.activity.getPresenter()).lifeGenerate();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new BreakfastPayClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the aspect, checked ones included, escape unchanged
            // and unwrapped, even though onClick cannot declare it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
