/*
 * Opens a BeautyCardShareDialog over the card list screen when the right title-bar button is
 * clicked, sending each click through LimitClickAspectJ's around advice first. onClick packs this
 * listener, the view and a join point into a BeautyCardShareClickListenerAjcClosure1, which the
 * aspect may run. Running it calls handleClick, which shows a new dialog through the activity's
 * support fragment manager.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.ui.mine.fragment.BeautyCardShareDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCardShareClickListener implements View.OnClickListener {
  /**
   * Built once when the class loads and shared by every instance; it describes onClick as a
   * method-execution join point.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  static { ajc$preClinit(); }

  final BeautyCardListActivity activity;

  private static void ajc$preClinit() {
    Factory factory = new Factory("BeautyCardListActivity.java", BeautyCardShareClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.BeautyCardShareClickListener", "android.view.View", "v", "", "void"), 68);
  }

  BeautyCardShareClickListener(BeautyCardListActivity activity) {
    this.activity = activity;
  }

  static final void handleClick(BeautyCardShareClickListener beautyCardShareClickListener, View view, JoinPoint joinPoint) {
      // Builds a fresh dialog on every accepted click and shows it with the activity's fragment
      // manager, so the activity must still be attached.
      BeautyCardShareDialog.newInstance().show(beautyCardShareClickListener.activity.getSupportFragmentManager());
  }

  // Woven AspectJ around-advice dispatch for onClick.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this, this, v);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = new Object[]{this, v, joinPoint};
      aspect.aroundClick(new BeautyCardShareClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Throws any Throwable as is, unchecked and unwrapped; the RuntimeException return type only
   * lets onClick write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
