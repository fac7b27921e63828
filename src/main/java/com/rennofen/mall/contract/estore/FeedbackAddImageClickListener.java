/*
 * Handles a tap on the image grid's add cell by asking the feedback view to show its photo picker
 * dialog. onClick wraps this listener, the tapped view and a join point in a
 * FeedbackAddImageClickListenerAjcClosure1 and passes the closure to
 * LimitClickAspectJ.aroundClick. The closure's run then calls onClick_aroundBody0, which holds the
 * listener's real work.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackAddImageClickListener implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer before any instance
     * exists and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The adapter that created this listener; the body reaches the view through its this$0
     * presenter.
     */
    final FeedbackImageAdapter this$1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedbackContract.java", FeedbackAddImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.estore.FeedbackAddImageClickListener", "android.view.View", "view", "", "void"), 135);
    }

    FeedbackAddImageClickListener(FeedbackImageAdapter this$1) {
        this.this$1 = this$1;
    }

    // 点击交由切面处理，再执行 onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new FeedbackAddImageClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(FeedbackAddImageClickListener listener, View view, JoinPoint joinPoint) {
        // Follows the chain adapter to presenter to getView(), so the presenter must still hold
        // its view when the body runs.
        listener.this$1.this$0.getView().showDialog();
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
