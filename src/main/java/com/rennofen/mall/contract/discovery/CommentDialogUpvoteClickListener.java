/*
 * Handles an upvote tap on the main comment of a row. handleClick sends action type 7 with the
 * comment's id and the stored user's id through setUserAction. The call also carries the row
 * position and iv_gz, which is repainted on success. onClick hands the call to
 * LimitClickAspectJ.aroundClick inside a closure, and the closure's run calls handleClick.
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

class CommentDialogUpvoteClickListener implements View.OnClickListener
{
  /**
   * Built once by the static block and used as the static part of every join point this class
   * creates.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final CommentDialogAdapter adapter;
  final CommentListModel commentListModel;
  /**
   * Bind position, which setUserAction uses to find the entry in the presenter's commentList.
   */
  final int position;
  /**
   * Holder captured at bind time. iv_gz is fetched from it when the tap happens.
   */
  final BaseDelegateAdapter.BaseViewHolder holder;

  static
  {
    initStaticPart();
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("CommentDialogContract.java", CommentDialogUpvoteClickListener.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentDialogUpvoteClickListener",
            "android.view.View", "view", "", "void"), 185);
  }

  /**
   * Attached to iv_gz on every bind, whatever the number of replies.
   */
  CommentDialogUpvoteClickListener(CommentDialogAdapter adapter, CommentListModel commentListModel, int position, BaseDelegateAdapter.BaseViewHolder holder)
  {
    this.adapter = adapter;
    this.commentListModel = commentListModel;
    this.position = position;
    this.holder = holder;
  }
  
  /**
   * Uses getCommunityComment().getId() instead of a reply id. UserSpHelper.getUser() must return a
   * user, because its id is read without a check.
   */
  static final void handleClick(CommentDialogUpvoteClickListener listener, View view, JoinPoint joinPoint)
  {
    UserActionModel model = new UserActionModel();
    model.setActionType(7); //7代表评论
    model.setActionTypeId(listener.commentListModel.getCommunityComment().getId());
    model.setMemberId(UserSpHelper.getUser().getId());
    listener.adapter.presenter.setUserAction(model, listener.position, (TextView) listener.holder.getView(R.id.iv_gz));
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
      // Listener, view, join point is the order the closure casts.
      Object[] args = {this, view, joinPoint};
      aspect.aroundClick(new CommentDialogUpvoteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // T is inferred as RuntimeException, so checked throwables leave onClick unwrapped.
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
