/*
 * Handles taps on the title bar's message icon by sending each click through
 * LimitClickAspectJ.aroundClick with a closure. Only when the aspect runs that closure does
 * openMessageCenter navigate to the message center route through ARouter. The static join-point
 * description is built once when the class loads and is reused for every click.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageClickListener implements View.OnClickListener {
  /**
   * Built once in the static block and shared by all instances, because makeJP needs it on every
   * click.
   */
  private static JoinPoint.StaticPart onClickJoinPoint;
  final NewDiscoveryFragment fragment;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("NewDiscoveryFragment.java", MessageClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.NewDiscoveryFragment$1", "android.view.View", "view", "", "void"), 140);
  }

  MessageClickListener(NewDiscoveryFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Ignores all three arguments and only navigates by route path; the parameter named fragment
   * actually receives this listener.
   */
  static final void openMessageCenter(MessageClickListener fragment, View v, JoinPoint point) {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      // The order listener, view, join point is what MessageClickListenerClosure.run reads back by
      // index.
      Object[] args = {this, view, point};
      aspect.aroundClick(new MessageClickListenerClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
   * RuntimeException return type only lets callers write throw sneakyThrow(...), since the method
   * never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
