/*
 * Makes the head comment the reply target when its row is tapped, by passing it to the View's
 * setReplyBean. As with the other row listeners, onClick routes the body through
 * LimitClickAspectJ's around advice via a closure instead of calling it directly.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyListHeadItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * The source of both the presenter and the comment; nothing is copied at construction.
     */
    final ReplyListHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyListContract.java", ReplyListHeadItemClickListener.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReplyListHeadItemClickListener",
                                "android.view.View", "view", "", "void"), 203);
    }

    ReplyListHeadItemClickListener(ReplyListHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(ReplyListHeadItemClickListener ajc$this, View view, JoinPoint joinPoint) {
        // Reads communityComment at click time, so the target is whichever comment the adapter
        // holds at that moment.
        ajc$this.adapter.presenter.getView().setReplyBean(ajc$this.adapter.communityComment);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, onClickJoinPoint};
            // The body runs only if the advice proceeds through the closure.
            aspect.aroundClick(new ReplyListHeadItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
