/*
 * Handles taps on PromotionNoticeActivity's ll_wechat row by passing each click through
 * LimitClickAspectJ's around advice before doing any work. A static block builds the join-point
 * description once. For each tap, onClick builds a join point, wraps the real body in a
 * PromotionWechatClickClosure and hands it to aroundClick. The body runs only if that advice calls
 * the closure, and then asks the screen's presenter to save nsv as a picture with argument 0.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import com.rennofen.mall.contract.amguest.PromotionNoticeContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PromotionWechatClickListener
  implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;
  final PromotionNoticeActivity activity;

  static {
    // Runs once when the class loads, so every onClick reuses the same static part.
    PromotionWechatClickListener.initStaticParts();
  }

  PromotionWechatClickListener(PromotionNoticeActivity promotionNoticeActivity) {
    this.activity = promotionNoticeActivity;
  }

  private static void initStaticParts() {
    Factory factory = new Factory("PromotionNoticeActivity.java", PromotionWechatClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.PromotionNoticeActivity$1", "android.view.View", "view", "", "void"), 97);
  }

  /**
   * Passes 0 where the friends listener passes 1. The activity's presenter and nsv are reached
   * through the stored activity reference.
   */
  static final void onClickBody(PromotionWechatClickListener listener, View view, JoinPoint joinPoint) {
    ((PromotionNoticeContract.Presenter) listener.activity.getPresenter()).savePic(listener.activity.nsv, 0);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      clickAspect.aroundClick(new PromotionWechatClickClosure(state).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable) {
      // Any throwable from the advice, checked or not, leaves onClick as it is instead of being
      // wrapped.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable is thrown unchanged; the declared return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
