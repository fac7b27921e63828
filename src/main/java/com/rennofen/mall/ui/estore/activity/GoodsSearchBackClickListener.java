/*
 * Connects a click on the activity's left title text to LimitClickAspectJ's around advice. The
 * static initializer builds one static join-point part describing onClick. Each onClick creates a
 * join point, packs this listener, the view and that join point into
 * GoodsSearchBackClickListenerAjcClosure1, and passes it to aroundClick. If the advice proceeds,
 * the closure calls onClick_aroundBody0, which finishes the activity.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Left title text handler. It closes the screen, and each click is routed through the LimitClickAspectJ aspect.
 */
class GoodsSearchBackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;

  final EStoreGoodsSearchListActivity activity;

  static {
    // Runs once when the class loads, so ajc$tjp_0 is set before any onClick reads it.
    GoodsSearchBackClickListener.ajc$preClinit();
  }

  GoodsSearchBackClickListener(EStoreGoodsSearchListActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EStoreGoodsSearchListActivity.java", GoodsSearchBackClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.GoodsSearchBackClickListener", "android.view.View", "v", "", "void"), 181);
  }

  static final void onClick_aroundBody0(GoodsSearchBackClickListener listener, View view, JoinPoint joinPoint) {
    listener.activity.finish();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = new GoodsSearchBackClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
      limitClickAspectJ.aroundClick(proceedingJoinPoint);
    } catch (Throwable undeclared) {
      // Whatever the advice throws, checked or not, is rethrown unchanged; the generic cast in
      // sneakyThrow lets a checked Throwable leave onClick, which declares none.
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
