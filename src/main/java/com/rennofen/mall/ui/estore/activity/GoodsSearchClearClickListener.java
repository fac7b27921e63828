/*
 * Connects a click on the search bar's clear icon to LimitClickAspectJ's around advice. The static
 * initializer builds the static join-point part once. Each onClick packs this listener, the view
 * and a new join point into GoodsSearchClearClickListenerAjcClosure1 and hands it to aroundClick.
 * Only if the advice proceeds does the closure run onClick_aroundBody0, which empties the field.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Clear icon handler. It empties the search field, with each click routed through the LimitClickAspectJ aspect.
 */
class GoodsSearchClearClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;

  final EStoreGoodsSearchListActivity activity;

  static {
    // Runs once at class load, so ajc$tjp_0 is ready before the first click.
    GoodsSearchClearClickListener.ajc$preClinit();
  }

  GoodsSearchClearClickListener(EStoreGoodsSearchListActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("EStoreGoodsSearchListActivity.java", GoodsSearchClearClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.GoodsSearchClearClickListener", "android.view.View", "v", "", "void"), 235);
  }

  static final void onClick_aroundBody0(GoodsSearchClearClickListener listener, View view, JoinPoint joinPoint) {
    // Clearing the Editable fires the field's TextWatcher, which hides this icon again; no search
    // is started.
    listener.activity.searchEditText.getText().clear();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
      ProceedingJoinPoint proceedingJoinPoint = new GoodsSearchClearClickListenerAjcClosure1(new Object[]{
          this, view, joinPoint }).linkClosureAndJoinPoint(69648);
      limitClickAspectJ.aroundClick(proceedingJoinPoint);
    } catch (Throwable undeclared) {
      // Throwables from the advice are rethrown unchanged through sneakyThrow's unchecked cast,
      // since onClick declares no exceptions.
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
