/*
 * Handles taps on the all-read control of GrowgrassLikeActivity by passing each click through
 * LimitClickAspectJ.aroundClick. onClick builds a join point from the static part set in the
 * static block, packs listener, view and join point into an AllReadClickClosure and hands it to
 * the aspect. When that closure runs, handleClick asks the activity's presenter to mark every
 * notice of the activity's current type as read.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import com.rennofen.mall.contract.discovery.GrowgrassLikeContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AllReadClickListener implements View.OnClickListener {

  final GrowgrassLikeActivity activity;

  AllReadClickListener(GrowgrassLikeActivity activity) {
    this.activity = activity;
  }

  // Woven click entry: routes the call through the click aspect.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = {this, view, joinPoint};
      aspect.aroundClick(new AllReadClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  /**
   * Filled in by the static block below when the class loads, before any instance can receive a
   * click.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("GrowgrassLikeActivity.java", AllReadClickListener.class);
    onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassLikeActivity$3", "android.view.View", "view", "", "void"), 178);
  }

  /**
   * Reads activity.type at click time, so the value initData took from the intent is the one
   * passed to the presenter.
   */
  static final void handleClick(AllReadClickListener listener, View view, JoinPoint joinPoint) {
    ((GrowgrassLikeContract.Presenter) listener.activity.getPresenter()).setAllNoticeStatus(listener.activity.type);
  }

  /**
   * Rethrows any Throwable, checked ones included, without wrapping it; the RuntimeException
   * return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
