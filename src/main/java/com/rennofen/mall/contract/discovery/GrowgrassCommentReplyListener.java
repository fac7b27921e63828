/*
 * Opens ReplyListActivity for one comment when its row is clicked. onClick wraps the click in a
 * JoinPoint and passes a GrowgrassCommentReplyClosure to LimitClickAspectJ.aroundClick. The aspect
 * decides whether the closure runs, and only then does onClickBody start the activity, with the
 * comment model as the "dataBean" extra.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.ui.discovery.activity.ReplyListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassCommentReplyListener implements View.OnClickListener {

    private final CommentListModel commentListModel;
    final GrowgrassCommentAdapter adapter;

    /**
     * Set once by the static initializer and shared by all instances; each click wraps it in a new
     * JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassCommentReplyListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$13$2", "android.view.View", "view", "", "void"), 706);
    }

    GrowgrassCommentReplyListener(GrowgrassCommentAdapter adapter, CommentListModel commentListModel) {
        this.adapter = adapter;
        this.commentListModel = commentListModel;
    }

    /**
     * Static, with the listener passed in, so the closure can call it from its stored state.
     */
    static final void onClickBody(GrowgrassCommentReplyListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), ReplyListActivity.class);
        intent.putExtra("dataBean", listener.commentListModel);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the click aspect's around advice
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The slot order must match the casts in GrowgrassCommentReplyClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassCommentReplyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Always throws. Because T is inferred as unchecked at the call, a checked Throwable from the
     * advice leaves onClick undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
