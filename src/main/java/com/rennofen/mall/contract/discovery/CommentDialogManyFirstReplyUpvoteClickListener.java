/*
 * Handles an upvote tap on reply 0 when a comment has three or more replies. handleClick builds a
 * UserActionModel from reply 0's id and the stored user's id and passes it to the presenter's
 * setUserAction. The call also carries this row's position and its iv_gz_one view to be repainted.
 * onClick routes through LimitClickAspectJ with a closure that calls handleClick.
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

class CommentDialogManyFirstReplyUpvoteClickListener implements View.OnClickListener
{
  /**
   * Shared join-point description of onClick, set once by the static block.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final CommentDialogAdapter adapter;
  final CommentListModel commentListModel;
  /**
   * Bind position of the row, which setUserAction uses to index the presenter's commentList.
   */
  final int position;
  /**
   * Holder captured at bind time. iv_gz_one is looked up from it when the tap happens.
   */
  final BaseDelegateAdapter.BaseViewHolder holder;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CommentDialogContract.java", CommentDialogManyFirstReplyUpvoteClickListener.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentDialogManyFirstReplyUpvoteClickListener",
            "android.view.View", "view", "", "void"), 319);
  }

  /**
   * Attached only in the adapter's three-or-more-replies branch, so the model has at least one
   * reply when this runs.
   */
  CommentDialogManyFirstReplyUpvoteClickListener(CommentDialogAdapter adapter, CommentListModel commentListModel, int position, BaseDelegateAdapter.BaseViewHolder holder)
  {
    this.adapter = adapter;
    this.commentListModel = commentListModel;
    this.position = position;
    this.holder = holder;
  }
  
  /**
   * The reply id is read from the captured model when the tap happens. UserSpHelper.getUser() must
   * return a user, because its id is read without a check.
   */
  static final void handleClick(CommentDialogManyFirstReplyUpvoteClickListener listener, View view, JoinPoint joinPoint)
  {
    UserActionModel model = new UserActionModel();
    model.setActionType(8); //8代表回复
    model.setActionTypeId(listener.commentListModel.getReplyCommentList().get(0).getId());
    model.setMemberId(UserSpHelper.getUser().getId());
    listener.adapter.presenter.setUserAction(model, listener.position, (TextView) listener.holder.getView(R.id.iv_gz_one));
  }

  // The click is handed to the aspect, which decides whether handleClick runs.
  @Override
  public void onClick(View view)
  {
    try
    {
      // The listener is this and target, and the view is the argument.
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The slot order here matches the casts in the closure's run.
      Object[] args = {this, view, joinPoint};
      aspect.aroundClick(new CommentDialogManyFirstReplyUpvoteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // T is inferred as RuntimeException, so checked throwables pass through onClick unwrapped.
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
