/*
 * Opens the "/famous/FTeacherGoods" route on click, passing the presenter's goods details model
 * under "goodsDetails". The click is guarded by LimitClickAspectJ: onClick packs itself, the view
 * and a join point into a closure, the aspect's aroundClick decides whether to proceed, and the
 * closure's run then calls onClick_aroundBody0, which does the navigation.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FamousTeacherGoodsClickListener
  implements View.OnClickListener
{
  /**
   * Static description of the onClick join point, set once by the static initializer before any
   * click can arrive.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final GoodsDetailsGoodsAdapter outer;
  
  static
  {
    ajc$preClinit();
  }
  
  FamousTeacherGoodsClickListener(GoodsDetailsGoodsAdapter outer)
  {
    this.outer = outer;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("GoodsDetailsContract.java", FamousTeacherGoodsClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.FamousTeacherGoodsClickListener", "android.view.View", "v", "", "void"), 712);
  }
  
  /**
   * Holds the real click body; it is reached only through the closure, so it runs only when the
   * aspect lets the click proceed.
   */
  static final void onClick_aroundBody0(FamousTeacherGoodsClickListener listener, View view, JoinPoint joinPoint)
  {
    // The model is read from the presenter at click time, not when the listener is created.
    ARouter.getInstance().build("/famous/FTeacherGoods").withSerializable("goodsDetails", listener.outer.presenter.goodsDetailsModel).navigation();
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
      aspect.aroundClick(new FamousTeacherGoodsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Any throwable from the aspect, checked or not, leaves onClick as is, since onClick cannot
      // declare checked exceptions.
      throw rethrow(throwable);
    }
  }
  
  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
