/*
 * Handles a click on the whole coupon row. After LimitClickAspectJ.aroundClick lets it through,
 * the body uses ARouter to open the "/coupon/my_pro_ticket_order_detail" route for this coupon.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponItemClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  
  final MyBeautyCouponAdapter adapter;
  
  /**
   * Coupon bound to this row when the listener was created. Its id is read when the click body
   * runs.
   */
  final BeautyCouponModel.ContentBean bean;
  
  static {
    ajc$preClinit();
  }
  
  BeautyCouponItemClickListener(MyBeautyCouponAdapter adapter, BeautyCouponModel.ContentBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyBeautyCouponContract.java", BeautyCouponItemClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCouponItemClickListener", "android.view.View", "view", "", "void"), 325);
  }
  
  static final void onClick_aroundBody0(BeautyCouponItemClickListener listener, View view, JoinPoint joinPoint) {
    // The coupon id goes under the key "id" and a fixed value of 12 under "type", and navigation()
    // starts the route with those extras.
    ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail").withInt("id", listener.bean.getId()).withInt("type", 12).navigation();
  }
  
  @Override
  public void onClick(View view) {
    try {
      // 经点击切面转发执行 onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new BeautyCouponItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
