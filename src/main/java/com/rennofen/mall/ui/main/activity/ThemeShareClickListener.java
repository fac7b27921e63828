/*
 * Routes a click through LimitClickAspectJ's around advice. When the advice proceeds, the body
 * shows a ShareGeneralFragment built from a web link for the activity's pageId. The static block
 * prepares the join-point description once. onClick packs the listener, view and join point into a
 * ThemeShareClickListenerAjcClosure1, whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThemeShareClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ThemeModuleActivity activity;

  static {
    // Must set ajc$tjp_0 before the first click builds a join point from it.
    ajc$preClinit();
  }

  ThemeShareClickListener( ThemeModuleActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = null;
    factory = new Factory("ThemeModuleActivity.java", ThemeShareClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.activity.ThemeShareClickListener", "android.view.View", "v", "", "void"), 91);
  }

  /**
   * pageId is read at click time, so the link reflects the routed value. The URL comes from
   * H5Urls.getGoodsHealthUrl, and two fixed texts and null complete buildWebLink's arguments. The
   * fragment is shown on the activity's support fragment manager.
   */
  static final void onClick_aroundBody0(ThemeShareClickListener ajc$this, View v, JoinPoint joinPoint) {
    ShareGeneralFragment.newInstance(ShareActions.buildWebLink(ajc$this.activity.getContextActivity(), H5Urls.getGoodsHealthUrl(ajc$this.activity.pageId),
            "快去选购商品让自己变美吧！",
            "我在示例好物店发现了一个不错的商品，赶快来看看吧。", null)).show(ajc$this.activity.getSupportFragmentManager());
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The order of this array fixes the indexes that the closure casts: listener, view, join
      // point.
      ProceedingJoinPoint ajc$aroundClosure = new ThemeShareClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
      aspect.aroundClick(ajc$aroundClosure);
    } catch (Throwable undeclared$) {
      // rethrow$ lets any checked Throwable leave this override unchanged.
      throw rethrow$(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
