/*
 * On click, asks the presenter to notify an added replenishment, with the click guarded by
 * LimitClickAspectJ. onClick builds a join point for itself and the view, wraps listener, view and
 * join point in a closure, and hands it to the aspect's aroundClick. Only if the aspect runs the
 * closure does the body reach the presenter.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplenishmentClickListener
  implements View.OnClickListener
{
  /**
   * Static description of the onClick join point, set once in the static initializer before any
   * click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final GoodsDetailsGoodsAdapter outer;
  
  static
  {
    ajc$preClinit();
  }
  
  ReplenishmentClickListener(GoodsDetailsGoodsAdapter outer)
  {
    this.outer = outer;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("GoodsDetailsContract.java", ReplenishmentClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ReplenishmentClickListener", "android.view.View", "v", "", "void"), 1016);
  }
  
  static final void onClick_aroundBody0(ReplenishmentClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.outer.presenter.notifyAddReplenishment();
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The order listener, view, join point must match the casts in the closure's run method.
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      aspect.aroundClick(new ReplenishmentClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Any throwable from the aspect, checked or not, is passed on unchanged, since onClick
      // cannot declare checked exceptions.
      throw rethrow(throwable);
    }
  }
  
  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
