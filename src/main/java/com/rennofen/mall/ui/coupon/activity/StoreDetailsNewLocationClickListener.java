/*
 * Handles taps on the store location text. onClick builds a join point and hands a
 * StoreDetailsNewLocationClickClosure to LimitClickAspectJ.aroundClick, which decides whether
 * onClickBody runs. The body opens PickupMapActivity with the store entity, but only when both
 * coordinates are non-zero.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreDetailsNewLocationClickListener
  implements View.OnClickListener
{
  /**
   * Set once by the static initializer before any instance exists. Every join point built in
   * onClick describes onClick through it.
   */
  private static JoinPoint.StaticPart clickPoint = null;
  final StoreDetailsActivityNew activity;
  final StoreDetailsEntity entity;

  static
  {
    ajc$preClinit();
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("StoreDetailsActivityNew.java", StoreDetailsNewLocationClickListener.class);
    clickPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.StoreDetailsNewLocationClickListener", "android.view.View",
        "v", "", "void"), 320);
  }

  StoreDetailsNewLocationClickListener(StoreDetailsActivityNew activity, StoreDetailsEntity entity)
  {
    this.activity = activity;
    this.entity = entity;
  }

  // Original click body, run by the aspect through the closure
  static final void onClickBody(StoreDetailsNewLocationClickListener listener, View view, JoinPoint joinPoint)
  {
    // Both coordinates must be non-zero. A store at (31.2, 0.0) therefore does nothing on tap.
    if (listener.entity.getLatitude() != 0.0 && listener.entity.getLongitude() != 0.0) {
      Bundle bundle = new Bundle();
      // Passed under the key "couponStoreDetail". putSerializable accepts it only because
      // StoreDetailsEntity is Serializable.
      bundle.putSerializable("couponStoreDetail", listener.entity);
      ActivityUtils.startActivity(bundle, PickupMapActivity.class);
      return;
    }
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // This order must match the casts in the closure's run: listener, then view, then join
      // point.
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new StoreDetailsNewLocationClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // rethrow casts to an erased generic type, so a checked Throwable from the advice leaves
      // onClick unwrapped even though onClick declares none.
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
