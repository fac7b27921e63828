/*
 * Opens or closes the subscription-detail section of one coupon row. The click goes through
 * LimitClickAspectJ.aroundClick; when the body runs, it flips the adapter's shared showPosition
 * between this row's position and -1 and then rebinds the whole list. Because showPosition holds a
 * single index, at most one row is open at a time.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponExpandClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  
  final MyBeautyCouponAdapter adapter;
  
  final BeautyCouponModel.ContentBean bean;
  
  /**
   * Adapter position at the time the row was bound. It is compared against showPosition.
   */
  final int position;
  
  static {
    ajc$preClinit();
  }
  
  BeautyCouponExpandClickListener(MyBeautyCouponAdapter adapter, BeautyCouponModel.ContentBean bean, int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyBeautyCouponContract.java", BeautyCouponExpandClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCouponExpandClickListener", "android.view.View", "v", "", "void"), 252);
  }
  
  static final void onClick_aroundBody0(BeautyCouponExpandClickListener listener, View view, JoinPoint joinPoint) {
    // Clicks on status 3 rows are ignored and leave showPosition unchanged.
    if (listener.bean.getStatus() == 3)
      return; 
    // Clicking the open row closes it, and clicking another row moves the opening there. For
    // example, with showPosition 2, a click on row 5 sets it to 5, and a second click on row 5
    // sets it to -1.
    if (listener.adapter.showPosition == listener.position) {
      listener.adapter.showPosition = -1;
    } else {
      listener.adapter.showPosition = listener.position;
    } 
    // Rebinds every row, so the previously open row hides its section and the newly chosen one
    // shows it.
    listener.adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onClick(View view) {
    try {
      // 经点击切面转发执行 onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new BeautyCouponExpandClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
