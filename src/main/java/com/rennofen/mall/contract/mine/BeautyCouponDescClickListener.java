/*
 * Click listener for a coupon row's first description area. It does not handle the click itself:
 * onClick wraps the click in an AspectJ join point and hands it, through
 * BeautyCouponDescClickListenerAjcClosure1, to LimitClickAspectJ.aroundClick, which decides
 * whether onClick_aroundBody0 runs.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponDescClickListener implements View.OnClickListener {
  /**
   * Static join-point descriptor for onClick. It stays null until the static initializer fills it,
   * and every later click then reuses it.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  
  final MyBeautyCouponAdapter adapter;
  
  static {
    ajc$preClinit();
  }
  
  BeautyCouponDescClickListener(MyBeautyCouponAdapter adapter) {
    this.adapter = adapter;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyBeautyCouponContract.java", BeautyCouponDescClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCouponDescClickListener", "android.view.View", "v", "", "void"), 236);
  }
  
  static final void onClick_aroundBody0(BeautyCouponDescClickListener listener, View view, JoinPoint joinPoint) {}
  
  @Override
  public void onClick(View view) {
    try {
      // 经点击切面转发执行 onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new BeautyCouponDescClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Rethrows whatever the aspect throws, unchanged and unwrapped. The generic cast lets checked
   * exceptions leave onClick without being declared, and the RuntimeException return type only
   * exists so the caller can write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
