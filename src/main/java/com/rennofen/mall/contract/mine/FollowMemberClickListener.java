/*
 * Opens a member's home page when a follow-list row itself is tapped. onClick puts this listener,
 * the view and a join point into a closure and gives it to the LimitClickAspectJ around advice,
 * which may run onClick_aroundBody0. That body puts the row's member id into a Bundle under the
 * key memberId and navigates to the /mine/MyHomePageActivity route, starting from the activity
 * reached through the adapter's presenter view. The static join point is created once, in the
 * static initializer.
 */
package com.rennofen.mall.contract.mine;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.mine.MemberInfoModel;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowMemberClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final FollowListAdapter adapter;
  final MemberInfoModel memberInfoModel;

  static
  {
    ajc$preClinit();
  }

  // Registers the join point for the woven onClick execution
  private static void ajc$preClinit()
  {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("FollowListContract.java", FollowMemberClickListener.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.FollowMemberClickListener",
        "android.view.View", "view", "", "void"), 176);
  }

  FollowMemberClickListener(FollowListAdapter adapter, MemberInfoModel memberInfoModel)
  {
    this.adapter = adapter;
    this.memberInfoModel = memberInfoModel;
  }

  static final void onClick_aroundBody0(FollowMemberClickListener listener, View view, JoinPoint joinPoint)
  {
    Bundle bundle = new Bundle();
    // The id travels under the key memberId, so the receiving screen must read that same key.
    bundle.putInt("memberId", listener.memberInfoModel.getMember().getId());
    RouteNavigator.navigate(listener.adapter.presenter.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
  }

  // The click aspect decides whether onClick_aroundBody0 runs
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      // The closure reads these three slots by index, so their order must match its run method.
      clickAspect.aroundClick(new FollowMemberClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Throws the caught Throwable unchanged through an unchecked cast to T, so checked exceptions
   * pass out unwrapped; it never actually returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
