/*
 * Connects a click on the submit button to LimitClickAspectJ's around advice. The static
 * initializer builds the static join-point part once. Each onClick packs this listener, the view
 * and a new join point into UpSaleSubmitClickListenerAjcClosure1 and passes it to aroundClick.
 * When the advice proceeds, the closure runs onClick_aroundBody0, which either shows a toast or
 * sends the selection to the presenter.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit button handler. Every click passes through the LimitClickAspectJ aspect before the body runs, so the
 * body may be skipped.
 */
class UpSaleSubmitClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;

  final EStoreGoodsSearchListActivity activity;

  static {
    // Runs once at class load, so ajc$tjp_0 is set before the first click.
    UpSaleSubmitClickListener.ajc$preClinit();
  }

  UpSaleSubmitClickListener(EStoreGoodsSearchListActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EStoreGoodsSearchListActivity.java", UpSaleSubmitClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.UpSaleSubmitClickListener", "android.view.View", "view", "", "void"), 160);
  }

  static final void onClick_aroundBody0(UpSaleSubmitClickListener listener, View view, JoinPoint joinPoint) {
    // With no selected IDs, a toast asks the user to pick goods and no request is sent. Otherwise
    // the presenter receives selectedGoodsMap, grouped by category, rather than the flat ID list.
    if (CollectionUtils.isEmpty(listener.activity.selectedGoodsIds)) {
      listener.activity.showToast("请选择上架商品");
    } else {
      listener.activity.getPresenter().upSaleShopGoods(listener.activity.selectedGoodsMap);
    }
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = new UpSaleSubmitClickListenerAjcClosure1(new Object[] {
          this, view, joinPoint }).linkClosureAndJoinPoint(69648);
      limitClickAspectJ.aroundClick(proceedingJoinPoint);
    } catch (Throwable undeclared) {
      // Throwables from the advice are rethrown unchanged; sneakyThrow's unchecked cast lets
      // checked ones leave onClick.
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
