/*
 * Opens the home page of a reply's author when the avatar in a reply row is tapped. Unlike the
 * head avatar listener, it holds the CommentModel captured at bind time, so each row's listener
 * navigates for its own reply. The adapter is kept only to reach the presenter's View for the
 * activity context. The click body runs through LimitClickAspectJ's around advice via a closure.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyListReplyAvatarClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ReplyListReplyAdapter adapter;
    /**
     * The reply this row showed when it was bound.
     */
    final CommentModel commentModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyListContract.java", ReplyListReplyAvatarClickListener.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReplyListReplyAvatarClickListener",
                                "android.view.View", "view", "", "void"), 251);
    }

    ReplyListReplyAvatarClickListener(ReplyListReplyAdapter adapter, CommentModel commentModel) {
        this.adapter = adapter;
        this.commentModel = commentModel;
    }

    static final void onClick_aroundBody0(ReplyListReplyAvatarClickListener ajc$this, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The route receives the author's member id under the key memberId.
        bundle.putInt("memberId", ajc$this.commentModel.getMemberId());
        // The activity context comes from the View through the adapter's presenter, at click time.
        RouteNavigator.navigate(ajc$this.adapter.presenter.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, onClickJoinPoint};
            // The closure carries the listener, view and join point, and the advice decides
            // whether the navigation runs.
            aspect.aroundClick(new ReplyListReplyAvatarClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Advice failures escape unchanged as unchecked throws.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
