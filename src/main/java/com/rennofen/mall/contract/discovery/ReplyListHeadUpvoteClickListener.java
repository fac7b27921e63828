/*
 * Sends a user action for the head comment when its upvote count is tapped. The action is built
 * from action type 7, the comment id and the id of the user stored in UserSpHelper. It is then
 * passed to the presenter's setUserAction, which shows a loading dialog and, on success, asks the
 * View to reload. The click body runs through LimitClickAspectJ's around advice, like the other
 * listeners.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyListHeadUpvoteClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ReplyListHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyListContract.java", ReplyListHeadUpvoteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReplyListHeadUpvoteClickListener", "android.view.View", "view", "", "void"), 179);
    }

    ReplyListHeadUpvoteClickListener(ReplyListHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(ReplyListHeadUpvoteClickListener ajc$this, View view, JoinPoint joinPoint) {

        UserActionModel userActionModel = new UserActionModel();

        // The head comment sends type 7, while reply rows send 8.
        userActionModel.setActionType(7);
        // The target id is the comment's own id, not its author's member id.
        userActionModel.setActionTypeId(ajc$this.adapter.communityComment.getId());
        // Requires a stored user. The id is taken at click time, not at bind time.
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        ajc$this.adapter.presenter.setUserAction(userActionModel);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, onClickJoinPoint};
            // Uses the same closure handoff as the other listeners, so the advice decides whether
            // the action is sent.
            aspect.aroundClick(new ReplyListHeadUpvoteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Failures from the advice escape as unchecked throws, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
