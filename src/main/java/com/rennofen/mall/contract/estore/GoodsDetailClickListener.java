/*
 * Click listener for a goods cell that opens GoodsDetailsActivity for that item's ID. Like the
 * check box listener, onClick only builds a join point from the static part set up when the class
 * loads. It packs the listener, view and join point into a GoodsDetailClickListenerClosure and
 * passes that to LimitClickAspectJ.aroundClick. The navigation in onClickBody happens only when
 * that advice proceeds.
 */
package com.rennofen.mall.contract.estore;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that opens goods details; like the check listener, it is routed through the LimitClickAspectJ
 * aspect.
 */
class GoodsDetailClickListener implements View.OnClickListener{


    /**
     * Set by the static initializer when the class loads, before the first click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final GoodsListModel goodsModel;
    final EstoreOffGoodsContract.Presenter presenter;

    GoodsDetailClickListener(EstoreOffGoodsContract.Presenter presenter, GoodsListModel goodsModel) {
        this.presenter = presenter;
        this.goodsModel = goodsModel;
    }

    /**
   * 查看商品详情
   */
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The array order must match the closure's state indexes 0, 1 and 2: listener, view, join
      // point.
      aspect.aroundClick((new GoodsDetailClickListenerClosure(new Object[]{this,view,joinPoint})).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The goods ID goes into the bundle under the "goodsId" key. The presenter's view supplies the
   * activity that starts the details screen, so that view must still be attached when this runs.
   */
  static final void onClickBody(GoodsDetailClickListener listener, View view, JoinPoint joinPoint){
      Bundle bundle = new Bundle();
      bundle.putInt("goodsId", listener.goodsModel.getGoodsId());
      ActivityUtils.startActivity(bundle, listener.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
  }

  static{
    ajc$preClinit();
  }

  private static void ajc$preClinit(){
    Factory factory = new Factory("EstoreOffGoodsContract.java",GoodsDetailClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.contract.estore.EstoreOffGoodsContract$Presenter$6","android.view.View","view","","void"),241);
  }

  // Rethrows checked exceptions from the advice call without declaring them
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
