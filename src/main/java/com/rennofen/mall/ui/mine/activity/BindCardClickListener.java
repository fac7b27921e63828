/*
 * Click listener for the bind-card row that sends every click through AspectJ around advice before
 * doing anything. A static initializer builds one static join point that describes onClick. Each
 * onClick combines it with this listener and the clicked view, packs the three into a
 * BindCardClickClosure and passes that to LimitClickAspectJ. When the advice proceeds, the closure
 * calls onClickBody, which opens BindOneCardActivity.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BindCardClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by all instances; only the per-click JoinPoint is
     * new each time.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    BindCardClickListener(OneCardOpenActivity activity) {
        this.activity = activity;
    }

    final OneCardOpenActivity activity;



    /**
     * 初始化onClick的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OneCardOpenActivity.java", BindCardClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardOpenActivity$2", "android.view.View", "view", "", "void"), 142);
    }

    /**
     * 点击的实际逻辑
     */
    static final void onClickBody(BindCardClickListener listener, View view, JoinPoint joinPoint) {
        // The listener, view and join point are ignored, so every click that gets this far opens
        // the same screen.
        ActivityUtils.startActivity(BindOneCardActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must stay listener, view, join point, because BindCardClickClosure.run
            // casts indexes 0, 1 and 2 to exactly those types.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new BindCardClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The cast to the erased type parameter lets a checked Throwable from the advice leave onClick
     * unchanged and unwrapped; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
