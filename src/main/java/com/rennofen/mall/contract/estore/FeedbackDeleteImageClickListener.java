/*
 * Handles a tap on an image's delete icon by removing that image's path from the adapter's list
 * and handing the shortened list back to the view. As with the add listener, onClick routes
 * through LimitClickAspectJ.aroundClick with a FeedbackDeleteImageClickListenerAjcClosure1, and
 * only the closure's run reaches onClick_aroundBody0.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackDeleteImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The adapter that created this listener; it leads to both the list and the presenter.
     */
    final FeedbackImageAdapter this$1;
    /**
     * Adapter position captured at bind time and used as the list index at click time, so it must
     * still match the image's place in the list then.
     */
    final int val$position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedbackContract.java", FeedbackDeleteImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.estore.FeedbackDeleteImageClickListener", "android.view.View", "view", "", "void"), 152);
    }

    FeedbackDeleteImageClickListener(FeedbackImageAdapter this$1, int i) {
        this.this$1 = this$1;
        this.val$position = i;
    }

    // 点击交由切面处理，再执行 onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The join point records this listener as both this and target, with the tapped view
            // as its only argument.
            LimitClickAspectJ.aspectOf().aroundClick(new FeedbackDeleteImageClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(FeedbackDeleteImageClickListener listener, View view, JoinPoint joinPoint) {
        // remove(int) treats the position as an index, not an element; the list is the one passed
        // to initPic, shared through the adapter.
        listener.this$1.val$list.remove(listener.val$position);
        // Passes the same list object, now one item shorter, back to the view.
        listener.this$1.this$0.getView().updateView(listener.this$1.val$list);
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
