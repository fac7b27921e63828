/*
 * Sends a user action for one reply when its upvote count is tapped. It builds the action from
 * action type 8, the reply's id and the id of the user stored in UserSpHelper, then passes it to
 * the presenter's setUserAction. That method shows a loading dialog and, on success, asks the View
 * to reload. The reply is captured per row at bind time, and the click body runs through
 * LimitClickAspectJ's around advice.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyListReplyUpvoteClickListener implements View.OnClickListener {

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
        Factory factory = new Factory("ReplyListContract.java", ReplyListReplyUpvoteClickListener.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReplyListReplyUpvoteClickListener", "android.view.View", "view", "", "void"), 237);
    }

    ReplyListReplyUpvoteClickListener(ReplyListReplyAdapter adapter, CommentModel commentModel) {
        this.adapter = adapter;
        this.commentModel = commentModel;
    }

    static final void onClick_aroundBody0(ReplyListReplyUpvoteClickListener ajc$this, View view, JoinPoint joinPoint) {
        UserActionModel userActionModel = new UserActionModel();
        // Replies send type 8, while the head comment sends 7.
        userActionModel.setActionType(8);
        // Uses the reply's own id as the action target, not its author's member id.
        userActionModel.setActionTypeId(ajc$this.commentModel.getId());
        // The current user is read from UserSpHelper at click time and must be present.
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        // The presenter reports success by asking the View to reload rather than updating this
        // row.
        ajc$this.adapter.presenter.setUserAction(userActionModel);

    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, onClickJoinPoint};
            // The advice decides whether the action is sent, through the closure.
            aspect.aroundClick(new ReplyListReplyUpvoteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Advice failures escape unchanged as unchecked throws.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

  }
