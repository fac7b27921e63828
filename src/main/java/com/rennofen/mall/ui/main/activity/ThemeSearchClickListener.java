/*
 * Sends a click through LimitClickAspectJ's around advice, and the body starts SearchActivity from
 * the owning activity's context when the advice proceeds. The join-point description is built once
 * in the static block. Each click packs the listener, view and join point into a
 * ThemeSearchClickListenerAjcClosure1, whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThemeSearchClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ThemeModuleActivity activity;

  static {
    // Sets ajc$tjp_0 before any click can read it.
    ajc$preClinit();
  }

  ThemeSearchClickListener( ThemeModuleActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = null;
    factory = new Factory("ThemeModuleActivity.java", ThemeSearchClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.ThemeSearchClickListener", "android.view.View", "v", "", "void"), 85);
  }

  static final void onClick_aroundBody0(ThemeSearchClickListener ajc$this, View v, JoinPoint joinPoint) {
    ActivityUtils.startActivity(ajc$this.activity.getContextActivity(), SearchActivity.class);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // Packing order is listener, view, join point, matching the indexes the closure casts.
      ProceedingJoinPoint ajc$aroundClosure = new ThemeSearchClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
      aspect.aroundClick(ajc$aroundClosure);
    } catch (Throwable undeclared$) {
      // Checked throwables from the advice pass out unwrapped through rethrow$.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable escape without a throws clause on onClick.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
