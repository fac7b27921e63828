/*
 * Closes the card list screen when its back button is clicked, sending each click through
 * LimitClickAspectJ's around advice first. onClick packs this listener, the clicked view and a
 * join point into a BeautyCardBackClickListenerAjcClosure1. The aspect decides whether that
 * closure runs. When it does, the closure calls handleClick, which finishes the activity.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCardBackClickListener implements View.OnClickListener {
  /**
   * Built once when the class loads, before any click, and shared by every instance; it describes
   * onClick as a method-execution join point for each click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  static { ajc$preClinit(); }

  final BeautyCardListActivity activity;

  private static void ajc$preClinit() {
    Factory factory = new Factory("BeautyCardListActivity.java", BeautyCardBackClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.BeautyCardBackClickListener", "android.view.View", "v", "", "void"), 62);
  }

  BeautyCardBackClickListener(BeautyCardListActivity activity) {
    this.activity = activity;
  }

  static final void handleClick(BeautyCardBackClickListener beautyCardBackClickListener, View view, JoinPoint joinPoint) {
      // Reaches the screen only through the activity passed to the constructor, so the listener
      // must be built with a non-null activity.
      beautyCardBackClickListener.activity.finish();
  }

  // Woven AspectJ around-advice dispatch for onClick.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this, this, v);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = new Object[]{this, v, joinPoint};
      aspect.aroundClick(new BeautyCardBackClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
