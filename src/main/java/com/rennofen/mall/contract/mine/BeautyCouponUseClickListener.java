/*
 * Starts booking for one coupon. The use button's click goes through
 * LimitClickAspectJ.aroundClick, and the body then opens the "/coupon/subscribeCouponPro" route
 * through ARouter, passing the coupon's store, ticket, id and code fields as extras.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponUseClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  
  final MyBeautyCouponAdapter adapter;
  
  /**
   * Coupon captured at bind time. All five extras are read from it when the body runs.
   */
  final BeautyCouponModel.ContentBean bean;
  
  static {
    ajc$preClinit();
  }
  
  BeautyCouponUseClickListener(MyBeautyCouponAdapter adapter, BeautyCouponModel.ContentBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyBeautyCouponContract.java", BeautyCouponUseClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCouponUseClickListener", "android.view.View", "v", "", "void"), 289);
  }
  
  static final void onClick_aroundBody0(BeautyCouponUseClickListener listener, View view, JoinPoint joinPoint) {
    // The coupon's own id goes under the key "serviceId", next to storeId from getStoreInfoId and
    // ticketId from getTicketId. urlCode and verifyCode carry the bean's string fields.
    ARouter.getInstance().build("/coupon/subscribeCouponPro").withInt("storeId", listener.bean.getStoreInfoId()).withInt("ticketId", listener.bean.getTicketId()).withInt("serviceId", listener.bean.getId()).withString("urlCode", listener.bean.getUrlCode()).withString("verifyCode", listener.bean.getVerificationCode()).navigation();
  }
  
  @Override
  public void onClick(View view) {
    try {
      // 经点击切面转发执行 onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new BeautyCouponUseClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
