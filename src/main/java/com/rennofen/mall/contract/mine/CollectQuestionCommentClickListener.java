/*
 * Click handler for the comment count in a collected question's bottom bar. onClick does not start
 * the activity itself. It builds a join point from the static part created in the class
 * initializer and packs the listener, view and join point into an array. It then hands
 * LimitClickAspectJ's aroundClick a closure over that array. onClick_aroundBody0 takes the same
 * three values and opens CommentListActivity for the question held by the adapter.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the comment list of the collected question.
 */
class CollectQuestionCommentClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CollectQuestionBottomAdapter this$1;

    static {
        // The static part must exist before any click, because onClick passes ajc$tjp_0 to
        // Factory.makeJP.
        ajc$preClinit();
    }

    CollectQuestionCommentClickListener(CollectQuestionBottomAdapter adapter) {
        this.this$1 = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectQuestionCommentClickListener.class);
        // Describes the execution of this class's public onClick(View) returning void, with one
        // parameter named view.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectQuestionCommentClickListener", "android.view.View", "view", "", "void"), 795);
    }

    /**
     * The whole question goes as the "dataBean" extra, the key CommentListActivity reads.
     */
    static final void onClick_aroundBody0(CollectQuestionCommentClickListener listener, View view, JoinPoint joinPoint) {
        // Both the Intent's context and the startActivity call go through the presenter's view
        // activity, so that view must still be attached.
        Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), CommentListActivity.class);
        intent.putExtra("dataBean", listener.this$1.val$array);
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array holds the listener, the view and the join point, in the same order as the
            // parameters of onClick_aroundBody0.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new CollectQuestionCommentClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, leaves onClick
     * unwrapped. The RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
