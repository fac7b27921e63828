/*
 * Finishes a SettingCurrencyActivity when the left text of its title bar is tapped, but routes the
 * tap through LimitClickAspectJ instead of acting at once. onClick builds a join point from the
 * static part prepared when the class loads. It then packs listener, view and join point into a
 * LeftTitleClickClosure and passes it to aroundClick. The closure later calls onClickBody, which
 * does the finishing.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LeftTitleClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final SettingCurrencyActivity activity;

  static {
    // Runs once when the class loads, so onClickStaticPart is set before any onClick can build a
    // join point from it.
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("SettingCurrencyActivity.java", LeftTitleClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.SettingCurrencyActivity$1", "android.view.View",
            "v", "", "void"), 71);
  }

  LeftTitleClickListener(SettingCurrencyActivity activity) {
    this.activity = activity;
  }

  // Body of onClick, run through the click aspect
  static final void onClickBody(LeftTitleClickListener listener, View v, JoinPoint point) {
    ActivityUtils.finishActivity(listener.activity);
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The order must match the index casts in LeftTitleClickClosure.run: listener, then view,
      // then join point.
      Object[] state = {this, v, point};
      aspect.aroundClick(new LeftTitleClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
