/*
 * Dismisses ActivityExplainFragment when its "know" button is clicked, passing the dismiss through
 * LimitClickAspectJ's around advice. onClick builds a join point from the static part prepared at
 * class load, wraps listener, view and point in an ExplainKnowClickClosure, and hands that to
 * aroundClick. The actual dismiss lives in onClickBody and runs only if the advice proceeds.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExplainKnowClickListener implements View.OnClickListener {
  /**
   * Set once by the static initializer and shared by the join point of every click.
   */
  private static JoinPoint.StaticPart onClickPoint = null;

  final ActivityExplainFragment fragment;

  static {
    initPoints();
  }

  ExplainKnowClickListener(ActivityExplainFragment fragment) {
    this.fragment = fragment;
  }

  private static void initPoints() {
    Factory factory = new Factory("ActivityExplainFragment.java", ExplainKnowClickListener.class);
    // Describes onClick's signature, so the strings must keep matching that method for the advice
    // to see it correctly.
    onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.fragment.ExplainKnowClickListener", "android.view.View", "v", "", "void"), 56);
  }

  static final void onClickBody(ExplainKnowClickListener listener, View view, JoinPoint point) {
    // The listener holds the fragment so the closure can reach it through the listener in its
    // state.
    listener.fragment.dismiss();
  }

  @Override
  public void onClick(View view) {
    try {
      // Runs the click body through the woven around advice
      JoinPoint point = Factory.makeJP(onClickPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = new Object[]{this, view, point};
      aspect.aroundClick(new ExplainKnowClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Any Throwable from the advice, checked or not, leaves onClick unchanged and unwrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * The unchecked cast to T is erased, so this throws the original Throwable while onClick need
   * not declare it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
