/*
 * Click handler for one row of the integral goods list. It routes each click through the
 * LimitClickAspectJ around advice before the presenter's view is told which row and goods item
 * were tapped.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralItemClickListener implements View.OnClickListener {
   /**
    * Static join point description, built once by the static initializer and reused for every
    * click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final int position;
   final IntegralListContract.Presenter presenter;
   final GoodsListModel goodsModel;

   static {
      ajc$preClinit();
   }

   IntegralItemClickListener(IntegralListContract.Presenter presenter, int position, GoodsListModel goodsModel) {
      this.presenter = presenter;
      this.position = position;
      this.goodsModel = goodsModel;
   }

   /**
    * Body that runs when the advice proceeds: reports the captured position and model to the view
    * with isSpecial false.
    */
   static final void onClick_aroundBody0(IntegralItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.presenter.getView().onItemClick(listener.position, listener.goodsModel, false);
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("IntegralListContract.java", IntegralItemClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.IntegralItemClickListener", "android.view.View", "v", "", "void"), 540);
   }

   // 点击经由织入的切面转发到 onClick_aroundBody0
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         // Order must match the casts in the closure: listener, view, join point.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundClick(new IntegralItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Rethrows any Throwable unchanged; the erased generic cast lets checked exceptions pass
    * without wrapping.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
