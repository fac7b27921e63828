/*
 * Sends an upvote action for one comment when its count label is clicked. onClick builds a
 * JoinPoint from the shared static part and hands a GrowgrassCommentUpvoteClosure to
 * LimitClickAspectJ.aroundClick. When the aspect lets it run, onClickBody builds the action and
 * passes it to the presenter. This listener changes no view state itself.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassCommentUpvoteListener implements View.OnClickListener {

    private final CommentListModel commentListModel;
    final GrowgrassCommentAdapter adapter;

    /**
     * Built once in the static initializer; every click wraps it in a new JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassCommentUpvoteListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$13$1", "android.view.View", "view", "", "void"), 694);
    }

    GrowgrassCommentUpvoteListener(GrowgrassCommentAdapter adapter, CommentListModel commentListModel) {
        this.adapter = adapter;
        this.commentListModel = commentListModel;
    }

    /**
     * Fills a UserActionModel with action type 7, the clicked comment's id as the target and the
     * stored user's id as the member, then calls presenter.setUserAction.
     */
    static final void onClickBody(GrowgrassCommentUpvoteListener listener, View view, JoinPoint point) {
        UserActionModel userActionModel = new UserActionModel();
        userActionModel.setActionType(7);
        userActionModel.setActionTypeId(listener.commentListModel.getCommunityComment().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        listener.adapter.presenter.setUserAction(userActionModel);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the click aspect's around advice
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in GrowgrassCommentUpvoteClosure.run: listener, view,
            // join point.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassCommentUpvoteClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Always throws. Because T is inferred as unchecked at the call, checked Throwables from the
     * advice pass out of onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
