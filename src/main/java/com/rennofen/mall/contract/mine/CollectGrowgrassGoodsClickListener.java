/*
 * Click handler for a linked-goods row that sends every click through the LimitClickAspectJ around
 * advice before acting. The static initializer builds the join-point static part once per class.
 * onClick packs this listener, the view and a new join point into a closure for the advice. When
 * the advice proceeds, the closure calls onClick_aroundBody0, which starts GoodsDetailsActivity
 * with the goods id and community id of the captured position.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGrowgrassGoodsClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final CollectGrowgrassGoodsAdapter this$1;
  final int val$position;

  static {
    ajc$preClinit();
  }
  
  CollectGrowgrassGoodsClickListener(CollectGrowgrassGoodsAdapter adapter, int paramInt) {
    this$1 = adapter;
    val$position = paramInt;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyCollectContract.java", CollectGrowgrassGoodsClickListener.class);
    // The static part records the onClick signature and source location, and Factory.makeJP
    // attaches it to each click's join point.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectGrowgrassGoodsClickListener", "android.view.View", "view", "", "void"), 465);
  }
  
  /**
   * The presenter's view supplies the activity context both for building the intent and for
   * starting it, and the adapter's page model supplies the ids at the captured position.
   */
  static final void onClick_aroundBody0(CollectGrowgrassGoodsClickListener listener, View paramView, JoinPoint paramJoinPoint) {
    Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), GoodsDetailsActivity.class);
    intent.putExtra("goodsId", listener.this$1.val$array.getCommunityGoodsList().get(listener.val$position).getGoodsId());
    intent.putExtra("communityId", listener.this$1.val$array.getCommunityGoodsList().get(listener.val$position).getCommunityId());
    listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
  }
  
  @Override
  public void onClick(View paramView) {
    try {
      // The click runs through the aspect's around advice, which invokes onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramView;
      arrayOfObject[2] = joinPoint;
      aspect.aroundClick(new CollectGrowgrassGoodsClickListenerAjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // sneakyThrow rethrows any Throwable from the advice unchanged, without wrapping it, even
      // though onClick declares no checked exceptions.
      throw sneakyThrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
