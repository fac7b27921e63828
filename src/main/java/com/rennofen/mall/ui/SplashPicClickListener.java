/*
 * Handles taps on the splash picture by asking the presenter to open the page named by the item's
 * action type and action value. Each click is wrapped, together with the listener, the view and a
 * join point, in a SplashPicClickListenerAjcClosure1 and handed to LimitClickAspectJ.aroundClick.
 * The closure's run is what reaches onClick_aroundBody0. The static join point part is built once
 * when the class initialises and is shared by every instance.
 */
package com.rennofen.mall.ui;

import android.view.View;

import com.rennofen.mall.contract.SplashContract;
import com.rennofen.mall.model.main.StartPageModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SplashPicClickListener implements View.OnClickListener {
  /**
   * Set once by ajc$preClinit in the static initialiser and reused for each click's join point.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;

  final SplashActivity activity;

  /**
   * Captured at construction, so a tap always opens the item that was shown when showSplash made
   * this listener.
   */
  final StartPageModel.ItemsBean itemsBean;

  SplashPicClickListener(final SplashActivity activity, final StartPageModel.ItemsBean itemsBean) {
    this.activity = activity;
    this.itemsBean = itemsBean;
  }

  /**
   * The actual click work, reached only through the closure's run.
   */
  static final void onClick_aroundBody0(SplashPicClickListener listener, View view, JoinPoint joinPoint) {
    ((SplashContract.Presenter)listener.activity.getPresenter()).startActivityByTag(listener.itemsBean.getActionType(), listener.itemsBean.getActionValue());
  }

  public void onClick(View view) {
    // Each click runs through the LimitClickAspectJ aspect, which decides whether the body runs.
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);

    try {
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] closureArgs = new Object[]{this, view, joinPoint};
      // Only the aspect decides whether the closure runs and with it the presenter call.
      aspect.aroundClick((new SplashPicClickListenerAjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("SplashActivity.java", SplashPicClickListener.class);
    // Describes a public void onClick taking one View named v, matching the method above.
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.SplashPicClickListener", "android.view.View", "v", "", "void"), 127);
  }

  static {
    ajc$preClinit();
  }
}
