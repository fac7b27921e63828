/*
 * On click, shows a guarantee fragment built from the list given at construction, using the
 * fragment manager of the presenter's view. onClick routes through LimitClickAspectJ: it packs
 * itself, the view and a join point into a closure, and the body runs only if the aspect's
 * aroundClick proceeds with that closure.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.ui.cart.fragment.GoodsGuaranteeFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsGuaranteeClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final GoodsDetailsGoodsAdapter outer;
  /**
   * Passed as given to a new fragment on every allowed click.
   */
  final List goodsGuaranteeList;
  
  static
  {
    ajc$preClinit();
  }
  
  GoodsGuaranteeClickListener(GoodsDetailsGoodsAdapter outer, List list)
  {
    this.outer = outer;
    this.goodsGuaranteeList = list;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("GoodsDetailsContract.java", GoodsGuaranteeClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.GoodsGuaranteeClickListener", "android.view.View", "v", "", "void"), 822);
  }
  
  static final void onClick_aroundBody0(GoodsGuaranteeClickListener listener, View view, JoinPoint joinPoint)
  {
    // Requires the presenter's view to be attached for its fragment manager; each allowed click
    // creates and shows a new fragment instance.
    GoodsGuaranteeFragment.newInstance(listener.goodsGuaranteeList).show(listener.outer.presenter.getView().getFragManager());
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
      aspect.aroundClick(new GoodsGuaranteeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Any throwable from the aspect is passed on unchanged, since onClick cannot declare checked
      // exceptions.
      throw rethrow(throwable);
    }
  }
  
  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
