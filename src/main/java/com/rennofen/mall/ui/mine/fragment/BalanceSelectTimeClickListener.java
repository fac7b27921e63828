/*
 * Handles taps on the balance page's time icon by opening SelectTimeActivity for a result under
 * REQUEST_SELECT_TIME, and MyBalanceModelFragment.onActivityResult later reads that result.
 * onClick does not launch anything itself. It packs the listener, the view and a join point into a
 * closure and hands it to LimitClickAspectJ.aroundClick. The launch in onClick_aroundBody0 happens
 * only if that advice proceeds. The join point's static part is built once, when the class loads.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.mine.activity.SelectTimeActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BalanceSelectTimeClickListener
  implements View.OnClickListener
{
  /**
   * Describes the onClick execution once for the whole class, and each click's join point is built
   * from it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * The fragment that supplies the Activity for the Intent and that receives the result.
   */
  final MyBalanceModelFragment fragment;
  
  static
  {
    ajc$preClinit();
  }
  
  BalanceSelectTimeClickListener(MyBalanceModelFragment fragment)
  {
    this.fragment = fragment;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("MyBalanceModelFragment.java", BalanceSelectTimeClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.BalanceSelectTimeClickListener", "android.view.View", "view", "", "void"), 182);
  }
  
  /**
   * The actual click body, reached only through the closure's run.
   */
  static final void onClick_aroundBody0(BalanceSelectTimeClickListener listener, View view, JoinPoint joinPoint)
  {
    Intent intent = new Intent(listener.fragment.getActivity(), SelectTimeActivity.class);
    listener.fragment.startActivityForResult(intent, MyBalanceModelFragment.REQUEST_SELECT_TIME);
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      // Packs this listener, the clicked view and the join point in the order the closure unpacks
      // them.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = { this, view, joinPoint };
      aspect.aroundClick(new BalanceSelectTimeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows whatever the around advice threw, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
