/*
 * Handles the submit button of the goods screen. A click is handed as a closure to
 * LimitClickAspectJ's aroundClick, and the real work in onClick_aroundBody0 runs when that closure
 * is run. The body reads the fragment's selections and asks its presenter to put goods on sale or
 * take them off.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.view.View;

import com.rennofen.mall.contract.estore.EstoreGoodsContract;
import com.rennofen.mall.model.mine.HighLightBus;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsSaleSubmitClickListener implements android.view.View.OnClickListener {

  /**
   * Join point description, created once in the static initializer and reused for every click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  final EStoreGoodsFragment fragment;

  GoodsSaleSubmitClickListener(EStoreGoodsFragment fragment) {
    this.fragment = fragment;
  }

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EStoreGoodsFragment.java", GoodsSaleSubmitClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.fragment.GoodsSaleSubmitClickListener", "android.view.View", "view", "", "void"), 113);
  }

  /**
   * Empty selections produce a toast instead of a request. The presenter receives the per-category
   * map, not the flat list. On-sale submits also post a guide highlight event first.
   */
  static final void onClick_aroundBody0(GoodsSaleSubmitClickListener listener, View view, JoinPoint joinPoint) {
    if (listener.fragment.goodsOn) {
      if (CollectionUtils.isEmpty(listener.fragment.selectedOnIds)) {
        listener.fragment.showToast("请选择上架商品");
        return;
      } else {
        RxBus.get().post("TAG_GUIDE_INFO", new HighLightBus(6, true));
        ((EstoreGoodsContract.Presenter)listener.fragment.getPresenter()).upSaleShopGoods(listener.fragment.selectedOnIdsByCategory);
        return;
      }
    } else {
      if (CollectionUtils.isEmpty(listener.fragment.selectedOffIds)) {
        listener.fragment.showToast("请选择下架商品");
        return;
      } else {
        ((EstoreGoodsContract.Presenter)listener.fragment.getPresenter()).offSaleShopGoods(listener.fragment.selectedOffIdsByCategory);
        return;
      }
    }
  }

  @Override
  public void onClick(View view) {
    try {
      // The array order (listener, view, join point) must match what the closure's run method
      // reads.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      aspect.aroundClick(new GoodsSaleSubmitClickListenerAjcClosure1(new Object[]{
        this,
        view,
        joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  /**
   * The generic cast lets any Throwable, checked ones included, leave onClick without being
   * declared.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
    throw (T) th;
  }
}
