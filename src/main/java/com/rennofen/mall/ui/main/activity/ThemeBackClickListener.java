/*
 * Routes a click on the theme page's back control through LimitClickAspectJ's around advice, and
 * the body finishes the owning ThemeModuleActivity only when that advice proceeds. A static
 * join-point description is built once at class load. Each click then packs the listener, view and
 * join point into a ThemeBackClickListenerAjcClosure1, whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThemeBackClickListener implements View.OnClickListener {
  /**
   * Static description of onClick's execution, shared by every click and set once in
   * ajc$preClinit.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ThemeModuleActivity activity;

  static {
    // Must run before any click, because makeJP in onClick reads ajc$tjp_0.
    ajc$preClinit();
  }

  ThemeBackClickListener( ThemeModuleActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = null;
    factory = new Factory("ThemeModuleActivity.java", ThemeBackClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.ThemeBackClickListener", "android.view.View", "v", "", "void"), 79);
  }

  /**
   * Finishing the activity is the whole effect, and it runs only through the closure, never
   * directly from onClick.
   */
  static final void onClick_aroundBody0(ThemeBackClickListener ajc$this, View v, JoinPoint joinPoint) {
    ajc$this.activity.finish();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The array order (listener, view, join point) must match the indexes that the closure's run
      // casts.
      ProceedingJoinPoint ajc$aroundClosure = new ThemeBackClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
      aspect.aroundClick(ajc$aroundClosure);
    } catch (Throwable undeclared$) {
      // Any Throwable from the advice, checked ones included, leaves unchanged through rethrow$.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Erasure makes the cast to T a no-op, so the original Throwable is thrown as is; the
   * RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
