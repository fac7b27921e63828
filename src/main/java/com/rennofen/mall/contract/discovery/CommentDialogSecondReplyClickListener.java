/*
 * Handles taps on a comment row's second inline reply area by opening ReplyListActivity with the
 * whole comment model, not with reply 1 alone. onClick routes the tap through
 * LimitClickAspectJ.aroundClick using a closure, and the closure's run invokes handleClick.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.ui.discovery.activity.ReplyListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentDialogSecondReplyClickListener implements View.OnClickListener
{
  /**
   * Created once in the static block and shared by every instance for the join point of each
   * click.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final CommentDialogAdapter adapter;
  final CommentListModel commentListModel;

  static
  {
    initStaticPart();
  }

  /**
   * Describes this class's onClick(View) before any instance can receive a click.
   */
  private static void initStaticPart()
  {
    Factory factory = new Factory("CommentDialogContract.java", CommentDialogSecondReplyClickListener.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentDialogSecondReplyClickListener",
            "android.view.View", "view", "", "void"), 372);
  }

  CommentDialogSecondReplyClickListener(CommentDialogAdapter adapter, CommentListModel commentListModel)
  {
    this.adapter = adapter;
    this.commentListModel = commentListModel;
  }
  
  /**
   * Sends the same dataBean extra as the first-reply and reply-count listeners, so all three open
   * the same list.
   */
  static final void handleClick(CommentDialogSecondReplyClickListener listener, View view, JoinPoint joinPoint)
  {
    Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), ReplyListActivity.class);
    intent.putExtra("dataBean", listener.commentListModel);
    listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
  }

  // The click is handed to the aspect, which decides whether handleClick runs.
  @Override
  public void onClick(View view)
  {
    try
    {
      // The listener is this and target, and the view is the only argument.
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // Must stay in the order listener, view, join point for the closure's casts.
      Object[] args = {this, view, joinPoint};
      aspect.aroundClick(new CommentDialogSecondReplyClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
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
