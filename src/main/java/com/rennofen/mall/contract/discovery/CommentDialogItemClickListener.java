/*
 * Handles a tap anywhere on a comment row by opening CommentListActivity with the presenter's
 * current post as the dataBean extra. onClick routes the call through LimitClickAspectJ with a
 * closure, and the closure invokes handleClick with the listener, view and join point.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentDialogItemClickListener implements View.OnClickListener
{
  /**
   * Built once in the static block and shared by every instance for the join points made in
   * onClick.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final CommentDialogAdapter adapter;

  static
  {
    initStaticPart();
  }

  /**
   * Describes this class's onClick(View) for join points before any click can happen.
   */
  private static void initStaticPart()
  {
    Factory factory = new Factory("CommentDialogContract.java", CommentDialogItemClickListener.class);
    clickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentDialogItemClickListener",
            "android.view.View", "view", "", "void"), 389);
  }

  CommentDialogItemClickListener(CommentDialogAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  /**
   * presenter.data is read when the tap happens, so it is the post from the latest getCommentList
   * call, not the post from when the row was bound.
   */
  static final void handleClick(CommentDialogItemClickListener listener, View view, JoinPoint joinPoint)
  {
    Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
    intent.putExtra("dataBean", listener.adapter.presenter.data);
    listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
  }

  // The click is handed to the aspect, which decides whether handleClick runs.
  @Override
  public void onClick(View view)
  {
    try
    {
      // The join point carries this listener as this and target, with the view as its argument.
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = {this, view, joinPoint};
      aspect.aroundClick(new CommentDialogItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // T is inferred as RuntimeException, so a checked Throwable from the aspect is rethrown as
      // is.
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
