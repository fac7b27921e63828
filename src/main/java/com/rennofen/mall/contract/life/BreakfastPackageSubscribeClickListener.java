/*
 * Starts the buy flow when a package card's subscribe button is tapped, passing the package id to
 * the presenter's subscribeBuyNow through the adapter the listener was built with. As with the
 * card's item listener, onClick wraps this listener, the view and a prebuilt join point in a
 * closure and gives it to LimitClickAspectJ.aroundClick. onClick_aroundBody0 holds the actual
 * call.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastPackageSubscribeClickListener implements View.OnClickListener {
  final BreakfastLifePackageModel model;
  final BreakfastLifePackageAdapter adapter;
  /**
   * Built once by the static initializer and shared by every click on any subscribe button.
   */
  private static JoinPoint.StaticPart joinPoint = null;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("BreakfastLifeContract.java", BreakfastPackageSubscribeClickListener.class);
    joinPoint = factory
            .makeSJP("method-execution",
                    factory.makeMethodSig("1",
                            "onClick",
                            "com.rennofen.mall.contract.life.BreakfastPackageSubscribeClickListener", "android.view.View", "v",
                            "", "void"), 137);
  }

  BreakfastPackageSubscribeClickListener(BreakfastLifePackageAdapter adapter, BreakfastLifePackageModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  final static void onClick_aroundBody0(BreakfastPackageSubscribeClickListener ajc$this, View v, JoinPoint ajc$tjp_0) {
    // The package id is passed as the order type, which subscribeBuyNow forwards to the order
    // screen.
    ajc$this.adapter.presenter.subscribeBuyNow(ajc$this.model.getId());
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint ajc$tjp_0 = Factory.makeJP(joinPoint, this, this, view);
      LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
      Object[] state = new Object[]{this, view, ajc$tjp_0};
      clickAspect.aroundClick(new BreakfastPackageSubscribeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Rethrows the caught Throwable unchanged, checked or not, through the unchecked generic cast.
    throw (T) t;
  }
}
