/*
 * Handles taps on the store phone text. onClick sends the click through
 * LimitClickAspectJ.aroundClick using a StoreDetailsNewPhoneClickClosure. When the body runs, it
 * opens the dialer prefilled with "tel:" plus the store telephone. A null telephone becomes
 * "tel:null" through string concatenation.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreDetailsNewPhoneClickListener
  implements View.OnClickListener
{
  /**
   * Assigned once in the static initializer. onClick uses it for every join point it creates.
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
    Factory factory = new Factory("StoreDetailsActivityNew.java", StoreDetailsNewPhoneClickListener.class);
    clickPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.StoreDetailsNewPhoneClickListener", "android.view.View",
        "v", "", "void"), 311);
  }

  StoreDetailsNewPhoneClickListener(StoreDetailsActivityNew activity, StoreDetailsEntity entity)
  {
    this.activity = activity;
    this.entity = entity;
  }

  // Original click body, run by the aspect through the closure
  static final void onClickBody(StoreDetailsNewPhoneClickListener listener, View view, JoinPoint joinPoint)
  {
    // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
    // no call permission is needed.
    Intent intent = new Intent("android.intent.action.DIAL");
    intent.setData(Uri.parse("tel:" + listener.entity.getStoreTelephone()));
    ActivityUtils.startActivity(intent);
  }

  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The closure's run casts these entries in this exact order.
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new StoreDetailsNewPhoneClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // Checked throwables from the advice pass through unwrapped, because the cast to T is erased
      // at runtime.
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
