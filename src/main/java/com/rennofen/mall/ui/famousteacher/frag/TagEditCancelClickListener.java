/*
 * Handles taps on the tag dialog's cancel view by handing each one to
 * LimitClickAspectJ.aroundClick, together with a join point and a closure. The dismiss in
 * onClickBody runs only when the aspect proceeds through that closure.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TagEditCancelClickListener implements View.OnClickListener {
  /**
   * Describes onClick once for every join point; it is filled in by the static block before any
   * instance can receive a click.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;

  TagEditCancelClickListener(FTTagEditFragment fragment) {
    this.fragment = fragment;
  }

  static {
    // Runs when the class loads, so onClickStaticPart is set before the first makeJP call.
    preClinit();
  }

  // The click goes through the aspect, which runs onClickBody via the closure
  @Override
  public void onClick(View view)
  {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
      // The closure reads this array by position, so the order listener, view, join point must
      // match the casts in its run method.
      Object[] state = {this, view, joinPoint};
      // The aspect receives the closure linked to the join point; it decides whether onClickBody
      // runs.
      clickAspect.aroundClick(new TagEditCancelClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Any Throwable from the aspect, checked ones included, is rethrown unchanged without being
      // declared on onClick.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Holds the actual cancel behaviour; view and joinPoint are accepted but not used.
   */
  static final void onClickBody(TagEditCancelClickListener clickListener, View view, JoinPoint joinPoint)
  {
    clickListener.fragment.dismiss();
  }
  
  private static void preClinit()
  {
    Factory factory = new Factory("FTTagEditFragment.java", TagEditCancelClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.frag.TagEditCancelClickListener", "android.view.View", "v", "", "void"), 65);
  }

  /**
   * The unchecked cast to T lets a checked exception leave through a method that declares none; it
   * never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * The dialog to dismiss, set once in the constructor.
   */
  final FTTagEditFragment fragment;
}
