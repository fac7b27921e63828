/*
 * Handles taps on the go-shopping button by handing the click to LimitClickAspectJ's around advice
 * instead of acting directly. onClick packs this listener, the view and a join point into a
 * GoShoppingClickListenerAjcClosure1, and the navigation in onClick_aroundBody0 runs only when the
 * advice runs that closure. The join point's static part is built once in the static initializer
 * and reused for every click.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.MainActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoShoppingClickListener implements View.OnClickListener {
  /**
   * Static description of the onClick join point, set by ajc$preClinit during class initialization
   * and shared by every instance.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Activity used both as the Intent's context and to start MainActivity.
   */
  final OneCardBuySuccessActivity activity;

  static {
    ajc$preClinit();
  }

  GoShoppingClickListener(OneCardBuySuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      // the click body runs through the aspect's around advice
      LimitClickAspectJ.aspectOf().aroundClick(new GoShoppingClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // rethrow lets any Throwable from the advice, checked or not, leave onClick unwrapped even
      // though onClick declares no exceptions.
      throw rethrow(throwable);
    }
  }

  static final void onClick_aroundBody0(final GoShoppingClickListener listener, View v, JoinPoint joinPoint) {
    Intent intent = new Intent(listener.activity, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity, finishing the activities
    // above it, rather than stacking a new instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // MainActivity receives "position" as 0.
    intent.putExtra("position", 0);
    listener.activity.startActivity(intent);
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("OneCardBuySuccessActivity.java", GoShoppingClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.GoShoppingClickListener", "android.view.View", "view", "", "void"), 48);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }
}
