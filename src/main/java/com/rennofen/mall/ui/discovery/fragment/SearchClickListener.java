/*
 * Handles taps on the title bar's centre by sending each click through
 * LimitClickAspectJ.aroundClick with a closure. Only when the aspect runs that closure does
 * openGrowgrassSearch start GrowgrassSearchActivity from the owning fragment's activity. The
 * join-point description is built once at class load and reused for every click.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener{
  /**
   * Built once in the static block and shared by all instances for makeJP.
   */
  private static JoinPoint.StaticPart onClickJoinPoint;
  final NewDiscoveryFragment fragment;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("NewDiscoveryFragment.java", SearchClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.NewDiscoveryFragment$4", "android.view.View", "v", "", "void"), 166);
  }

  SearchClickListener(NewDiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The parameter named fragment is this listener, so fragment.fragment reaches the
   * NewDiscoveryFragment whose context activity starts the search screen.
   */
  static final void openGrowgrassSearch(SearchClickListener fragment, View v, JoinPoint point) {
    com.blankj.utilcode.util.ActivityUtils.startActivity(fragment.fragment.getContextActivity(), GrowgrassSearchActivity.class);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The order listener, view, join point is what SearchClickListenerClosure.run reads by
      // index.
      Object[] args = {this, view, point};
      aspect.aroundClick(new SearchClickListenerClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The unchecked cast lets checked exceptions escape undeclared. The method never returns, and
   * the return type only allows the throw expression.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
