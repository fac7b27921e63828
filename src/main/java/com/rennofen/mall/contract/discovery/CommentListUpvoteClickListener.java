/*
 * Toggles the upvote on one comment. The listener captures the row's model, position and view
 * holder at bind time. onClick routes the click through LimitClickAspectJ.aroundClick via
 * CommentListUpvoteClickListenerAjcClosure1. The body builds a UserActionModel and hands it to the
 * presenter's setUserAction, together with the position and the row's iv_gz label, which the
 * presenter repaints after the server answers.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentListUpvoteClickListener implements View.OnClickListener {
  /**
   * Prepared once by ajc$preClinit at class load and reused for every click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CommentListContract.java", CommentListUpvoteClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentListUpvoteClickListener", "android.view.View", "view", "", "void"), 212);
  }

  final CommentListAdapter adapter;
  final CommentListModel commentListModel;
  final int position;
  /**
   * Kept so the body can fetch the iv_gz label that the presenter repaints.
   */
  final BaseDelegateAdapter.BaseViewHolder holder;

  CommentListUpvoteClickListener(CommentListAdapter adapter, CommentListModel commentListModel, int position, BaseDelegateAdapter.BaseViewHolder holder) {
    this.adapter = adapter;
    this.commentListModel = commentListModel;
    this.position = position;
    this.holder = holder;
  }

  /**
   * Sends action type 7 with the comment's id and the id of UserSpHelper.getUser(). The same
   * action goes out whether or not the comment is upvoted now; the presenter picks the direction
   * from the local flag.
   */
  static final void onClick_aroundBody0(CommentListUpvoteClickListener listener, View view, JoinPoint joinPoint) {
    UserActionModel actionModel = new UserActionModel();
    actionModel.setActionType(7);
    actionModel.setActionTypeId(listener.commentListModel.getCommunityComment().getId());
    actionModel.setMemberId(UserSpHelper.getUser().getId());
    listener.adapter.presenter.setUserAction(actionModel, listener.position, (TextView)listener.holder.getView(R.id.iv_gz));
  }

  @Override
  public void onClick(View view) {
    // The click body runs through the aspect's around advice
    try {
      // The join point carries this listener as this and target and the clicked view as its
      // argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ.aspectOf().aroundClick((new CommentListUpvoteClickListenerAjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  /**
   * Erasure makes the cast a no-op, so the original throwable propagates unchanged, checked or
   * not.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
