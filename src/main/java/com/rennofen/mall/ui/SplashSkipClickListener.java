/*
 * Handles taps on the splash skip button by asking the presenter to move on with toNextActivity.
 * Each click is wrapped in a SplashSkipClickListenerAjcClosure1 holding the listener, the view and
 * a join point, and handed to LimitClickAspectJ.aroundClick. The join point's static part is built
 * once, when the class initialises.
 */
package com.rennofen.mall.ui;

import android.view.View;

import com.rennofen.mall.contract.SplashContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SplashSkipClickListener implements View.OnClickListener {
  /**
   * Built by ajc$preClinit in the static initialiser and shared by every instance.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;

  final SplashActivity activity;

  SplashSkipClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  /**
   * The actual skip work, reached only when the closure runs.
   */
  static final void onClick_aroundBody0(SplashSkipClickListener listener, View view, JoinPoint joinPoint) {
    ((SplashContract.Presenter)listener.activity.getPresenter()).toNextActivity();
  }

  /**
   * Every click passes through the LimitClickAspectJ aspect before toNextActivity is reached.
   */
  public void onClick(View view) {
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);

    try {
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] closureArgs = new Object[]{this, view, joinPoint};
      // Whatever the aspect or the body throws propagates out of onClick unchanged.
      aspect.aroundClick((new SplashSkipClickListenerAjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("SplashActivity.java", SplashSkipClickListener.class);
    // The signature describes a public void onClick(View v).
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.SplashSkipClickListener", "android.view.View", "v", "", "void"), 133);
  }

  static {
    ajc$preClinit();
  }
}
