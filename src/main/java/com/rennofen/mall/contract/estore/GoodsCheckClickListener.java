/*
 * Click listener for a goods cell's check box; it toggles the item's check flag and broadcasts the
 * change. onClick does not run the body itself. It builds a join point from the static part
 * prepared when the class loads, wraps the listener, view and join point in a
 * GoodsCheckClickListenerClosure, and passes that to LimitClickAspectJ.aroundClick. onClickBody
 * runs only if that around advice proceeds through the closure.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that toggles a goods item's check flag; the actual click handling is routed
 * through the LimitClickAspectJ aspect.
 */
class GoodsCheckClickListener implements View.OnClickListener {

    final EstoreOffGoodsContract.Presenter presenter;
    final GoodsListModel goodsModel;
    /**
     * The adapter position captured at bind time; it is the index passed to notifyItemChanged.
     */
    final int position;
    /**
     * The static initializer fills this before any instance exists, so makeJP never receives it as
     * null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    GoodsCheckClickListener(EstoreOffGoodsContract.Presenter presenter, GoodsListModel goodsModel, int position) {
        this.presenter = presenter;
        this.goodsModel = goodsModel;
        this.position = position;
    }

    /**
   * 商品选中事件
   *
   * @param view checkbox
   */
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The array order (listener, view, join point) must match the indexes the closure reads back
      // in run.
      aspect.aroundClick((new GoodsCheckClickListenerClosure(new Object[]{this,view,joinPoint})).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Order of steps: flip the flag, redraw that cell, post the model under
   * TAG_ESTORE_GOODS_OFF_CHECKED, then post a selection category. When the presenter filters by a
   * category, the selection event carries "0". When the list is unfiltered, it carries the item's
   * own category; for example, an item in category 7 posts "7".
   */
  static final void onClickBody(GoodsCheckClickListener listener, View view, JoinPoint joinPoint){
      listener.goodsModel.setCheck(!listener.goodsModel.isCheck());
      listener.presenter.getView().notifyItemChanged(listener.position);
      RxBus.get().post("TAG_ESTORE_GOODS_OFF_CHECKED", listener.goodsModel);
      if (listener.presenter.goodsSearchModel.getAppCategory1() != 0) {
          RxBus.get().post("TAG_ESTORE_GOODS_OFF_SELECT", "0");
      } else {
          RxBus.get().post("TAG_ESTORE_GOODS_OFF_SELECT", listener.goodsModel.getAppCategory1() + "");
      }
   }

  static{
    ajc$preClinit();
  }

  private static void ajc$preClinit(){
    Factory factory = new Factory("EstoreOffGoodsContract.java",GoodsCheckClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.contract.estore.EstoreOffGoodsContract$Presenter$3","android.view.View","view","","void"),142);
  }

  // Rethrows checked exceptions from the advice call without declaring them
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
