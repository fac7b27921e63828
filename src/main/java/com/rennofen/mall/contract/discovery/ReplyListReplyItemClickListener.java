/*
 * Makes a reply the reply target when its row is tapped, by passing the CommentModel captured at
 * bind time to the View's setReplyBean. Like the other listeners, onClick does not run the body
 * itself. It hands a closure to LimitClickAspectJ's around advice, which calls onClick_aroundBody0
 * if it proceeds.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.discovery.CommentModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyListReplyItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ReplyListReplyAdapter adapter;
    /**
     * Captured per row, so taps on different rows target different replies.
     */
    final CommentModel commentModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyListContract.java", ReplyListReplyItemClickListener.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReplyListReplyItemClickListener",
                                "android.view.View", "view", "", "void"), 291);
    }

     ReplyListReplyItemClickListener(ReplyListReplyAdapter adapter, CommentModel commentModel) {
        this.adapter = adapter;
        this.commentModel = commentModel;
    }

    static final void onClick_aroundBody0(ReplyListReplyItemClickListener ajc$this, View view, JoinPoint joinPoint) {
        // Only hands the reply to the View; no request is made here.
        ajc$this.adapter.presenter.getView().setReplyBean(ajc$this.commentModel);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, onClickJoinPoint};
            // The advice decides whether the body runs; the args order must match the closure's
            // run.
            aspect.aroundClick(new ReplyListReplyItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
