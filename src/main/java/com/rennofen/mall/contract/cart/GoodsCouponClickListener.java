/*
 * Handles a click on the goods coupon entry, guarded by LimitClickAspectJ: onClick builds a join
 * point and a closure, and the aspect decides whether the closure runs the body. The body reads
 * the presenter's coupon entity. With an activity send coupon it routes to a project or cash
 * coupon details page by coupon type, both with isSubscribe true. Otherwise it opens a fixed H5
 * page in the browser activity.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.rennofen.mall.ui.BrowserActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsCouponClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final GoodsDetailsGoodsAdapter outer;
  
  static
  {
    ajc$preClinit();
  }
  
  GoodsCouponClickListener(GoodsDetailsGoodsAdapter outer)
  {
    this.outer = outer;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("GoodsDetailsContract.java", GoodsCouponClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.GoodsCouponClickListener", "android.view.View", "v", "", "void"), 772);
  }
  
  static final void onClick_aroundBody0(GoodsCouponClickListener listener, View view, JoinPoint joinPoint)
  {
    // Only the activity send coupon is checked here; the coupon entity itself must already be set
    // on the presenter.
    if (listener.outer.presenter.goodsCouponEntity.getActivitySendCoupon() != null)
    {
      GoodsDetailsVolumeEntity.ActivitySendCouponBean activitySendCoupon = listener.outer.presenter.goodsCouponEntity.getActivitySendCoupon();
      // Type 1 goes to the project details route, which takes an int id, so the code must parse as
      // an integer or parseInt throws NumberFormatException; for example code "123" becomes id
      // 123. Any other type passes the code unchanged as a string to the cash route.
      if (activitySendCoupon.getCouponType() == 1) {
        ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", Integer.parseInt(activitySendCoupon.getCouponCode())).withBoolean("isSubscribe", true).navigation();
      } else {
        ARouter.getInstance().build("/coupon/couponCashDetails").withString("couponCode", activitySendCoupon.getCouponCode()).withBoolean("isSubscribe", true).navigation();
      }
    }
    else
    {
      // Requires the presenter's view to be attached, since its activity is the context used to
      // open the page.
      BrowserActivity.openUrl(listener.outer.presenter.getView().getContextActivity(), H5Urls.ANSWER_92_URL);
    }
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The order listener, view, join point must match the casts in the closure's run method.
      Object[] state = new Object[3];
      state[0] = this;
      state[1] = view;
      state[2] = joinPoint;
      aspect.aroundClick(new GoodsCouponClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Any throwable from the aspect is passed on unchanged, since onClick cannot declare checked
      // exceptions.
      throw rethrow(throwable);
    }
  }
  
  // Throws a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
