/*
 * Finishes the store list activity on click, but runs that body through the around advice of
 * LimitClickAspectJ. Each click builds an AspectJ join point for onClick, packs the listener, view
 * and join point into UserCouponBackClickListenerAjcClosure1 and hands it to aroundClick; only
 * when the aspect proceeds does the closure call onClick_aroundBody0, which finishes the activity.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserCouponBackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  final StoreListUserCouponActivity activity;

  static {
    ajc$preClinit();
  }

  UserCouponBackClickListener(StoreListUserCouponActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("StoreListUserCouponActivity.java", UserCouponBackClickListener.class);
    // The static part describes onClick's method-execution signature and is built once, when the
    // class initialises.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.UserCouponBackClickListener", "android.view.View", "view", "", "void"), 110);
  }

  static final void onClick_aroundBody0(UserCouponBackClickListener listener, View view, JoinPoint joinPoint) {
    listener.activity.finish();
  }

  @Override  // android.view.View$OnClickListener
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(UserCouponBackClickListener.ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      aspect.aroundClick(new UserCouponBackClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch(Throwable throwable) {
      // Any throwable from the aspect is rethrown unchanged; the unchecked generic cast lets
      // checked ones pass onClick's signature.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
