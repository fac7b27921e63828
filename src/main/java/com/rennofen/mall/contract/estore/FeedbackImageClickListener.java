/*
 * Receives taps on a bound image cell. Each tap goes through LimitClickAspectJ.aroundClick with a
 * FeedbackImageClickListenerAjcClosure1, whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackImageClickListener implements View.OnClickListener {
    /**
     * Static description of onClick, set once by the static initializer and shared by every
     * click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The adapter that bound the cell this listener is attached to.
     */
    final FeedbackImageAdapter this$1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedbackContract.java", FeedbackImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.estore.FeedbackImageClickListener", "android.view.View", "view", "", "void"), 147);
    }

    FeedbackImageClickListener(FeedbackImageAdapter this$1) {
        this.this$1 = this$1;
    }

    // 点击交由切面处理，再执行 onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both this and target, with the tapped view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new FeedbackImageClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(FeedbackImageClickListener listener, View view, JoinPoint joinPoint) {
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
