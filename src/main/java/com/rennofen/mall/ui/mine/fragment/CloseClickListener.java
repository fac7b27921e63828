/*
 * Handles taps on the giving dialog's close icon by sending them through LimitClickAspectJ's
 * around advice rather than acting at once. onClick builds a join point from the static part
 * prepared at class load. It then packs listener, view and join point into a CloseClickClosure and
 * passes that to aroundClick. If the advice proceeds, the closure calls onClickBody, which
 * dismisses the fragment.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close-icon listener whose body only dismisses the fragment, run through the aspect in LimitClickAspectJ.
 */
class CloseClickListener implements View.OnClickListener {
  /**
   * Set once by initJoinPoints in the static block, so it is ready before any onClick runs.
   */
  private static JoinPoint.StaticPart clickPoint = null;

  static {
    initJoinPoints();
  }

  final IntegralGivingFragment fragment;

  CloseClickListener(IntegralGivingFragment fragment) {
    this.fragment = fragment;
  }

  static final void onClickBody(CloseClickListener listener, View view, JoinPoint joinPoint) {
    listener.fragment.dismiss();
  }

  // The click body runs through the woven around advice.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = new Object[] {this, view, joinPoint};
      CloseClickClosure closure = new CloseClickClosure(state);
      aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Lets a checked Throwable from the advice leave onClick, which declares none, by casting to an
   * inferred unchecked type; the return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("IntegralGivingFragment.java", CloseClickListener.class);
    clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.IntegralGivingFragment$1", "android.view.View", "view", "", "void"), 87);
  }
}
