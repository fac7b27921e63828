/*
 * Connects a click on the title bar's right text to LimitClickAspectJ's around advice. The static
 * initializer builds the static join-point part once per class load. Each onClick packs this
 * listener, the view and a new join point into GoodsSearchClickListenerAjcClosure1 and passes it
 * to aroundClick. Only if the advice proceeds does the closure call onClick_aroundBody0.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Right title text handler. It starts a search, with each click routed through the LimitClickAspectJ aspect.
 */
class GoodsSearchClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;

  final EStoreGoodsSearchListActivity activity;

  static {
    // Runs once when the class loads, so ajc$tjp_0 exists before onClick reads it.
    GoodsSearchClickListener.ajc$preClinit();
  }

  GoodsSearchClickListener(EStoreGoodsSearchListActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EStoreGoodsSearchListActivity.java", GoodsSearchClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.GoodsSearchClickListener", "android.view.View", "v", "", "void"), 187);
  }

  static final void onClick_aroundBody0(GoodsSearchClickListener listener, View view, JoinPoint joinPoint) {
    // Follows the same path as the Enter key and history tags, so the search runs with the field's
    // current text.
    listener.activity.doSearch();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = new GoodsSearchClickListenerAjcClosure1(new Object[]{
          this, view, joinPoint }).linkClosureAndJoinPoint(69648);
      limitClickAspectJ.aroundClick(proceedingJoinPoint);
    } catch (Throwable undeclared) {
      // Throwables from the advice are rethrown unchanged; sneakyThrow's cast lets checked ones
      // pass an onClick that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
