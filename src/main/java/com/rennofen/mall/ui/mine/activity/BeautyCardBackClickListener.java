package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the left title-bar button; a click closes the activity.
 */
class BeautyCardListActivity$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;

  static { ajc$preClinit(); }

  final BeautyCardListActivity activity;

  private static void ajc$preClinit() {
    Factory factory = new Factory("BeautyCardListActivity.java", BeautyCardListActivity$1.class);
    // The static part describes onClick so the advice can identify which method it wraps.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.BeautyCardListActivity$1", "android.view.View", "v", "", "void"), 62);
  }

  BeautyCardListActivity$1(BeautyCardListActivity activity) {
    this.activity = activity;
  }

  static final void handleClick(BeautyCardListActivity$1 beautyCardListActivity$1, View view, JoinPoint joinPoint) {
      beautyCardListActivity$1.activity.finish();
  }

  // Woven AspectJ around-advice dispatch for onClick.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this, this, v);
      LimitClickAspectJ aspectOf = LimitClickAspectJ.aspectOf();
      Object[] objArr = new Object[]{this, v, joinPoint};
      // The advice decides whether the closure runs, so a click may be dropped without finish
      // being called.
      aspectOf.aroundClick(new BeautyCardListActivity$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Rethrows checked exceptions unchanged without wrapping them.
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
