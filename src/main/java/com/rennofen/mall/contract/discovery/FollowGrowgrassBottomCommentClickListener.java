/*
 * Opens CommentListActivity when the comment count in a post's bottom bar is tapped. The whole
 * post model is passed as the dataBean extra. The click goes through
 * LimitClickAspectJ.aroundClick, which receives a closure over the listener, the view and the join
 * point, and reaches onClick_aroundBody0 through it.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassBottomCommentClickListener implements View.OnClickListener {
    /**
     * Join point description set once when the class loads and shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  FollowGrowgrassBottomAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBottomCommentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBottomCommentClickListener",
                "android.view.View", "view", "", "void"), 617);
    }

    FollowGrowgrassBottomCommentClickListener(FollowGrowgrassBottomAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBottomCommentClickListener listener, View view, JoinPoint point) {
        // Uses the presenter's view activity as the context, so the comment screen is started from
        // the hosting activity.
        Intent intent = new Intent(listener.owner.presenter.getView().getContextActivity(), CommentListActivity.class);
        intent.putExtra("dataBean", listener.owner.model);
        listener.owner.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // State order is listener, view, join point, which matches the casts in the closure.
            aspect.aroundClick(new FollowGrowgrassBottomCommentClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows anything the advice throws, checked or not, unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
